package ru.welvatec.icon;

import jakarta.faces.context.FacesContext;

/**
 * Иконки интерфейса для темы оформления сессии.
 */
public final class PfIconHelper {
	private static final String THEME_KEY = "pb-icon-theme";

	private PfIconHelper() {
	}

	/** Иконка PrimeIcons по коду записи справочника иконок, например "wallet" - "pi pi-wallet". */
	public static IconDefinition obtainIconDefinition(String code) {
		return new IconDefinition("pi pi-" + code);
	}

	/** Запоминает тему, по которой выбираются иконки. */
	public static void putTheme(FacesContext context, String theme) {
		context.getExternalContext().getSessionMap().put(THEME_KEY, theme);
	}

	/** Описание иконки: CSS-классы. */
	public static class IconDefinition {
		private final String icon;

		IconDefinition(String icon) {
			this.icon = icon;
		}

		public String getIcon() {
			return icon;
		}
	}
}
