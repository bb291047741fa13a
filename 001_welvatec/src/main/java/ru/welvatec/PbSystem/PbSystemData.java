package ru.welvatec.PbSystem;

import ru.welvatec.GlossaryService;

/**
 * Общие данные системы из общих настроек.
 */
public final class PbSystemData {

	private PbSystemData() {
	}

	/** Режим МФО: общая настройка MFO_MODE = 1. */
	public static boolean getMfoMode() {
		return "1".equals(GlossaryService.obtainGeneralOptionVal("MFO_MODE"));
	}
}
