/*
 * Supplies clearing data for reports and cards: legal entities flagged as orderer clients or
 * clearing participants, their settlement and clearing account numbers, and the
 * ClearingParticipantClients records that tie a contragent's INN to participants. Payment
 * documents are split by direction and wrapped into PaymentItem objects with party names and
 * residency. summary then folds them into SummaryInfoItem rows, with nested rows per contragent,
 * and buildCurrencyItem folds them into per-currency SummaryCurrencyItem totals. Lookups go
 * through the injected document controller, some through findNoAccessCheck. New participant-client
 * records get codes from a database sequence, and the bean keeps no state of its own beyond
 * injected services.
 */
package ru.welvatec.clearing;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Stream;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

import ru.welvatec.GlossaryController;
import ru.welvatec.GlossaryService;
import ru.welvatec.PbDateUtils;
import ru.welvatec.PbDoc.PbDocument;
import ru.welvatec.aml.temporalEntity.AMLPaymentDirectionType;
import ru.welvatec.clearing.temporalEntity.PaymentItem;
import ru.welvatec.clearing.temporalEntity.SummaryCurrencyItem;
import ru.welvatec.clearing.temporalEntity.SummaryInfoItem;
import ru.welvatec.entity.Glossary;
import ru.welvatec.findDoc.PbFindUtils;
import ru.welvatec.PbDocumentController;
import ru.welvatec.clearing.temporalEntity.AccountItem;
import ru.welvatec.clearing.temporalEntity.ClearingClientItem;
import ru.welvatec.control.metric.impl.payment.PbMetricPaymentLogic;
import ru.welvatec.general.Utility;
import ru.welvatec.preloan.PreloanConfig;
import ru.welvatec.system.internal.ConnectionProvider;
import ru.welvatec.system.internal.ExceptionFactory;

/**
 * Клиринг: клиенты-заказчики и участники клиринга (юридические лица с признаками IsOrdererClient,
 * IsClearingParticipant, IsCreditOrganization), их счета и клиенты участников клиринга.
 */
@Named("clearingSupport")
@ApplicationScoped
public class ClearingSupport {
	/**
	 * Documents in this state are excluded from the legal entity and account searches built here.
	 */
	private static final String DELETED = "DELETED";
	/**
	 * Payment fields holding the sender and receiver document IDs; which of them is the bank's
	 * client and which the contragent depends on the payment direction.
	 */
	private static final String SENDER = "IdSender";
	private static final String RECEIVER = "IdReceiver";
	/**
	 * Glossary of records linking a client INN to a clearing participant.
	 */
	private static final String PARTICIPANT_CLIENTS = "ClearingParticipantClients";

	@Inject
	private PbDocumentController documentController;
	@Inject
	private PbMetricPaymentLogic paymentLogic;
	@Inject
	private GlossaryController glossaryController;
	@Inject
	private Utility utility;

	public List<ClearingClientItem> obtainOrdererClients() {
		return clientsWithFlag("IsOrdererClient");
	}

	public List<ClearingClientItem> obtainListClearingParticipants() {
		return clientsWithFlag("IsClearingParticipant");
	}

	/**
	 * Reads all fields because ClearingClientItem and its getters take Name, INN, Resident, Swift
	 * and BIC from the document.
	 */
	private List<ClearingClientItem> clientsWithFlag(String flagField) {
		return documentController.find(PreloanConfig.DOC_CODE_JUDICAL_ENTITY)
				.state().ne(DELETED)
				.field(flagField).eq(Boolean.TRUE)
				.readAllFields().getAll().stream()
				.map(ClearingClientItem::new)
				.collect(Collectors.toList());
	}

	/**
	 * False for null, and also when the flag is missing or false.
	 */
	public boolean isOrdererClient(PbDocument clientDoc) {
		return clientDoc != null && Boolean.TRUE.equals(clientDoc.get("IsOrdererClient"));
	}

