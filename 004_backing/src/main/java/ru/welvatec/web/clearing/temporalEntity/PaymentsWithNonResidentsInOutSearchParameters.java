/*
 * Adds only the orderer client id to the inherited period, with no checks or defaults.
 */
package ru.welvatec.web.clearing.temporalEntity;

/**
 * Префильтр отчета по нерезидентам: период, клиент-заказчик.
 */
public class PaymentsWithNonResidentsInOutSearchParameters extends PeriodSearchParameters {
	private Long ordererClientId;

	public Long getOrdererClientId() {
		return ordererClientId;
	}

	public void setOrdererClientId(Long ordererClientId) {
		this.ordererClientId = ordererClientId;
	}
}
