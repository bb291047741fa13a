/*
 * Message-only runtime exception for login failures whose text is meant to be shown to the user.
 */
package ru.welvatec.system;

import ru.welvatec.exception.PbAbstractRuntimeException;

/**
 * Ошибка входа, текст которой показывается пользователю.
 */
public class PbPublicAuthException extends PbAbstractRuntimeException {
	private static final long serialVersionUID = 1L;

	public PbPublicAuthException(String message) {
		super(message);
	}
}
