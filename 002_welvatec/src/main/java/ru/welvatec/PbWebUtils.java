package ru.welvatec;

import jakarta.enterprise.context.ApplicationScoped;

/**
 * Оформление строк страниц.
 */
@ApplicationScoped
public class PbWebUtils {
	private static final String COLOR_RED = "color: red;";

	/** Стиль выделенной красным строки. */
	public String obtainColorRed() {
		return COLOR_RED;
	}
}
