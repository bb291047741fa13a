package ru.welvatec.system.internal;

/**
 * Тип доступа правила безопасности REST.
 */
public enum AccessLevel {
	/** без проверки */
	PUBLIC,
	/** достаточно бизнес-логина пользователя */
	SESSION,
	/** логин и пароль, заданные в правиле */
	BASIC;

	public boolean is(AccessLevel level) {
		return this == level;
	}

	public String getCode() {
		return name();
	}
}
