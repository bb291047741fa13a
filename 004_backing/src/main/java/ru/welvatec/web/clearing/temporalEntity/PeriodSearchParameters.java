package ru.welvatec.web.clearing.temporalEntity;

import java.io.Serializable;
import java.util.Date;

/**
 * Период префильтра отчета: даты с и по (пустая граница не ограничивает).
 */
public class PeriodSearchParameters implements Serializable {
	private Date dateFrom;
	private Date dateTo;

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
}
