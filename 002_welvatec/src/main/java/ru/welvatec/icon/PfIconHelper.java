package ru.welvatec.icon;

import jakarta.faces.context.FacesContext;

/**
 * Иконки интерфейса для темы оформления сессии.
 */
public final class PfIconHelper {
	private static final String THEME_KEY = "pb-icon-theme";

	private PfIconHelper() {
	}

	/** Запоминает тему, по которой выбираются иконки. */
	public static void putTheme(FacesContext context, String theme) {
		context.getExternalContext().getSessionMap().put(THEME_KEY, theme);
	}
}
