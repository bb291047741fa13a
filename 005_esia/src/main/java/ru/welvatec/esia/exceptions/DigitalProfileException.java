/*
 * Unchecked exception carrying a message, and optionally a cause, so callers need not declare it.
 */
package ru.welvatec.esia.exceptions;

/**
 * Проблемы с ЕСИА.
 */
public class DigitalProfileException extends RuntimeException {
    public DigitalProfileException(String message) {
        super(message);
    }

    public DigitalProfileException(String message, Throwable cause) {
        super(message, cause);
    }
}
