package ru.welvatec.exception;

/**
 * Ошибка бизнес-логики: её текст показывается пользователю как сообщение.
 */
public class BusinessLogicException extends PbAbstractRuntimeException {
	private static final long serialVersionUID = 1L;

	/** Текст задается форматом String.format; без аргументов строка берется как есть. */
	public BusinessLogicException(String message, Object... args) {
		super(args.length == 0 ? message : String.format(message, args));
	}

	public BusinessLogicException(String message, Throwable cause) {
		super(message, cause);
	}
}
