package ru.welvatec;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

/**
 * Даты приложения.
 */
public final class PbDateUtils {

	private PbDateUtils() {
	}

	/** Дата через months месяцев после date. */
	public static java.sql.Date addMonth(Date date, int months) {
		return java.sql.Date.valueOf(date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().plusMonths(months));
	}

	/** Текущая дата без времени. */
	public static Date obtainCurrentDate() {
		return Date.from(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant());
	}
}
