package ru.welvatec;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import ru.welvatec.PbDoc.PbDocument;
import ru.welvatec.aml.temporalEntity.AMLContextedCalcResult;
import ru.welvatec.entity.Glossary;
import ru.welvatec.general.Utility;

/**
 * Данные отчетов, которые заполняются по шаблонам.
 */
@Named("reportHelper")
@ApplicationScoped
public class ReportHelper {

	@Inject
	private Utility utility;

	/** Данные отчета о расчете проверки платежа AML (шаблон AMLCalcDetails). */
	public AMLCheckDetails getAMLCheckDetails() {
		return new AMLCheckDetails();
	}

	/**
	 * Отчет о расчете проверки платежа: ключи paymentNumber (номер платежа, поле DocNumber),
	 * paymentDate (дата платежа, dd.MM.yyyy), paymentSum (сумма с кодом валюты), result (итог
	 * проверки) и rows (строки показателей - карты с ключами name и value).
	 */
	public class AMLCheckDetails {

		/** Данные отчета; служебные показатели расчета попадают в строки только для администратора. */
		public Map<String, Object> obtainReportData(PbDocument payment, AMLContextedCalcResult result, boolean isAdmin) {
			Map<String, Object> data = new LinkedHashMap<>();
			data.put("paymentNumber", StringUtils.defaultString(payment.obtainStringField("DocNumber")));
			data.put("paymentDate", payment.getDocDate() == null ? "" : new SimpleDateFormat("dd.MM.yyyy").format(payment.getDocDate()));
			Object sum = payment.get("Sum");
			String paymentSum = sum == null ? ""
					: utility.formatMoney(sum instanceof BigDecimal ? (BigDecimal) sum : new BigDecimal(sum.toString().trim()));
			String currency = currency(payment.get("Currency"));
			data.put("paymentSum", StringUtils.isBlank(currency) ? paymentSum : paymentSum + " " + currency);
			data.put("result", result == null ? "" : result.getOutcome());
			List<Map<String, Object>> rows = new ArrayList<>();
			if (result != null) {
				for (AMLContextedCalcResult.CalcFigure figure : result.getFigures()) {
					if (isAdmin || !figure.isAdminOnly()) {
						Map<String, Object> row = new LinkedHashMap<>();
						row.put("name", figure.getName());
						row.put("value", StringUtils.defaultString(figure.getValue()));
						rows.add(row);
					}
				}
			}
			data.put("rows", rows);
			return data;
		}

		/** Код валюты: поле хранит код или ИД записи справочника валют. */
		private String currency(Object value) {
			if (value instanceof Number) {
				Glossary currency = GlossaryService.find(((Number) value).longValue());
				return currency == null ? null : currency.getCode();
			}
			return value == null ? null : value.toString();
		}
	}
}
