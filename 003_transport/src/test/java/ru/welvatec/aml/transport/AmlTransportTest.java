/*
 * Fixes transport-layer behaviour: how AmlId values are rendered for each id type, for an unknown
 * type and for null; the messages and cause set by the AmlTransportException factory methods; that
 * AmlPayment equality depends on the id alone; and the toString form of AmlCashPayment.
 */
package ru.welvatec.aml.transport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.File;

import org.junit.jupiter.api.Test;

import ru.welvatec.aml.transport.exception.AmlTransportException;

class AmlTransportTest {

    @Test
    void idIsPresentedByItsType() {
        assertEquals("Id в АБС '7'", AmlId.toPresentableString(AmlId.main("7")));
        assertEquals("Id в АБС (Альтернативный) '8'", AmlId.toPresentableString(AmlId.alt("8")));
        // A null id type still renders the value, labelled as an unknown type.
        assertEquals("Неизвестный тип Id '9'", AmlId.toPresentableString(new AmlId(null, "9")));
        assertEquals("null", AmlId.toPresentableString(null));
    }

    @Test
    void exceptionFactoriesNameTheirSubject() {
        assertEquals("Файл 'in/a.xml' не найден", AmlTransportException.fileNotExist(new File("in/a.xml")).getMessage());
        assertEquals("Нечтенный статус проверки - 'null'", AmlTransportException.unknownPaymentCheckStatus(null).getMessage());
        IllegalStateException cause = new IllegalStateException();
        assertSame(cause, AmlTransportException.importFatalError(cause).getCause());
    }

    @Test
    void paymentsAreEqualByIdAlone() {
        AmlPayment first = new AmlPayment("P1");
        AmlPayment second = new AmlPayment("P1");
        // A difference in a field other than the id must not affect equality.
        second.setReceiverNonResident(true);
        assertEquals(first, second);
        assertEquals("AmlCashPayment{idAbs='C1'}", new AmlCashPayment("C1").toString());
    }
}
