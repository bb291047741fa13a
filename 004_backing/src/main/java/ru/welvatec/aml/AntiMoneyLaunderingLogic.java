package ru.welvatec.aml;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

import ru.welvatec.GlossaryService;
import ru.welvatec.PbDoc.PbDocument;
import ru.welvatec.PbDocument.web.PbDocumentWorkFlowWeb;
import ru.welvatec.PbDocumentController;
import ru.welvatec.aml.config.AmlConfigService;
import ru.welvatec.aml.config.AmlConfigVersion;
import ru.welvatec.aml.temporalEntity.AMLContextedCalcResult;
import ru.welvatec.aml.temporalEntity.AMLPaymentDocType;
import ru.welvatec.clearing.ClearingSupport;
import ru.welvatec.entity.Glossary;
import ru.welvatec.exception.BusinessLogicException;
import ru.welvatec.exception.InconsistentDataException;
import ru.welvatec.general.Utility;
import ru.welvatec.preloan.PreloanConfig;
import ru.welvatec.web.transactionsAnalyze.TransactionsAnalyzeSupport;

/**
 * Простой движок проверки платежей AML. Он стоит на месте движка правил большой программы, которого
 * в этих исходниках нет, и считает результат только по полям документа платежа (Sum, SumEquivalent,
 * Currency, ContragentCountry, IdSender, IdReceiver) и трем правилам выбранной версии настроек AML:
 * <ul>
 * <li>сумма в рублях (для рублевого платежа - Sum, для платежа в валюте - рублевый эквивалент
 * SumEquivalent) не меньше порога ThresholdRub;</li>
 * <li>страна контрагента (ContragentCountry, запись справочника OKSM) - в списке стран высокого риска
 * HighRiskCountries (кроме кассовых платежей);</li>
 * <li>проверяемый участник (контрагент, для кассового платежа - клиент) связан с действующей записью
 * действующего санкционного списка (см. {@link TransactionsAnalyzeSupport}).</li>
 * </ul>
 * Сработавшее правило делает платеж подлежащим контролю. Платеж, который не подходит ни под один
 * вариант проверки (вид платежа, который метод не проверяет, нет суммы или её рублевого эквивалента),
 * отклоняется {@link InconsistentDataException} с текстом {@link #INCORRECT_PARAMETERS}, как это делает
 * карточка платежа. Настройки AML (OnlineCheckIPClient, ShowAllPaymentsScan, CheckCashPaymentOnline,
 * ...) - записи справочника AMLSettings со значением true/1.
 */
@Named("antiMoneyLaunderingLogic")
@ApplicationScoped
public class AntiMoneyLaunderingLogic {
	public static final String INCORRECT_PARAMETERS = "Некорректное значение параметров для платежа";
	private static final String SETTINGS_LIST = "AMLSettings";
	private static final String SETTING_CASH_ONLINE = "CheckCashPaymentOnline";
	private static final String DELETED = "DELETED";
	private static final String SENDER = "IdSender";
	private static final String RECEIVER = "IdReceiver";
	private static final String SUM = "Sum";
	private static final String SUM_EQUIVALENT = "SumEquivalent";
	private static final String CURRENCY = "Currency";
	private static final String CONTRAGENT_COUNTRY = "ContragentCountry";
	private static final String DOC_NUMBER = "DocNumber";
	private static final String PARENT = "Parent";
	private static final Set<String> ROUBLE_CODES = Set.of("RUB", "RUR", "810", "643");
	private static final String YES = "Да";
	private static final String NO = "Нет";

	@Inject
	private PbDocumentController documentController;
	@Inject
	private AmlConfigService configService;
	@Inject
	private TransactionsAnalyzeSupport transactionsAnalyze;
	@Inject
	private ClearingSupport clearingSupport;
	@Inject
	private Utility utility;
	@Inject
	private PbDocumentWorkFlowWeb workFlow;

	/** Виды платежей с онлайн-проверкой (до проведения). */
	public Set<String> obtainPaymentTypesForCheckOnline() {
		return codes(AMLPaymentDocType.OUT, AMLPaymentDocType.INT);
	}

	/** Виды платежей с последующей (офлайн) проверкой. */
	public Set<String> obtainPaymentTypesForCheckPost() {
		return codes(AMLPaymentDocType.IN, AMLPaymentDocType.OUT, AMLPaymentDocType.INT);
	}

	/** Виды кассовых платежей, которые проверяются. */
	public Set<String> obtainCashPaymentTypesForCheck() {
		return codes(AMLPaymentDocType.CASH_ADD, AMLPaymentDocType.CASH_WITHDRAW);
	}

