/*
 * Answers account and payment questions for payment metrics. It reads account-prefix lists from
 * general options on every call, builds per-document-type field-code maps from the
 * AMLPaymentDocType enum, picks bank countries from an account or a payment, and loads
 * kassa-symbol child documents of payments. All methods except obtainOperationKassaSymbolDocs work
 * only on their arguments and on options or enums. None of the methods keep state between calls.
 */
package ru.welvatec.control.metric.impl.payment;

import jakarta.enterprise.context.ApplicationScoped;

import jakarta.inject.Inject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import ru.welvatec.GlossaryService;
import ru.welvatec.PbDoc.PbDocument;
import ru.welvatec.PbDocumentController;
import ru.welvatec.aml.temporalEntity.AMLPaymentDirectionType;
import ru.welvatec.aml.temporalEntity.AMLPaymentDocType;
import ru.welvatec.entity.Glossary;
import ru.welvatec.findDoc.PbFindUtils;

/**
 * Признаки счетов по балансовому счету (первые пять цифр номера): префиксы клиринговых и
 * расчетных счетов - общие настройки CLEARING_ACCOUNT_PREFIXES и SETTLEMENT_ACCOUNT_PREFIXES
 * (через запятую); поля документов платежа по их виду, направление платежа, страны банков.
 */
@ApplicationScoped
public class PbMetricPaymentLogic {
	/**
	 * Compared with startsWith, so any number beginning with these five digits counts, for example
	 * "40802810...".
	 */
	private static final String IP_ACCOUNT_PREFIX = "40802";

	@Inject
	private PbDocumentController documentController;

	/**
	 * A null number or a missing CLEARING_ACCOUNT_PREFIXES option gives false.
	 */
	public boolean checkIsClearingAccount(String accountNumber) {
		return startsWithOneOf(accountNumber, "CLEARING_ACCOUNT_PREFIXES");
	}

	public boolean checkIsSettlementAccount(String accountNumber) {
		return startsWithOneOf(accountNumber, "SETTLEMENT_ACCOUNT_PREFIXES");
	}

	/** Счет ИП: балансовый счет 40802. */
	public boolean checkAccountIsIp(String accountNumber) {
		return accountNumber != null && accountNumber.startsWith(IP_ACCOUNT_PREFIX);
	}

	/** Поля документов платежа по коду типа: отправитель, получатель, их счета, банк-корреспондент и его счет. */
	public Map<String, String> obtainSenderFieldMap() {
		// The map has one key per AMLPaymentDocType code, and each value is that type's sender
		// field code.
		return fieldMap(AMLPaymentDocType::getFldCodeSender);
	}

	public Map<String, String> obtainReceiverFieldMap() {
		return fieldMap(AMLPaymentDocType::getFldCodeReceiver);
	}

	public Map<String, String> obtainAccountSenderFieldMap() {
		return fieldMap(AMLPaymentDocType::getFldCodeAccountSender);
	}

	public Map<String, String> obtainAccountReceiverFieldMap() {
		return fieldMap(AMLPaymentDocType::getFldCodeAccountReceiver);
	}

	public Map<String, String> obtainBankCorrespondentFieldMap() {
		// Only the BANK_CORR type has a correspondent field here. Map.of returns an immutable map.
		return Map.of(AMLPaymentDocType.BANK_CORR.getCode(), "IdBankCorrespondent");
	}

	public Map<String, String> obtainAccountCorrespondentFieldMap() {
		return Map.of(AMLPaymentDocType.BANK_CORR.getCode(), "IdAccountCorrespondent");
	}

	/** Направление платежа: исходящий, внутренний и снятие наличных - OUT, прочие - IN. */
	public AMLPaymentDirectionType obtainPaymentDirection(PbDocument payment) {
		return payment.typeEquals(AMLPaymentDocType.OUT.getCode(), AMLPaymentDocType.INT.getCode(), AMLPaymentDocType.CASH_WITHDRAW.getCode())
				? AMLPaymentDirectionType.OUT : AMLPaymentDirectionType.IN;
	}

	/** Страна банка отправителя: поле Country счета (внешнего), иначе поле SenderBankCountry платежа. */
	public Glossary obtainPaymentBankSenderCitizenGloss(PbDocument payment, PbDocument account) {
		return bankCountry(payment, account, "SenderBankCountry");
	}

	public Glossary obtainPaymentBankReceiverCitizenGloss(PbDocument payment, PbDocument account) {
		return bankCountry(payment, account, "ReceiverBankCountry");
	}

	/** Документы кассовых символов (OperationKassaSymbol) платежей по ИД платежа. */
	public Map<Long, List<PbDocument>> obtainOperationKassaSymbolDocs(List<Long> paymentIds) {
		// Payment ids go into a single parent condition, and DELETED symbols are excluded. The new
		// HashMap gives the caller a map it can modify, whatever mapByParentId returns.
		return new HashMap<>(PbFindUtils.mapByParentId(documentController.find("OperationKassaSymbol").parent().eq(paymentIds)
				.state().ne("DELETED").readAllFields().getAll()));
	}

	/**
	 * The account's Country field takes precedence. A null account or an empty Country falls back
	 * to the payment's own field.
	 */
	private Glossary bankCountry(PbDocument payment, PbDocument account, String paymentField) {
		Glossary country = account == null ? null : account.obtainGlossary("Country");
		return country != null ? country : payment.obtainGlossary(paymentField);
	}

	/**
	 * Collectors.toMap throws on a repeated code or a null field value, so every enum constant
	 * needs a distinct code and a non-null field for the getter passed in.
	 */
	private static Map<String, String> fieldMap(Function<AMLPaymentDocType, String> field) {
		return Arrays.stream(AMLPaymentDocType.values()).collect(Collectors.toMap(AMLPaymentDocType::getCode, field));
	}

	private boolean startsWithOneOf(String accountNumber, String option) {
		// The option is reread at each call, so a changed setting takes effect without restart.
		String prefixes = GlossaryService.obtainGeneralOptionVal(option);
		// Entries are split on commas and trimmed, and empty entries are skipped: "30102, ,30110"
		// matches "30110810..." through "30110". A null number or missing option gives false.
		return accountNumber != null && prefixes != null
				&& Arrays.stream(prefixes.split(",")).map(String::trim)
						.anyMatch(prefix -> !prefix.isEmpty() && accountNumber.startsWith(prefix));
	}
}
