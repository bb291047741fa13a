package ru.welvatec.web.clearing.temporalEntity;

import java.math.BigDecimal;
import java.util.List;

/**
 * Префильтр отчета по оборотам клиентов: период, клиент-заказчик, расчетные центры (ИД записей справочника SettlementCentre), минимальная сумма, во сколько раз больший оборот превосходит меньший.
 */
public class ClientInOutAssetsDiffersSearchParameters extends PeriodSearchParameters {
	private Long ordererClientId;
	private List<Long> listRK;
	private BigDecimal minSum;
	private BigDecimal differs = BigDecimal.ONE;

	public Long getOrdererClientId() {
		return ordererClientId;
	}

	public void setOrdererClientId(Long ordererClientId) {
		this.ordererClientId = ordererClientId;
	}

	public List<Long> getListRK() {
		return listRK;
	}

	public void setListRK(List<Long> listRK) {
		this.listRK = listRK;
	}

	public BigDecimal getMinSum() {
		return minSum;
	}

	public void setMinSum(BigDecimal minSum) {
		this.minSum = minSum;
	}

	public BigDecimal getDiffers() {
		return differs;
	}

	public void setDiffers(BigDecimal differs) {
		this.differs = differs;
	}
}
