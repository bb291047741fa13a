package ru.welvatec.aml.transport.log;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;

import ru.welvatec.aml.transport.exception.AmlTransportException;

/**
 * Обертка вокруг {@link Logger}, предназначенная для записи информации о процессе проверки конкретного платежа внешней системой.<br>
 * Данные, записываемые в данный лог, как правило, имеют формат, отличный от общего, и большой объем,
 * поэтому, они записываются в обход штатного механизма логгинга, задействованного в системе
 *
 * @see Logger
 * @see Level
 */
public class AmlPaymentLogger {

    /**
     * Логер для записи ошибок, происходящих в процессе логгинга основной информации, которую требуется вывести в журнал работы AML-шлюза
     */
    private static final Logger JUL;
    private static final DateTimeFormatter DATE_TIME_FORMATTER;
    /**
     * Payment ID per thread. Pooled threads keep it until detachFromCurrentThread runs, so a later
     * task on that thread would otherwise write to the previous payment's file.
     */
    private static final ThreadLocal<String> paymentIdStorage;

    static {
        JUL = Logger.getLogger(AmlPaymentLogger.class.getName());
        // Local time with milliseconds and no zone offset.
        DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");
        paymentIdStorage = new ThreadLocal<>();
    }

    private AmlPaymentLogger() { }

    /**
     * Используется при обработке платежа, для привязки ID платежа к текущему потоку
     * @param paymentId ID платежа
     */
    public static void attachToCurrentThread(String paymentId) {
        paymentIdStorage.set(paymentId);
    }

    /**
     * Используется при завершении обработки платежа
     */
    public static void detachFromCurrentThread() {
        paymentIdStorage.remove();
    }

    /**
     * Отправляет для записи в лог запись с уровнем {@link Level#FINE}.<br>
     * Лог-файл для записи данной информации определяется по ID платежа, привязанному к текущему потоку.
     */
    public static void fine(String message, Object... attrs) {
        log(Level.FINE, message, attrs);
    }

    /**
     * Отправляет для записи в определенный лог запись с уровнем {@link Level#FINE}.<br>
     * Файл для записи данной информации определяется переданным в метод идентификатором платежа
     */
    public static void fine(String paymentId, String message, Object... attrs) {
        log(Level.FINE, paymentId, null, message, attrs);
    }

    /**
     * Отправляет для записи в определенный лог запись с уровнем {@link Level#FINE}.<br>
     * Файл для записи данной информации определяется переданным в метод идентификатором платежа
     */
    public static void fine(String paymentId, Throwable exception, String message, Object... attrs) {
        log(Level.FINE, paymentId, exception, message, attrs);
    }

    /**
     * Возвращает информацию о том, логгируется ли указанный уровень
     * @param level уровень логгируемой информации
     * @return если логгируется - {@code true}, иначе {@code false}
     */
    public static boolean isLoggable(Level level) {
        return JUL.isLoggable(level);
    }

    /**
     * Отправляет для записи в лог запись с указанным уровнем.<br>
     * Лог-файл для записи данной информации определяется по ID платежа, привязанному к текущему потоку.
     */
    public static void log(Level level, String message, Object... attrs) {
        String paymentId = paymentIdStorage.get();
        // A missing or blank ID throws instead of writing to a guessed file.
        if (StringUtils.isBlank(paymentId)) {
            throw AmlTransportException.paymentNotAttachedToCurrentThread();
        }
        log(level, paymentId, null, message, attrs);
    }

    /**
     * Отправляет для записи в определенный лог запись с указанным уровнем.<br>
     * Файл для записи данной информации определяется переданным в метод идентификатором платежа
     */
    public static void log(Level level, String paymentId, Throwable exception, String message, Object... attrs) {
        // The JUL level also gates the per-payment file, so a disabled level skips formatting and
        // disk access entirely.
        if (!JUL.isLoggable(level)) {
            return;
        }
        Path logFilePath = obtainLogFilePath(paymentId);
        // The message is a format string. A literal '%' must be written as '%%', or String.format
        // throws outside the try below.
        String logRecord = "[" + LocalDateTime.now().format(DATE_TIME_FORMATTER) + "] [" + String.format(message, attrs) + "]";
        if (exception != null) {
            logRecord += "[" + System.lineSeparator() + ExceptionUtils.getStackTrace(exception) + System.lineSeparator() + "]" +
                    System.lineSeparator();
        }
        logRecord += System.lineSeparator();
        try {
            Files.createDirectories(logFilePath.getParent());
            // APPEND on its own does not create a missing file, so CREATE is added; the first record
            // never truncates, since another thread may have written the file meanwhile.
            Files.write(logFilePath, logRecord.getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            // I/O errors are only reported to JUL, so a failed write never interrupts payment
            // processing.
            JUL.log(Level.SEVERE, "Ошибка при записи подробной информации об обработке платежа в лог", e);
        }
    }

    private static Path obtainLogFilePath(String paymentId) {
        // For instanceRoot "/srv/d1" and paymentId "42", the file is
        // /srv/d1/logs/aml/payment/42.log. The ID goes into the file name unchanged.
        String instanceRoot = System.getProperties().getProperty("com.sun.aas.instanceRoot");
        if (StringUtils.isNotBlank(instanceRoot)) {
            Path domainPath = Paths.get(instanceRoot);
            String logFileName = paymentId + ".log";
            return domainPath.resolve("logs").resolve("aml").resolve("payment").resolve(logFileName);
        } else {
            // Without that property every call throws, and the exception reaches the caller rather
            // than being caught like I/O errors.
            throw AmlTransportException.unsupportedApplicationServer();
        }
    }
}
