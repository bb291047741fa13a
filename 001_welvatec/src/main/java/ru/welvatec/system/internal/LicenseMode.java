/*
 * Reads license.mode from SystemPropertyStore on every call; null or blank means user mode.
 */
package ru.welvatec.system.internal;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

/**
 * Режим лицензирования из системной настройки license.mode: по пользователям (по умолчанию) или по
 * клиентам.
 */
@ApplicationScoped
public class LicenseMode {
	private static final String USER_MODE = "user";
	private static final String CLIENT_MODE = "client";

	@Inject
	private SystemPropertyStore propertyStore;

	public boolean isUserBased() {
		return USER_MODE.equals(mode());
	}

	public boolean isClientBased() {
		return CLIENT_MODE.equals(mode());
	}

	private String mode() {
		String mode = propertyStore.getProperty(ConfigKey.LICENSE_MODE);
		// The value is trimmed but compared case-sensitively: "client " means client mode, while
		// "Client" makes both isUserBased and isClientBased false.
		return mode == null || mode.isBlank() ? USER_MODE : mode.trim();
	}
}
