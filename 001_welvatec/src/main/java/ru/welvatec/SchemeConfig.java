/*
 * Decides which organization scheme is active by comparing a fixed number with the SCHEME general
 * option. The option is read anew on each call, and every predicate goes through isScheme.
 */
package ru.welvatec;

/**
 * Схема работы организации: номер схемы из общей настройки SCHEME.
 */
public final class SchemeConfig {

	private SchemeConfig() {
	}

	/**
	 * equals is called on the literal, so a null option value yields false instead of an
	 * exception.
	 */
	private static boolean isScheme(String number) {
		return number.equals(GlossaryService.obtainGeneralOptionVal("SCHEME"));
	}

	public static boolean isSchemeOne() {
		return isScheme("1");
	}

	public static boolean isSchemeThree() {
		return isScheme("3");
	}

	public static boolean isSchemeFour() {
		return isScheme("4");
	}

	/**
	 * This is true for both 5 and 5J, so callers of isSchemeFive also cover the legal-entity
	 * variant.
	 */
	public static boolean isSchemeFive() {
		return isScheme("5") || isSchemeFiveJudical();
	}

	/** Пятая схема для юридических лиц: SCHEME = 5J. */
	public static boolean isSchemeFiveJudical() {
		return isScheme("5J");
	}

	public static boolean isSchemeSix() {
		return isScheme("6");
	}

	public static boolean isSchemeSeven() {
		return isScheme("7");
	}

	public static boolean isSchemeNine() {
		return isScheme("9");
	}
}
