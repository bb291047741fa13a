package ru.welvatec.web.clearing.temporalEntity;

import java.io.Serializable;
import java.util.Date;

/**
 * Префильтр отчета по нерезидентам: период, клиент-заказчик.
 */
public class PaymentsWithNonResidentsInOutSearchParameters implements Serializable {
	private Date dateFrom;
	private Date dateTo;
	private Long ordererClientId;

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

	public Long getOrdererClientId() {
		return ordererClientId;
	}

	public void setOrdererClientId(Long ordererClientId) {
		this.ordererClientId = ordererClientId;
	}
}
