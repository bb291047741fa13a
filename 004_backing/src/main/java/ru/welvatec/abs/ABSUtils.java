package ru.welvatec.abs;

import jakarta.enterprise.context.ApplicationScoped;

import ru.welvatec.GlossaryService;

/**
 * Сведения об АБС банка: общая настройка ABS (код АБС).
 */
@ApplicationScoped
public class ABSUtils {
	public static final String ABS_OMEGA = "OMEGA";

	public boolean isAbsOmega() {
		return ABS_OMEGA.equalsIgnoreCase(GlossaryService.obtainGeneralOptionVal("ABS"));
	}
}
