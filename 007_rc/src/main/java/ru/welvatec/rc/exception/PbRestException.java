package ru.welvatec.rc.exception;

/**
 * Транспортная обёртка, все исключения, связанные с http-взаимодействиями,
 * должны выбрасываться или заворачиваться во внутренники транспортной библиотеки.
 */
@SuppressWarnings({"squid:MaximumInheritanceDepth"})
public class PbRestException extends RuntimeException {

    // Unchecked, so callers need no throws clause to let it pass.
    public PbRestException(String message) {
        super(message);
    }

    public PbRestException(String message, Throwable cause) {
        super(message, cause);
    }

}
