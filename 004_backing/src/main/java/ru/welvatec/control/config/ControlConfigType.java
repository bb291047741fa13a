package ru.welvatec.control.config;

/**
 * Вид настройки контроля: код списка справочника, записи которого - проверки этого вида контроля
 * (код записи - код проверки, поле SaveResults - сохранять ли результаты проверки).
 */
public enum ControlConfigType {
	AML("AMLControlConfig");

	private final String listCode;

	ControlConfigType(String listCode) {
		this.listCode = listCode;
	}

	public String getListCode() {
		return listCode;
	}
}
