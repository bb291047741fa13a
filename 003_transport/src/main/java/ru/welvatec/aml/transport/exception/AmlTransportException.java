/*
 * Builds the unchecked exceptions the transport layer throws, each with a fixed Russian message.
 * The constructors are protected, so code outside this package and its subclasses gets instances
 * only through the static factories; only the import-failure factory also keeps a cause.
 */
package ru.welvatec.aml.transport.exception;

import java.io.File;

import ru.welvatec.aml.transport.AmlPaymentCheckStatus;

public class AmlTransportException extends RuntimeException {

    protected AmlTransportException() { }

    protected AmlTransportException(String message) {
        super(message);
    }

    protected AmlTransportException(String message, Throwable cause) {
        super(message, cause);
    }

    public static AmlTransportException notImplemented() {
        return new AmlTransportException("Не реализовано");
    }

    public static AmlTransportException importAlreadyRunning() {
        return new AmlTransportException("Процесс импорта данных уже запущен");
    }

    /**
     * Passes e as the cause so its stack trace stays attached to the rethrown failure.
     */
    public static AmlTransportException importFatalError(Exception e) {
        return new AmlTransportException("Критическая ошибка в процессе импорта", e);
    }

    /**
     * Calls file.getPath(), so a null file throws NullPointerException instead.
     */
    public static AmlTransportException fileNotExist(File file) {
        return new AmlTransportException(String.format("Файл '%s' не найден", file.getPath()));
    }

    public static AmlTransportException unknownPaymentCheckStatus(AmlPaymentCheckStatus status) {
        // The %s format prints a null status as "null".
        return new AmlTransportException(String.format("Нечтенный статус проверки - '%s'", status));
    }

    public static AmlTransportException paymentNotAttachedToCurrentThread() {
        return new AmlTransportException("Не удалось определить ID платежа, обрабатываемого в текущем потоке");
    }

    public static AmlTransportException unsupportedApplicationServer() {
        return new AmlTransportException("Не поддерживаемый сервер приложений");
    }
}
