/*
 * Wraps a payment document for reports and carries what the document does not hold: its direction
 * for the bank's client, the resolved sender and receiver names, and the contragent's residency
 * and country. Number, date, amount and currency are read from the document on each call. type
 * holds INCOME or OUTCOME, which ClearingSupport compares with equals to split sums and counts.
 */
package ru.welvatec.clearing.temporalEntity;

import java.math.BigDecimal;
import java.util.Date;

import ru.welvatec.PbDoc.PbDocument;
import ru.welvatec.compositeitem.DocumentItem;

/**
 * Платеж в отчете: направление для клиента банка ("Входящий" или "Исходящий"), сумма, валюта,
 * рублевый эквивалент, стороны платежа.
 */
public class PaymentItem extends DocumentItem {
	public static final String INCOME = "Входящий";
	public static final String OUTCOME = "Исходящий";

	private final String type;
	private final String senderName;
	private final String receiverName;
	private final Boolean contragentNonResident;
	private final String contragentCountry;

	public PaymentItem(PbDocument doc, String type, String senderName, String receiverName,
			Boolean contragentNonResident, String contragentCountry) {
		super(doc);
		this.type = type;
		this.senderName = senderName;
		this.receiverName = receiverName;
		this.contragentNonResident = contragentNonResident;
		this.contragentCountry = contragentCountry;
	}

	public String getType() {
		return type;
	}

	public String getTypeCode() {
		return getDoc().getType().getCode();
	}

	public String getDocNumber() {
		return getDoc().get("DocNumber");
	}

	public Date getDate() {
		return getDoc().getDocDate();
	}

	public BigDecimal getSum() {
		return getDoc().get("Sum");
	}

	public String getCurrencyCode() {
		return getDoc().get("Currency");
	}

	/** Сумма в рублевом эквиваленте. */
	public BigDecimal getPaymentEquivalentSum() {
		// A missing equivalent counts as zero, so sums over payments never meet a null; getSum has
		// no such default.
		BigDecimal sum = getDoc().get("SumEquivalent");
		return sum == null ? BigDecimal.ZERO : sum;
	}

	public String getSenderName() {
		return senderName;
	}

	public String getReceiverName() {
		return receiverName;
	}

	/** Контрагент клиента банка - нерезидент; null - неизвестно. */
	public Boolean getContragentNonResident() {
		return contragentNonResident;
	}

	public String getContragentCountry() {
		return contragentCountry;
	}
}
