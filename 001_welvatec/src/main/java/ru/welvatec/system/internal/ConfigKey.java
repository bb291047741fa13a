package ru.welvatec.system.internal;

/**
 * Ключи системных настроек (PB_SYSTEM_PROPERTIES).
 */
public enum ConfigKey implements PropertyKey {
	/** Вход по единому токену: администраторы не входят по паролю. */
	ENABLED("pb.sso.enabled"),
	/** Причина блокировки входа в приложение; пусто - вход открыт. */
	LOGIN_BLOCK_REASON("pb.login.block-reason"),
	/** Технологический режим: true - входят только администраторы. */
	TECHNOLOGICAL_MODE("pb.technological-mode"),
	/** Режим лицензирования: user или client. */
	LICENSE_MODE("license.mode");

	private final String propertyName;

	ConfigKey(String propertyName) {
		this.propertyName = propertyName;
	}

	@Override
	public String getPropertyName() {
		return propertyName;
	}
}
