package ru.welvatec.aml.temporalEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Результат расчета проверки платежа в контексте версии настроек AML: признак
 * "платеж подлежит контролю" со сработавшими правилами и рассчитанные показатели (наименование,
 * значение) для отчета о расчете.
 */
public class AMLContextedCalcResult implements Serializable {
	private static final long serialVersionUID = 1L;

	/** Рассчитанный показатель; adminOnly - служебный, показывается только администратору. */
	public static final class CalcFigure implements Serializable {
		private static final long serialVersionUID = 1L;
		private final String name;
		private final String value;
		private final boolean adminOnly;

		public CalcFigure(String name, String value, boolean adminOnly) {
			this.name = name;
			this.value = value;
			this.adminOnly = adminOnly;
		}

		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}

		public boolean isAdminOnly() {
			return adminOnly;
		}
	}

	private final List<String> triggeredRules = new ArrayList<>();
	private final List<CalcFigure> figures = new ArrayList<>();

	public void addFigure(String name, String value) {
		figures.add(new CalcFigure(name, value, false));
	}

	public void addAdminFigure(String name, String value) {
		figures.add(new CalcFigure(name, value, true));
	}

	/** Сработавшее правило: платеж подлежит контролю. */
	public void addTriggeredRule(String rule) {
		triggeredRules.add(rule);
	}

	public List<CalcFigure> getFigures() {
		return Collections.unmodifiableList(figures);
	}

	/** Платеж подлежит контролю: сработало хотя бы одно правило. */
	public boolean getIsSuspicious() {
		return !triggeredRules.isEmpty();
	}

	/** Итог проверки текстом. */
	public String getOutcome() {
		return getIsSuspicious()
				? "Платеж подлежит контролю: " + String.join("; ", triggeredRules)
				: "Признаков для контроля не выявлено";
	}
}
