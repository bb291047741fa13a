/*
 * Tests the per-payment file logger. Records for an attached or explicitly named payment go to
 * logs/aml/payment/<id>.log under the directory named by the com.sun.aas.instanceRoot system
 * property. Logging fails when no payment is attached to the thread, and when that property is
 * missing. Each test gets a temporary directory as the instance root, and cleanUp detaches the
 * thread's payment and clears the property, so no state leaks between tests.
 */
package ru.welvatec.aml.transport.log;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.logging.Level;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ru.welvatec.aml.transport.exception.AmlTransportException;

class AmlPaymentLoggerTest {

    private static final String INSTANCE_ROOT = "com.sun.aas.instanceRoot";

    @TempDir
    Path domain;

    @AfterEach
    void cleanUp() {
        AmlPaymentLogger.detachFromCurrentThread();
        System.clearProperty(INSTANCE_ROOT);
    }

    @Test
    void writesRecordsOfTheAttachedPaymentToItsFile() throws Exception {
        System.setProperty(INSTANCE_ROOT, domain.toString());
        AmlPaymentLogger.attachToCurrentThread("P42");
        AmlPaymentLogger.log(Level.INFO, "checked, sum %s", 100);
        // Overload with an explicit payment id and an exception; the exception's text is expected
        // in the file after the message line.
        AmlPaymentLogger.log(Level.WARNING, "P42", new IllegalStateException("no answer"), "retry %d", 2);

        List<String> lines = Files.readAllLines(domain.resolve("logs/aml/payment/P42.log"), StandardCharsets.UTF_8);
        assertTrue(lines.get(0).endsWith("[checked, sum 100]"), lines.get(0));
        // The record line ends with an open bracket, and the exception text follows on the next
        // lines.
        assertTrue(lines.get(1).endsWith("[retry 2]["), lines.get(1));
        assertTrue(String.join("\n", lines).contains("IllegalStateException: no answer"));
    }

    @Test
    void refusesWithoutAttachedPaymentOrInstanceRoot() {
        System.setProperty(INSTANCE_ROOT, domain.toString());
        AmlTransportException noPayment = assertThrows(AmlTransportException.class,
                () -> AmlPaymentLogger.log(Level.INFO, "text"));
        assertEquals(AmlTransportException.paymentNotAttachedToCurrentThread().getMessage(), noPayment.getMessage());

        // Cleared before the second call so that the missing instance root causes the failure
        // rather than a missing payment, since that call passes the payment id explicitly.
        System.clearProperty(INSTANCE_ROOT);
        AmlTransportException noServer = assertThrows(AmlTransportException.class,
                () -> AmlPaymentLogger.log(Level.INFO, "P1", null, "text"));
        assertEquals(AmlTransportException.unsupportedApplicationServer().getMessage(), noServer.getMessage());
    }
}
