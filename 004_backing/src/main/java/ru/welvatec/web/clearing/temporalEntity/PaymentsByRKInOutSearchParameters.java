/*
 * Holds one report form's filter values between requests. The period comes from the parent class,
 * and this class adds plain properties with no checks or defaults, so any of them may stay null.
 */
package ru.welvatec.web.clearing.temporalEntity;

import java.util.List;

/**
 * Префильтр отчета по РК и странам: период, участник клиринга, расчетные центры, страна контрагента (ИД записи OKSM), отношение плательщика и получателя (Same/Different/Any).
 */
public class PaymentsByRKInOutSearchParameters extends PeriodSearchParameters {
	private Long clearingParticipantId;
	/**
	 * Settlement centre ids, as a list of ids rather than documents.
	 */
	private List<Long> listRK;
	private Long contragentCountryId;
	/**
	 * Kept as a text code, not a glossary id.
	 */
	private String payerAndRecipientRelation;

	public Long getClearingParticipantId() {
		return clearingParticipantId;
	}

	public void setClearingParticipantId(Long clearingParticipantId) {
		this.clearingParticipantId = clearingParticipantId;
	}

	public List<Long> getListRK() {
		return listRK;
	}

	public void setListRK(List<Long> listRK) {
		this.listRK = listRK;
	}

	public Long getContragentCountryId() {
		return contragentCountryId;
	}

	public void setContragentCountryId(Long contragentCountryId) {
		this.contragentCountryId = contragentCountryId;
	}

	public String getPayerAndRecipientRelation() {
		return payerAndRecipientRelation;
	}

	public void setPayerAndRecipientRelation(String payerAndRecipientRelation) {
		this.payerAndRecipientRelation = payerAndRecipientRelation;
	}
}