	public boolean isClearingParticipant(PbDocument clientDoc) {
		return clientDoc != null && Boolean.TRUE.equals(clientDoc.get("IsClearingParticipant"));
	}

	/** Клиент - кредитная организация; null - неизвестно. */
	public Boolean isCreditOrganization(PbDocument clientDoc) {
		// Returns the stored value as is, so a document without the field also gives null.
		return clientDoc == null ? null : clientDoc.get("IsCreditOrganization");
	}

	public List<AccountItem> obtainSettlementAccounts(PbDocument clientDoc) {
		return accounts(clientDoc, paymentLogic::checkIsSettlementAccount);
	}

	public List<AccountItem> obtainClearingAccounts(PbDocument clientDoc) {
		return accounts(clientDoc, paymentLogic::checkIsClearingAccount);
	}

	/**
	 * Only Num is read, and the predicate decides the account kind from the number alone;
	 * clientDoc must not be null, since its ID is taken directly.
	 */
	private List<AccountItem> accounts(PbDocument clientDoc, Predicate<String> kind) {
		return documentController.find(PreloanConfig.DOC_CODE_ACCOUNT)
				.state().ne(DELETED)
				.field("ClientId").eq(clientDoc.getId())
				.readFields("Num").getAll().stream()
				.map(account -> account.obtainStringField("Num"))
				.filter(kind)
				.map(AccountItem::new)
				.collect(Collectors.toList());
	}

	/**
	 * Платежи одной стороны для клиента банка: при income - входящие (контрагент - отправитель),
	 * иначе исходящие (контрагент - получатель).
	 */
	public List<PaymentItem> buildPaymentItems(List<PbDocument> incomePayments, List<PbDocument> outcomePayments,
			boolean income) {
		List<PbDocument> payments = income ? incomePayments : outcomePayments;
		// A null or empty selected list returns a new mutable empty list without any lookup.
		if (payments == null || payments.isEmpty()) {
			return new ArrayList<>();
		}
		// Both parties of every payment are loaded in one query; the set removes duplicate IDs,
		// and the null a missing field adds is dropped.
		Set<Long> participantIds = new HashSet<>();
		payments.forEach(doc -> {
			participantIds.add(doc.obtainLngField(SENDER));
			participantIds.add(doc.obtainLngField(RECEIVER));
		});
		participantIds.remove(null);
		Map<Long, PbDocument> participants = PbFindUtils.mapById(documentController.find((String[]) null, participantIds));
		return payments.stream().map(doc -> {
			// For income the contragent is the sender, for outcome the receiver; an unknown
			// contragent or Resident value leaves the non-resident flag null, otherwise it is the
			// negation of Resident.
			PbDocument contragent = participants.get(doc.obtainLngField(income ? SENDER : RECEIVER));
			Boolean resident = contragent == null ? null : contragent.get("Resident");
			Glossary country = doc.obtainGlossary("ContragentCountry");
			return new PaymentItem(doc, income ? PaymentItem.INCOME : PaymentItem.OUTCOME,
					obtainParticipantName(participants.get(doc.obtainLngField(SENDER))),
					obtainParticipantName(participants.get(doc.obtainLngField(RECEIVER))),
					resident == null ? null : !resident, country == null ? null : country.getVisibleValue());
		}).collect(Collectors.toList());
	}

