package ru.welvatec.general;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Named;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import ru.welvatec.GlossaryService;
import ru.welvatec.PbDoc.PbDocument;
import ru.welvatec.entity.Glossary;

/**
 * Общие утилиты отчетов и карточек: суммы, валюта рубль, наименования участников.
 */
@Named("utility")
@ApplicationScoped
public class Utility {
	private static final String CURRENCY_LIST = "Currency";
	private static final Set<String> RUBLE_CODES = Set.of("RUB", "RUR", "643", "810");

	/** Денежная сумма: группы разрядов через пробел, два знака после запятой ("1 234 567,80"). */
	public String formatMoney(BigDecimal sum) {
		if (sum == null) {
			return "";
		}
		DecimalFormatSymbols symbols = new DecimalFormatSymbols();
		symbols.setGroupingSeparator(' ');
		symbols.setDecimalSeparator(',');
		return new DecimalFormat("#,##0.00", symbols).format(sum.setScale(2, RoundingMode.HALF_UP));
	}

	/** ИД записей справочника валют Currency для рубля (коды RUB, RUR, 643, 810). */
	public Set<Long> obtainRublesIds() {
		return GlossaryService.findAll(CURRENCY_LIST).stream().filter(currency -> RUBLE_CODES.contains(currency.getCode()))
				.map(Glossary::getId).collect(Collectors.toSet());
	}

	/** ФИО из полей FamilyName, GivenName, Patronic, иначе наименование (поле Name). */
	public String obtainFIO(PbDocument doc) {
		String fio = Stream.of("FamilyName", "GivenName", "Patronic").map(doc::obtainStringField)
				.filter(part -> part != null && !part.isBlank()).collect(Collectors.joining(" "));
		return fio.isEmpty() ? doc.obtainStringField("Name") : fio;
	}

	/** Наименование участника платежа: для ИП (есть роль ИП) - "ИП " и ФИО, иначе наименование или ФИО. */
	public String obtainName(PbDocument doc, PbDocument ipRoleDoc) {
		return ipRoleDoc != null ? "ИП " + obtainFIO(doc) : obtainFIO(doc);
	}
}
