/*
 * Holds one report form's filter values. The period is inherited, and the fields here are plain
 * properties without checks or defaults, so each may stay null.
 */
package ru.welvatec.web.clearing.temporalEntity;

import java.util.List;

/**
 * Префильтр отчета по входящему обеспечению: период, участник клиринга, расчетные центры, УК - кредитная организация (Yes/No), отправитель - клиент УК (Yes/No).
 */
public class ThirdPartyCollateralInSearchParameters extends PeriodSearchParameters {
	private Long clearingParticipantId;
	private List<Long> listRK;
	/**
	 * Yes/No is held as a String code rather than a Boolean, so null is a third, unset value.
	 */
	private String isParticipantCredOrgCode;
	/**
	 * Uses the same String Yes/No coding as isParticipantCredOrgCode.
	 */
	private String isPayerClientCode;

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

	public String getIsParticipantCredOrgCode() {
		return isParticipantCredOrgCode;
	}

	public void setIsParticipantCredOrgCode(String isParticipantCredOrgCode) {
		this.isParticipantCredOrgCode = isParticipantCredOrgCode;
	}

	public String getIsPayerClientCode() {
		return isPayerClientCode;
	}

	public void setIsPayerClientCode(String isPayerClientCode) {
		this.isPayerClientCode = isPayerClientCode;
	}
}
