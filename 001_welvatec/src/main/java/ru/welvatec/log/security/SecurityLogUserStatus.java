package ru.welvatec.log.security;

/**
 * Статус пользователя в записи журнала безопасности.
 */
public enum SecurityLogUserStatus {
	/** пользователь есть в справочнике USER */
	REGISTERED,
	/** пользователь не найден */
	UNKNOWN
}