	/** Все виды кассовых платежей. */
	public Set<String> obtainPaymentCashTypes() {
		return codes(AMLPaymentDocType.CASH_ADD, AMLPaymentDocType.CASH_WITHDRAW);
	}

	/** Виды платежей клиентов банков-корреспондентов. */
	public Set<String> obtainPaymentBankCorrespondentTypes() {
		return codes(AMLPaymentDocType.BANK_CORR);
	}

	private static Set<String> codes(AMLPaymentDocType... types) {
		Set<String> result = new HashSet<>();
		for (AMLPaymentDocType type : types) {
			result.add(type.getCode());
		}
		return Collections.unmodifiableSet(result);
	}

	/** Настройка AML: действующая запись справочника AMLSettings со значением true или 1; нет записи - false. */
	public boolean obtainBooleanAMlSetting(String code) {
		Glossary setting = GlossaryService.findOrNull(SETTINGS_LIST, code);
		if (setting == null || !setting.isActive()) {
			return false;
		}
		String value = StringUtils.trimToEmpty(setting.getVisibleValue());
		return "1".equals(value) || "true".equalsIgnoreCase(value);
	}

	/** Кассовые платежи проверяются онлайн (по действующей версии настроек). */
	public boolean obtainCheckCashPaymentIsOnline() {
		return obtainBooleanAMlSetting(SETTING_CASH_ONLINE);
	}

	/** Онлайн-проверка исходящего или внутреннего платежа по действующей версии настроек. */
	public AMLContextedCalcResult obtainOnlineCheckPaymentResult(PbDocument payment) {
		return calculate(payment, obtainPaymentTypesForCheckOnline(), actualConfig(), "Онлайн-проверка платежа");
	}

	/** Последующая проверка входящего, исходящего или внутреннего платежа по версии настроек config. */
	public AMLContextedCalcResult obtainOfflineCheckPaymentResult(PbDocument payment, AmlConfigVersion config) {
		return calculate(payment, obtainPaymentTypesForCheckPost(), config, "Последующая проверка платежа");
	}

	/** Онлайн-проверка кассового платежа по действующей версии настроек. */
	public AMLContextedCalcResult obtainCheckCashPaymentResult(PbDocument payment) {
		return calculate(payment, obtainCashPaymentTypesForCheck(), actualConfig(), "Проверка кассового платежа");
	}

	/** Проверка кассового платежа по версии настроек config. */
	public AMLContextedCalcResult obtainCheckCashPaymentResult(PbDocument payment, AmlConfigVersion config) {
		return calculate(payment, obtainCashPaymentTypesForCheck(), config, "Проверка кассового платежа");
	}

	/** Проверка платежа клиента банка-корреспондента по версии настроек config. */
	public AMLContextedCalcResult obtainCheckBankCorrespondentPaymentResult(PbDocument payment, AmlConfigVersion config) {
		return calculate(payment, obtainPaymentBankCorrespondentTypes(), config, "Проверка платежа банка-корреспондента");
	}

	/**
	 * Онлайн-проверка платежа по действующей версии настроек с записью результата в платеж: поле
	 * AMLOnlineCheck - итог текстом, AMLCheckStatus - статус из справочника по виду платежа
	 * (AMLCashPaymentStatus, AMLBankCorrPaymentStatus, иначе AMLPaymentStatus): STOPPED - платеж
	 * подлежит контролю, PASSED - признаков нет, DATAERROR - некорректные параметры платежа. Платеж
 * сохраняется без смены состояния (изменения полей - в журнал документа).
	 */
	public void onlineCheckPayment(PbDocument payment) {
		if (payment == null) {
			throw new InconsistentDataException(INCORRECT_PARAMETERS);
		}
		String typeCode = payment.getType().getCode();
		String statusList;
		String statusCode;
		String outcome;
		try {
			AMLContextedCalcResult result;
			if (obtainCashPaymentTypesForCheck().contains(typeCode)) {
				statusList = "AMLCashPaymentStatus";
				result = obtainCheckCashPaymentResult(payment);
			} else if (obtainPaymentBankCorrespondentTypes().contains(typeCode)) {
				statusList = "AMLBankCorrPaymentStatus";
				result = obtainCheckBankCorrespondentPaymentResult(payment, actualConfig());
			} else {
				statusList = "AMLPaymentStatus";
				result = obtainOnlineCheckPaymentResult(payment);
			}
			statusCode = result.getIsSuspicious() ? "STOPPED" : "PASSED";
			outcome = result.getOutcome();
		} catch (InconsistentDataException e) {
			statusList = obtainCashPaymentTypesForCheck().contains(typeCode) ? "AMLCashPaymentStatus"
					: obtainPaymentBankCorrespondentTypes().contains(typeCode) ? "AMLBankCorrPaymentStatus" : "AMLPaymentStatus";
			statusCode = "DATAERROR";
			outcome = e.getMessage();
		}
		Glossary status = GlossaryService.findOrNull(statusList, statusCode);
		if (status == null) {
			throw new BusinessLogicException("В справочнике %s нет статуса %s", statusList, statusCode);
		}
		payment.put("AMLOnlineCheck", outcome);
		payment.put("AMLCheckStatus", status.getId());
		workFlow.moveState(payment, payment.getState().getCode(), null);
	}

