package ru.welvatec.aml.temporalEntity;

/**
 * Виды платежных документов: код типа документа и коды полей отправителя, получателя (ИД
 * документов участников) и их счетов (ИД документов счетов).
 */
public enum AMLPaymentDocType {
	IN("PaymentIn"),
	OUT("PaymentOut"),
	INT("PaymentInternal"),
	BANK_CORR("PaymentBankCorr"),
	CASH_ADD("CashAdd"),
	CASH_WITHDRAW("CashWithdraw");

	private final String code;

	AMLPaymentDocType(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	public boolean codeEquals(String typeCode) {
		return code.equals(typeCode);
	}

	public String getFldCodeSender() {
		return "IdSender";
	}

	public String getFldCodeReceiver() {
		return "IdReceiver";
	}

	public String getFldCodeAccountSender() {
		return "IdAccountSender";
	}

	public String getFldCodeAccountReceiver() {
		return "IdAccountReceiver";
	}

	/** Вид по коду типа документа или null. */
	public static AMLPaymentDocType getByCode(String typeCode) {
		for (AMLPaymentDocType type : values()) {
			if (type.code.equals(typeCode)) {
				return type;
			}
		}
		return null;
	}
}
