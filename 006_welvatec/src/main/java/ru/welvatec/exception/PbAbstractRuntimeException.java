package ru.welvatec.exception;

import jakarta.ejb.ApplicationException;

import ru.welvatec.PbStringUtils;

/**
 * The EJB container rolls back the transaction on this exception and hands it to the caller
 * unwrapped.
 */
@ApplicationException(rollback = true)
public abstract class PbAbstractRuntimeException extends PbRuntimeException {
	private static final long serialVersionUID = 1L;

	protected PbAbstractRuntimeException(String message, Throwable e) {
		super(buildMessage(message, e), e);
	}

	protected PbAbstractRuntimeException(String message) {
		super(message);
	}

	public PbAbstractRuntimeException(Throwable e) {
		super(e);
	}

	/**
	 * Appends the message of the root cause (or its class name, if the message is blank) to the given message.
	 */
	private static String buildMessage(String message, Throwable e) {
		String ret = message;
		if (e != null) {
			Throwable realCause = obtainCause(e);
			// For example, "Save failed" with cause "timeout" gives "Save failed -> timeout"; a
			// null message becomes "null -> ...".
			ret += " -> " + (PbStringUtils.isBlank(realCause.getMessage()) ? realCause.getClass().getName()
					: realCause.getMessage());
		}
		return ret;
	}

	/**
	 * The innermost cause of the given exception; an exception with no cause is returned as is.
	 */
	public static Throwable obtainCause(Throwable e) {
		Throwable cause = e;
		while (cause.getCause() != null && cause.getCause() != cause) {
			cause = cause.getCause();
		}
		return cause;
	}
}