	/**
	 * Платежи банков-корреспондентов по направлению для клиента банка: входящий, если отправитель -
	 * контрагент, иначе исходящий. Оба ключа есть всегда.
	 */
	public Map<AMLPaymentDirectionType, List<PbDocument>> splitBankCorrespondentPayments(List<PbDocument> payments) {
		// Null senders are left out of the query; such payments later fail contains and go to OUT.
		Set<Long> senderIds = payments.stream().map(doc -> doc.obtainLngField(SENDER)).filter(Objects::nonNull)
				.collect(Collectors.toSet());
		// Keeps only the IDs of senders that exist as contragent documents.
		Set<Long> contragentIds = documentController.find(PreloanConfig.DOC_CODE_CONTRAGENT).id().eq(senderIds).getAllMapById().keySet();
		// Both keys are created up front, so result.get below never returns null.
		Map<AMLPaymentDirectionType, List<PbDocument>> result = new EnumMap<>(AMLPaymentDirectionType.class);
		result.put(AMLPaymentDirectionType.IN, new ArrayList<>());
		result.put(AMLPaymentDirectionType.OUT, new ArrayList<>());
		payments.forEach(doc -> result.get(contragentIds.contains(doc.obtainLngField(SENDER))
				? AMLPaymentDirectionType.IN : AMLPaymentDirectionType.OUT).add(doc));
		return result;
	}

	/**
	 * Клиенты, у которых есть счет в одном из расчетных центров (поле счета SettlementCentre -
	 * запись справочника SettlementCentre); без выбранных центров - все.
	 */
	public Collection<Long> obtainFilteredClientIdsByAccounts(Collection<Long> clientIds, List<Long> listRK) {
		// With no centres selected the input collection itself is returned, not a copy.
		if (listRK == null || listRK.isEmpty()) {
			return clientIds;
		}
		// Returns a set, so a client with several matching accounts appears once and clients
		// without such accounts drop out.
		return documentController.find(PreloanConfig.DOC_CODE_ACCOUNT)
				.state().ne(DELETED)
				.field("ClientId").eq(clientIds)
				.field("SettlementCentre").eq(listRK)
				.readFields("ClientId").getAll().stream()
				.map(account -> account.obtainLngField("ClientId"))
				.collect(Collectors.toSet());
	}

	/** Отправитель и получатель - одно лицо: ИНН обоих известны и совпадают. */
	public Boolean isSenderAndReceiverTheSame(PbDocument payment, Map<Long, PbDocument> knownDocs) {
		// Never null: false when either INN is blank, true when both are, for example, 123.
		String senderInn = inn(payment.obtainLngField(SENDER), knownDocs);
		String receiverInn = inn(payment.obtainLngField(RECEIVER), knownDocs);
		return !StringUtils.isAnyBlank(senderInn, receiverInn) && senderInn.equals(receiverInn);
	}

	private String inn(Long id, Map<Long, PbDocument> knownDocs) {
		// knownDocs works as a cache of loaded documents; only IDs absent from it trigger a
		// lookup, and a key mapped to null yields null without one.
		PbDocument doc = id == null ? null
				: knownDocs.containsKey(id) ? knownDocs.get(id) : documentController.findNoAccessCheck(List.of("INN"), id);
		return doc == null ? null : doc.get("INN");
	}

	/**
	 * Действующие записи клиентов участника клиринга (получателя платежа), реквизиты которых - ИНН
	 * контрагента.
	 */
	public List<Glossary> obtainContragentClearingParticipants(PbDocument payment, PbDocument contragentDoc) {
		String contragentInn = contragentDoc == null ? null : contragentDoc.get("INN");
		Long participantId = payment.obtainLngField(RECEIVER);
		if (StringUtils.isBlank(contragentInn) || participantId == null) {
			return List.of();
		}
		// ClearingParticipantId is stored as Integer, so the receiver ID is narrowed to int before
		// equals; a Long would never equal it.
		return activeClientRecords(contragentInn)
				.filter(record -> Integer.valueOf(participantId.intValue()).equals(record.get("ClearingParticipantId")))
				.collect(Collectors.toList());
	}

