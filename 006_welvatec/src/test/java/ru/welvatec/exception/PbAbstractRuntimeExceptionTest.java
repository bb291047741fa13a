/*
 * Checks how PbAbstractRuntimeException builds its message from a cause chain, using a small
 * subclass to construct it.
 */
package ru.welvatec.exception;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;

import org.junit.jupiter.api.Test;

class PbAbstractRuntimeExceptionTest {

    static class SaveException extends PbAbstractRuntimeException {
        SaveException(String message, Throwable e) {
            super(message, e);
        }
    }

    @Test
    void messageEndsWithRootCause() {
        Throwable chain = new RuntimeException("wrapper", new IllegalStateException("middle", new IOException("timeout")));
        // The message is the given text, then " -> ", then the message of the deepest cause;
        // "wrapper" and "middle" are skipped.
        assertEquals("Save failed -> timeout", new SaveException("Save failed", chain).getMessage());
    }

    @Test
    void blankRootCauseMessageGivesItsClassName() {
        Throwable chain = new RuntimeException("wrapper", new IOException(" "));
        // The root cause's message is a single space and counts as blank, so the cause's fully
        // qualified class name is used instead.
        assertEquals("Save failed -> java.io.IOException", new SaveException("Save failed", chain).getMessage());
    }
}
