/*
 * Runtime exception for system errors; the two-argument constructor keeps the underlying cause and
 * its stack trace.
 */
package ru.welvatec.system;

import ru.welvatec.exception.PbAbstractRuntimeException;

/**
 * Системная ошибка приложения.
 */
public class PbSystemException extends PbAbstractRuntimeException {
	private static final long serialVersionUID = 1L;

	public PbSystemException(String message) {
		super(message);
	}

	public PbSystemException(String message, Throwable cause) {
		super(message, cause);
	}
}
