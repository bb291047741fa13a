package ru.welvatec.exception;

/**
 * Данные документа не подходят ни под один вариант обработки: текст показывается пользователю.
 */
public class InconsistentDataException extends BusinessLogicException {
	private static final long serialVersionUID = 1L;

	public InconsistentDataException(String message) {
		super(message);
	}
}
