package ru.welvatec.rc;

import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import java.net.SocketException;
import java.util.function.Function;
import java.util.function.Supplier;

import ru.welvatec.rc.exception.PbRestException;

public class PbRestUtils {

    private PbRestUtils() {}

    /**
     * Проверяет, что указанный MediaType является MediaType.APPLICATION_XML_TYPE
     * или MediaType.TEXT_XML_TYPE или их подклассом
     * @param mediaType проверяемый MediaType
     * @return true - если указанный MediaType является MediaType.APPLICATION_XML_TYPE
     * или MediaType.TEXT_XML_TYPE или их подклассом, иначе false
     */
    public static boolean isXml(MediaType mediaType) {
        return MediaType.APPLICATION_XML_TYPE.isCompatible(mediaType) || MediaType.TEXT_XML_TYPE.isCompatible(mediaType);
    }

    /**
     * Вызывает переданный {@code responseSupplier} до {@code retryLimit} раз с паузой между вызовами {@code retryDelay} мсек.
     *
     * Исключения, вызванные через {@link SocketException}, перехватываются и вызов происходит снова.
     * После сработки лимита или появлении исключения, не вызванного через {@link SocketException},
     * выбрасывается исключение {@link PbRestException}.
     *
     * @param responseSupplier необходимо метод получения нужного ответа
     * @param retryLimit лимит на количество вызовов
     * @param retryDelay задержка между вызовами в мсек
     * @return полученный ответ
     */
    public static Response sendWithRetry(Supplier<Response> responseSupplier, int retryLimit, int retryDelay) {
        // Default rule: retry only when the root cause is a SocketException or a subclass, such as
        // ConnectException.
        return sendWithRetry(responseSupplier, retryLimit, retryDelay, ex -> ex instanceof SocketException);
    }

    /**
     * Вызывает переданный {@code responseSupplier} до {@code retryLimit} раз с паузой между вызовами {@code retryDelay} мсек.
     *
     * Исключения, первопричину которых одобряет {@code exceptionChecker}, перехватываются и вызов происходит снова.
     * После сработки лимита или появлении исключения, не одобренного {@code exceptionChecker},
     * выбрасывается исключение {@link PbRestException}.
     *
     * @param responseSupplier необходимо метод получения нужного ответа
     * @param retryLimit лимит на количество вызовов
     * @param retryDelay задержка между вызовами в мсек
     * @param exceptionChecker функция определения правила перехвата исключения
     * @return полученный ответ
     */
    public static Response sendWithRetry(Supplier<Response> responseSupplier, final int retryLimit, final int retryDelay, Function<Throwable, Boolean> exceptionChecker) {
        // A non-positive delay or limit means one plain call with no retry, and its exceptions
        // escape unwrapped.
        if (retryDelay <= 0 || retryLimit <= 0) {
            return responseSupplier.get();
        }
        Exception lastException = null;
        int i = 0;
        // retryLimit counts calls, not extra retries. With limit 3 and delay 100 there are at most
        // 3 calls. A pause follows every failure, including the last, so there can be up to 300 ms
        // of sleeping before the final exception.
        while (i < retryLimit) {
            try {
                return responseSupplier.get();
            } catch (Exception e) {
                lastException = e;
                // The checker sees the innermost cause, not the wrapping client exception. With a
                // null checker every exception is retried.
                Throwable cause = obtainCause(e);
                if (exceptionChecker != null && !exceptionChecker.apply(cause)) {
                    throw new PbRestException("Ошибка при отправке запроса", e);
                }
                try {
                    // An interruption during the pause ends the loop at once with a
                    // PbRestException.
                    Thread.sleep(retryDelay);
                } catch (Exception ex) {
                    throw new PbRestException("Ошибка во время ожидания при отправке запроса", ex);
                }
            }
            i++;
        }
        throw new PbRestException("Ошибка при отправке запроса. Достигнут лимит попыток!", lastException);
    }

    private static Throwable obtainCause(Throwable exception) {
        Throwable cause = exception;
        // Stops at the last non-null cause or at a cause that refers to itself. An exception with
        // no cause is returned as is.
        while (cause.getCause() != null && cause.getCause() != cause) {
            cause = cause.getCause();
        }
        return cause;
    }

}
