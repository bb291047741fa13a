package ru.welvatec.web.clearing.temporalEntity;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Префильтр отчета по входящему обеспечению: период, участник клиринга, расчетные центры, УК - кредитная организация (Yes/No), отправитель - клиент УК (Yes/No).
 */
public class ThirdPartyCollateralInSearchParameters implements Serializable {
	private Date dateFrom;
	private Date dateTo;
	private Long clearingParticipantId;
	private List<Long> listRK;
	private String isParticipantCredOrgCode;
	private String isPayerClientCode;

	public Date getDateFrom() {
		return dateFrom;
	}

	public void setDateFrom(Date dateFrom) {
		this.dateFrom = dateFrom;
	}

	public Date getDateTo() {
		return dateTo;
	}

	public void setDateTo(Date dateTo) {
		this.dateTo = dateTo;
	}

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