	/**
	 * Участники клиринга, клиентом которых записан контрагент платежа (получатель исходящего, иначе
	 * отправитель): действующие записи ClearingParticipantClients с его ИНН.
	 */
	public List<ClearingClientItem> obtainContragentClearingParticipants(PbDocument payment) {
		PbDocument contragent = obtainPaymentContragent(payment);
		String inn = contragent == null ? null : contragent.get("INN");
		if (StringUtils.isBlank(inn)) {
			return List.of();
		}
		// Here the stored ID is widened through Number so it can be matched against the Long IDs
		// of participant items.
		Set<Long> participantIds = activeClientRecords(inn)
				.map(record -> ((Number) record.get("ClearingParticipantId")).longValue())
				.collect(Collectors.toSet());
		// Keeps only participants that are still flagged and not deleted, in the order
		// obtainListClearingParticipants returns them.
		return obtainListClearingParticipants().stream().filter(participant -> participantIds.contains(participant.getId()))
				.collect(Collectors.toList());
	}

	/** Действующие записи ClearingParticipantClients с этим ИНН. */
	private static Stream<Glossary> activeClientRecords(String inn) {
		// Loads the whole glossary and filters in memory; inn is non-null here because both
		// callers return early on a blank INN.
		return GlossaryService.findAll(PARTICIPANT_CLIENTS).stream()
				.filter(record -> Boolean.TRUE.equals(record.get("Active")) && inn.equals(record.get("INN")));
	}

	/** Записывает контрагента платежа действующим клиентом участников клиринга с этими ИД. */
	public void addContragentToClearingParticipants(PbDocument payment, List<Long> participantIds) {
		PbDocument contragent = obtainPaymentContragent(payment);
		String name = obtainParticipantName(contragent);
		String inn = contragent.get("INN");
		// One glossary record is created per participant ID, each with its own sequence code, the
		// same name and INN, and the current date.
		for (Long participantId : participantIds) {
			Glossary gloss = GlossaryService.initiate(PARTICIPANT_CLIENTS);
			gloss.setCode(generateClearingParticipantClientCode());
			gloss.setVisibleValue(obtainClearingParticipantClientVisibleValue(participantId, new String[] {name, inn}));
			// Stored as Integer; the readers in this class and in ClearingParticipantClientItem
			// rely on that type.
			glossaryController.putAddFieldValue(gloss, "ClearingParticipantId", participantId.intValue());
			glossaryController.putAddFieldValue(gloss, "Name", name);
			glossaryController.putAddFieldValue(gloss, "INN", inn);
			glossaryController.putAddFieldValue(gloss, "Active", true);
			glossaryController.create(gloss, PbDateUtils.obtainCurrentDate());
		}
	}

	private PbDocument obtainPaymentContragent(PbDocument payment) {
		// OUT takes the receiver; any other direction, IN included, takes the sender.
		Long id = payment.obtainLngField(paymentLogic.obtainPaymentDirection(payment) == AMLPaymentDirectionType.OUT ? RECEIVER : SENDER);
		return id == null ? null : documentController.findNoAccessCheck(null, id);
	}

	/**
	 * Сводка по платежам клиента: обороты, суммы и количества входящих и исходящих платежей и их доли
	 * в обороте; при fillContragentSummary - строки контрагентов с долями в суммах клиента.
	 * Без платежей - null.
	 */
	public SummaryInfoItem buildSummaryInfo(List<PaymentItem> payments, List<AccountItem> clearingAccounts,
			List<AccountItem> settlementAccounts, String country, String name, boolean fillContragentSummary) {
		if (payments == null || payments.isEmpty()) {
			return null;
		}
		// Turnover is the base for both shares, so income 300 and outcome 700 give 30.00 and
		// 70.00.
		BigDecimal turnover = sum(payments, PaymentItem.INCOME).add(sum(payments, PaymentItem.OUTCOME));
		return summary(payments, turnover, turnover, country, name, clearingAccounts, settlementAccounts,
				fillContragentSummary);
	}