	/** Платежи всех видов (кроме удаленных), в которых клиент - отправитель или получатель. */
	public List<PbDocument> obtainAllClientPayments(Long clientId) {
		if (clientId == null) {
			return new ArrayList<>();
		}
		Set<String> paymentTypes = new HashSet<>();
		for (AMLPaymentDocType type : AMLPaymentDocType.values()) {
			paymentTypes.add(type.getCode());
		}
		Map<Long, PbDocument> payments = new LinkedHashMap<>();
		for (String field : List.of(SENDER, RECEIVER)) {
			documentController.find((String) null)
					.state().ne(DELETED)
					.field(field).eq(clientId)
					.readFields(SENDER, RECEIVER, DOC_NUMBER).getAll().stream()
					.filter(doc -> paymentTypes.contains(doc.getType().getCode()))
					.forEach(doc -> payments.putIfAbsent(doc.getId(), doc));
		}
		return new ArrayList<>(payments.values());
	}

	private AmlConfigVersion actualConfig() {
		AmlConfigVersion config = configService.obtainActualConfig();
		if (config == null) {
			throw new BusinessLogicException("Нет действующей версии настроек AML");
		}
		return config;
	}

	/** Расчет проверки checkName платежа одного из видов allowedTypes по правилам версии config. */
	private AMLContextedCalcResult calculate(PbDocument payment, Set<String> allowedTypes, AmlConfigVersion config,
			String checkName) {
		if (payment == null || payment.getType() == null || !allowedTypes.contains(payment.getType().getCode())) {
			throw new InconsistentDataException(INCORRECT_PARAMETERS);
		}
		if (config == null) {
			throw new BusinessLogicException("Не выбрана версия настроек AML");
		}
		if (!config.isFetched()) {
			configService.fetchConfig(config);
		}
		List<PbDocument> found = documentController.find(
				new String[] { DOC_NUMBER, SUM, SUM_EQUIVALENT, CURRENCY, CONTRAGENT_COUNTRY, SENDER, RECEIVER },
				List.of(payment.getId()));
		if (found.isEmpty()) {
			throw new InconsistentDataException(INCORRECT_PARAMETERS);
		}
		PbDocument doc = found.get(0);
		String currency = currencyCode(doc.get(CURRENCY));
		BigDecimal sum = decimal(doc.get(SUM));
		BigDecimal rubSum = currency != null && ROUBLE_CODES.contains(currency) ? sum : decimal(doc.get(SUM_EQUIVALENT));
		if (sum == null || rubSum == null || sum.signum() <= 0 || rubSum.signum() < 0) {
			throw new InconsistentDataException(INCORRECT_PARAMETERS);
		}
		boolean cash = obtainPaymentCashTypes().contains(doc.getType().getCode());
		Date paymentDate = doc.getDocDate() == null ? new Date() : doc.getDocDate();

		AMLContextedCalcResult result = new AMLContextedCalcResult();
		result.addFigure("Вид проверки", checkName);
		result.addFigure("Версия настроек AML", config.getVersionNumber()
				+ (config.getDateActual() == null ? "" : " от " + new SimpleDateFormat("dd.MM.yyyy").format(config.getDateActual())));
		result.addAdminFigure("ИД документа платежа", String.valueOf(doc.getId()));
		result.addAdminFigure("ИД версии настроек AML", String.valueOf(config.getId()));

		// правило 1: порог суммы в рублях
		result.addFigure("Сумма платежа", utility.formatMoney(sum) + " " + StringUtils.defaultString(currency));
		result.addFigure("Сумма в рублях", utility.formatMoney(rubSum));
		BigDecimal threshold = config.getThresholdRub();
		result.addFigure("Порог суммы, руб.", threshold == null ? "Не задан" : utility.formatMoney(threshold));
		boolean overThreshold = threshold != null && rubSum.compareTo(threshold) >= 0;
		result.addFigure("Сумма не меньше порога", overThreshold ? YES : NO);
		if (overThreshold) {
			result.addTriggeredRule("сумма в рублях " + utility.formatMoney(rubSum) + " не меньше порога "
					+ utility.formatMoney(threshold));
		}

		// правило 2: страна высокого риска
		if (cash) {
			result.addFigure("Страна контрагента", "Не проверяется для кассового платежа");
		} else {
			Long countryId = doc.obtainLngField(CONTRAGENT_COUNTRY);
			Glossary country = countryId == null ? null : GlossaryService.find(countryId);
			result.addFigure("Страна контрагента", country == null ? "Не указана" : country.getVisibleValue());
			boolean highRisk = countryId != null && config.getHighRiskCountries().contains(countryId);
			result.addFigure("Страна высокого риска", highRisk ? YES : NO);
			result.addAdminFigure("Страны высокого риска (ИД OKSM)", config.getHighRiskCountries().stream()
					.map(String::valueOf).collect(Collectors.joining(", ")));
			if (highRisk) {
				result.addTriggeredRule("страна контрагента «" + (country == null ? countryId : country.getVisibleValue())
						+ "» - страна высокого риска");
			}
		}

		// правило 3: участник в санкционном списке
		Long partyId = checkedPartyId(doc, cash);
		PbDocument party = partyId == null ? null : documentController.findNoAccessCheck(null, partyId);
		String partyName = party == null ? null : clearingSupport.obtainParticipantName(party);
		result.addFigure(cash ? "Клиент" : "Контрагент", partyName == null ? "Не определен" : partyName);
		boolean listed = party != null && isListed(party.getId(), paymentDate);
		result.addFigure("В санкционном списке", party == null ? "Нет данных" : listed ? YES : NO);
		if (listed) {
			result.addTriggeredRule((cash ? "клиент «" : "контрагент «") + partyName + "» - в санкционном списке");
		}
		return result;
	}

