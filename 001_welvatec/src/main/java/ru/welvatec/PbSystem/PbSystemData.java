package ru.welvatec.PbSystem;

import ru.welvatec.GlossaryService;
import ru.welvatec.PbDateUtils;

/**
 * Общие данные системы из общих настроек.
 */
public final class PbSystemData {

	private PbSystemData() {
	}

	/** Дата сервера (текущая дата без времени). */
	public static java.util.Date getServerDate() {
		return PbDateUtils.obtainCurrentDate();
	}

	/** Режим МФО: общая настройка MFO_MODE = 1. */
	public static boolean getMfoMode() {
		return "1".equals(GlossaryService.obtainGeneralOptionVal("MFO_MODE"));
	}
}
