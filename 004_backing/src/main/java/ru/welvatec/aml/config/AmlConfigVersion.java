package ru.welvatec.aml.config;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Версия настроек AML - документ типа AmlConfig: номер (Version), дата начала действия
 * (ActiveFrom), описание (Description) и правила проверки, которые дочитывает
 * {@link AmlConfigService#fetchConfig(AmlConfigVersion)}: порог суммы в рублях (ThresholdRub) и
 * страны высокого риска (HighRiskCountries - ИД записей справочника OKSM через запятую).
 */
public class AmlConfigVersion implements Serializable {
	private static final long serialVersionUID = 1L;

	/** Состояние версии на сегодня. */
	public enum State {
		DRAFT("Черновик"),
		PLANNED("Запланирована"),
		ACTUAL("Действует"),
		OUTDATED("Устарела");

		private final String visibleValue;

		State(String visibleValue) {
			this.visibleValue = visibleValue;
		}

		public String getVisibleValue() {
			return visibleValue;
		}
	}

	private final Long id;
	private final Integer versionNumber;
	private final String versionDescription;
	private final Date dateActual;
	private State state;
	private Date dateOutdated;
	private boolean fetched;
	private BigDecimal thresholdRub;
	private Set<Long> highRiskCountries = Collections.emptySet();

	AmlConfigVersion(Long id, Integer versionNumber, String versionDescription, Date dateActual) {
		this.id = id;
		this.versionNumber = versionNumber;
		this.versionDescription = versionDescription;
		this.dateActual = dateActual;
	}

	/** ИД документа версии. */
	public Long getId() {
		return id;
	}

	public Integer getVersionNumber() {
		return versionNumber;
	}

	public String getVersionDescription() {
		return versionDescription;
	}

	public State getState() {
		return state;
	}

	void setState(State state) {
		this.state = state;
	}

	/** Дата начала действия. */
	public Date getDateActual() {
		return dateActual;
	}

	/** Дата начала действия следующей версии, сменившей эту (только у устаревшей). */
	public Date getDateOutdated() {
		return dateOutdated;
	}

	void setDateOutdated(Date dateOutdated) {
		this.dateOutdated = dateOutdated;
	}

	public boolean getIsActual() {
		return state == State.ACTUAL;
	}

	public boolean getIsOutdated() {
		return state == State.OUTDATED;
	}

	/** Правила версии прочитаны. */
	public boolean isFetched() {
		return fetched;
	}

	void setRules(BigDecimal thresholdRub, Set<Long> highRiskCountries) {
		this.thresholdRub = thresholdRub;
		this.highRiskCountries = Collections.unmodifiableSet(new LinkedHashSet<>(highRiskCountries));
		this.fetched = true;
	}

	/** Порог суммы платежа в рублях (эквивалент для платежей в валюте); null - не задан. */
	public BigDecimal getThresholdRub() {
		return thresholdRub;
	}

	/** ИД записей справочника OKSM - страны высокого риска. */
	public Set<Long> getHighRiskCountries() {
		return highRiskCountries;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof AmlConfigVersion && Objects.equals(id, ((AmlConfigVersion) o).id);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(id);
	}

	/** ИД документа версии: по нему выбранная в списке версия находится среди значений списка. */
	@Override
	public String toString() {
		return String.valueOf(id);
	}
}