	/**
	 * Проверяемый участник: для кассового платежа - клиент (отправитель), для входящего -
	 * отправитель, для платежа банка-корреспондента - та сторона, что является контрагентом
	 * (иначе получатель), для прочих - получатель.
	 */
	private Long checkedPartyId(PbDocument doc, boolean cash) {
		if (cash || doc.typeEquals(AMLPaymentDocType.IN.getCode())) {
			return doc.obtainLngField(SENDER);
		}
		if (doc.typeEquals(AMLPaymentDocType.BANK_CORR.getCode()) && doc.obtainLngField(SENDER) != null) {
			PbDocument sender = documentController.findNoAccessCheck(List.of(), doc.obtainLngField(SENDER));
			if (sender != null && sender.typeEquals(PreloanConfig.DOC_CODE_CONTRAGENT)) {
				return sender.getId();
			}
		}
		return doc.obtainLngField(RECEIVER);
	}

	/** Участник связан (SanctionsFigurantRecordConnector с полем Parent) с записью действующего списка на дату. */
	private boolean isListed(Long partyId, Date onDate) {
		List<PbDocument> connectors = documentController.find(TransactionsAnalyzeSupport.DOC_CODE_FIGURANT_CONNECTOR)
				.state().ne(DELETED)
				.field(PARENT).eq(partyId)
				.readAllFields().getAll();
		if (connectors.isEmpty()) {
			return false;
		}
		Map<Long, List<PbDocument>> connectorsByRecord = transactionsAnalyze
				.obtainSanctionsRecordConnectorsBySanctionRecordMap(connectors, List.of());
		Set<Long> lists = new HashSet<>(transactionsAnalyze.obtainAvailableSanctionsLists());
		return connectors.stream().anyMatch(connector -> transactionsAnalyze.isBlackListed(onDate, connector, lists, connectorsByRecord));
	}

	/** Код валюты: поле хранит код или ИД записи справочника валют. */
	private static String currencyCode(Object value) {
		if (value == null) {
			return null;
		}
		if (value instanceof Number) {
			Glossary currency = GlossaryService.find(((Number) value).longValue());
			return currency == null ? null : currency.getCode();
		}
		return StringUtils.trimToNull(value.toString().toUpperCase());
	}

	private static BigDecimal decimal(Object value) {
		if (value == null || value instanceof BigDecimal) {
			return (BigDecimal) value;
		}
		try {
			return new BigDecimal(value.toString().trim().replace(',', '.'));
		} catch (NumberFormatException e) {
			throw new InconsistentDataException(INCORRECT_PARAMETERS);
		}
	}
}