	/**
	 * Сводка по группе платежей (страна и клиент) с долями во всех платежах отчета и строками
	 * контрагентов. Без платежей - null.
	 */
	public SummaryInfoItem buildSummaryInfo(List<PaymentItem> groupPayments, List<PaymentItem> allPayments, String country,
			String name, List<AccountItem> clearingAccounts, List<AccountItem> settlementAccounts) {
		if (groupPayments == null || groupPayments.isEmpty()) {
			return null;
		}
		// Bases are the totals of all report payments per direction, so a group with income 250
		// out of 1000 overall shows 25.00; allPayments must not be null.
		return summary(groupPayments, sum(allPayments, PaymentItem.INCOME), sum(allPayments, PaymentItem.OUTCOME), country,
				name, clearingAccounts, settlementAccounts, true);
	}

	private SummaryInfoItem summary(List<PaymentItem> payments, BigDecimal incomeBase, BigDecimal outcomeBase,
			String country, String name, List<AccountItem> clearingAccounts, List<AccountItem> settlementAccounts,
			boolean fillContragentSummary) {
		BigDecimal income = sum(payments, PaymentItem.INCOME);
		BigDecimal outcome = sum(payments, PaymentItem.OUTCOME);
		// The client comes from the first payment: the receiver of an incoming one, else the
		// sender, so the list is taken to belong to one client.
		PaymentItem first = payments.get(0);
		PbDocument client = documentController.findNoAccessCheck(null,
				first.getDoc().obtainLngField(PaymentItem.INCOME.equals(first.getType()) ? RECEIVER : SENDER));
		List<SummaryInfoItem> related = null;
		if (fillContragentSummary) {
			// Groups by contragent ID in first-seen order; a missing ID becomes 0L because
			// groupingBy rejects null keys, so all such payments share one group.
			Map<Long, List<PaymentItem>> byContragent = payments.stream().collect(Collectors.groupingBy(
					item -> Objects.requireNonNullElse(item.getDoc().obtainLngField(
							PaymentItem.INCOME.equals(item.getType()) ? SENDER : RECEIVER), 0L),
					LinkedHashMap::new, Collectors.toList()));
			related = new ArrayList<>();
			for (List<PaymentItem> group : byContragent.values()) {
				PaymentItem one = group.get(0);
				PbDocument contragent = documentController.findNoAccessCheck(null,
						one.getDoc().obtainLngField(PaymentItem.INCOME.equals(one.getType()) ? SENDER : RECEIVER));
				// Recursive call with this row's income and outcome as bases, so contragent shares
				// are shares of the client's own sums, e.g. 100 of income 400 gives 25.00; it gets
				// no accounts and no deeper rows.
				SummaryInfoItem item = summary(group, income, outcome, country, obtainParticipantName(contragent), null, null, false);
				// The inner call fills INN from the client of the group; copyOf lets it be
				// replaced with the contragent's INN.
				related.add(new SummaryInfoItem.SummaryInfoItemBuilder().copyOf(item)
						.setInn(contragent == null ? null : contragent.get("INN")).build());
			}
		}
		return new SummaryInfoItem.SummaryInfoItemBuilder()
				.setName(name != null ? name : obtainParticipantName(client))
				.setInn(client == null ? null : client.get("INN"))
				.setCountry(country)
				.setCreditTurnoverSum(income)
				.setDebitTurnoverSum(outcome)
				.setFromTotalSum(income)
				.setFromTotalCount(count(payments, PaymentItem.INCOME))
				.setFromTotalPercent(percent(income, incomeBase))
				.setToTotalSum(outcome)
				.setToTotalCount(count(payments, PaymentItem.OUTCOME))
				.setToTotalPercent(percent(outcome, outcomeBase))
				.setClearingAccounts(clearingAccounts)
				.setSettlementAccounts(settlementAccounts)
				.setPayments(payments)
				.setRelatedSummaryInfoItems(related)
				.build();
	}

