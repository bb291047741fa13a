package ru.welvatec.general;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Named;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Общие утилиты отчетов.
 */
@Named("utility")
@ApplicationScoped
public class Utility {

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
}
