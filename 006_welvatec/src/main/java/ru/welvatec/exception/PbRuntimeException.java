/*
 * Each of the three constructors passes its message, its cause or both unchanged to
 * RuntimeException and adds no state beyond the serialization version.
 */
package ru.welvatec.exception;

/** Базовое непроверяемое исключение приложения. */
public class PbRuntimeException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public PbRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}

	public PbRuntimeException(String message) {
		super(message);
	}

	public PbRuntimeException(Throwable cause) {
		super(cause);
	}
}
