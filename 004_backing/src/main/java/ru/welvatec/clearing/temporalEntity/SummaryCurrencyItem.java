/*
 * Holds one currency's totals of payments with non-residents: how many incoming and outgoing
 * payments there were and their sums in the currency itself, not the ruble equivalent. All values
 * are set once in the constructor, and nothing changes them afterwards.
 */
package ru.welvatec.clearing.temporalEntity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Сводка по валюте: платежи от нерезидентов и нерезидентам, количество и сумма в валюте.
 */
public class SummaryCurrencyItem implements Serializable {
	private final String currencyCode;
	private final long inPaymentCountFromNonResident;
	/**
	 * Never null when built by ClearingSupport.buildCurrencyItem, which starts from zero and skips
	 * payments without a sum; no payments give a count of 0 and a sum of zero.
	 */
	private final BigDecimal inPaymentSumFromNonResident;
	private final long outPaymentCountToNonResident;
	private final BigDecimal outPaymentSumToNonResident;

	public SummaryCurrencyItem(String currencyCode, long inPaymentCountFromNonResident, BigDecimal inPaymentSumFromNonResident,
			long outPaymentCountToNonResident, BigDecimal outPaymentSumToNonResident) {
		this.currencyCode = currencyCode;
		this.inPaymentCountFromNonResident = inPaymentCountFromNonResident;
		this.inPaymentSumFromNonResident = inPaymentSumFromNonResident;
		this.outPaymentCountToNonResident = outPaymentCountToNonResident;
		this.outPaymentSumToNonResident = outPaymentSumToNonResident;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public long getInPaymentCountFromNonResident() {
		return inPaymentCountFromNonResident;
	}

	public BigDecimal getInPaymentSumFromNonResident() {
		return inPaymentSumFromNonResident;
	}

	public long getOutPaymentCountToNonResident() {
		return outPaymentCountToNonResident;
	}

	public BigDecimal getOutPaymentSumToNonResident() {
		return outPaymentSumToNonResident;
	}
}
