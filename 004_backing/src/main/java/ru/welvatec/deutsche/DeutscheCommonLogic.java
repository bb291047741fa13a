package ru.welvatec.deutsche;

import jakarta.enterprise.context.ApplicationScoped;

import ru.welvatec.GlossaryService;

/**
 * Схема работы банка с немецким головным офисом: общая настройка SCHEME = DEUTSCHE.
 */
@ApplicationScoped
public class DeutscheCommonLogic {
	public static final String DEUTSCHE_SCHEME = "DEUTSCHE";

	public boolean isDeutscheScheme() {
		return DEUTSCHE_SCHEME.equalsIgnoreCase(GlossaryService.obtainGeneralOptionVal("SCHEME"));
	}
}
