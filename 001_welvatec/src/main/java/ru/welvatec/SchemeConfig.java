package ru.welvatec;

/**
 * Схема работы организации: номер схемы из общей настройки SCHEME.
 */
public final class SchemeConfig {

	private SchemeConfig() {
	}

	private static boolean isScheme(String number) {
		return number.equals(GlossaryService.obtainGeneralOptionVal("SCHEME"));
	}

	public static boolean isSchemeFour() {
		return isScheme("4");
	}
}