	/** Сводка платежей в валюте с нерезидентами: количество и сумма в валюте по направлениям. */
	public SummaryCurrencyItem buildCurrencyItem(String currencyCode, List<PaymentItem> payments) {
		// Only payments whose contragent is known to be non-resident count, and unknown residency
		// is left out; currencyCode is only copied into the result, and the list is counted as
		// given.
		List<PaymentItem> nonResident = payments.stream()
				.filter(item -> Boolean.TRUE.equals(item.getContragentNonResident())).collect(Collectors.toList());
		List<PaymentItem> in = nonResident.stream().filter(item -> PaymentItem.INCOME.equals(item.getType())).collect(Collectors.toList());
		List<PaymentItem> out = nonResident.stream().filter(item -> PaymentItem.OUTCOME.equals(item.getType())).collect(Collectors.toList());
		return new SummaryCurrencyItem(currencyCode, in.size(), currencySum(in), out.size(), currencySum(out));
	}

	private static BigDecimal currencySum(List<PaymentItem> payments) {
		// Uses the amount in the payment currency and skips payments without one.
		return payments.stream().map(PaymentItem::getSum).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
	}

	private static BigDecimal sum(List<PaymentItem> payments, String type) {
		// Sums the ruble equivalent, which is zero when missing, so no null filter is needed.
		return payments.stream().filter(item -> type.equals(item.getType()))
				.map(PaymentItem::getPaymentEquivalentSum).reduce(BigDecimal.ZERO, BigDecimal::add);
	}

	private static long count(List<PaymentItem> payments, String type) {
		return payments.stream().filter(item -> type.equals(item.getType())).count();
	}

	/** Доля в процентах с точностью до целых: 250 из 1000 - 25.00. */
	private static BigDecimal percent(BigDecimal part, BigDecimal base) {
		// A zero base or part gives zero instead of dividing by zero; the quotient is rounded to
		// two places before multiplying, so 1 of 3 gives 0.33 and then 33.00.
		return base.signum() == 0 || part.signum() == 0 ? BigDecimal.ZERO
				: part.divide(base, 2, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(100));
	}

	/** Наименование участника платежа: юрлица и контрагенты - Name (или NameEnglish), физлица - ФИО. */
	public String obtainParticipantName(PbDocument doc) {
		if (doc == null) {
			return null;
		}
		if (doc.typeEquals(PreloanConfig.DOC_CODE_CLIENT)) {
			return utility.obtainFIO(doc);
		}
		// Name is used when not blank; otherwise NameEnglish, which may itself be null.
		return StringUtils.defaultIfBlank(doc.get("Name"), doc.get("NameEnglish"));
	}

	/** Новый уникальный код записи клиента участника клиринга. */
	public String generateClearingParticipantClientCode() {
		// Each call takes the next value of the PBCLEARINGCLIENTCODE sequence, so a value of 42
		// gives CPC-42; the connection, statement and result set all close on exit.
		try (Connection connection = ConnectionProvider.getConnection();
				PreparedStatement ps = connection.prepareStatement("SELECT NEXT VALUE FOR PBCLEARINGCLIENTCODE");
				ResultSet rs = ps.executeQuery()) {
			rs.next();
			return "CPC-" + rs.getLong(1);
		} catch (SQLException e) {
			// SQL failures are rethrown as the application's database error.
			throw ExceptionFactory.databaseError(e);
		}
	}

	/**
	 * Отображаемое значение записи клиента участника клиринга: заполненные реквизиты клиента
	 * (наименование, ИНН, БИК банка, IBAN) через запятую и наименование участника клиринга.
	 */
	public String obtainClearingParticipantClientVisibleValue(Long clearingParticipantId, String[] clientData) {
		// Blank entries are dropped before joining, so Alpha, 123 and null give "Alpha, 123".
		String client = Arrays.stream(clientData).filter(StringUtils::isNotBlank).collect(Collectors.joining(", "));
		PbDocument participant = documentController.findNoAccessCheck(List.of("Name", "NameEnglish"), clearingParticipantId);
		// If the participant document is not found, its ID is shown instead of a name.
		String participantName = participant == null ? String.valueOf(clearingParticipantId)
				: StringUtils.defaultIfBlank(participant.get("Name"), participant.get("NameEnglish"));
		return client + " (УК: " + participantName + ")";
	}
}
