package ru.welvatec.report;

/**
 * Способ показа отчета в браузере; задает значение заголовка Content-Disposition.
 */
public enum ReportsOpenType {
	/** Браузер открывает отчет сам (в новом окне, если форма отправлена в новое окно). */
	SHOW_IN_NEW_WINDOW("inline");

	private final String disposition;

	ReportsOpenType(String disposition) {
		this.disposition = disposition;
	}

	public String getDisposition() {
		return disposition;
	}
}
