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

	/** Текущая дата без времени. */
	public static Date obtainCurrentDate() {
		return Date.from(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant());
	}
}
