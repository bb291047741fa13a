/*
 * Tests the JAXB binding of the ESIA pension-reference DTO, the money adapter's text conversion
 * and the console output of Main. The first test builds an entry through ObjectFactory and
 * marshals it. It then rewrites the amount in that XML and unmarshals the result, checking the
 * namespace, the name and the rounded amount. The second test calls MoneyAdapter directly. The
 * third redirects System.out around Main.main and puts it back afterwards.
 */
package ru.welvatec.esia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBElement;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

import javax.xml.transform.stream.StreamSource;

import org.junit.jupiter.api.Test;

import ru.welvatec.esia.adapters.MoneyAdapter;
import ru.welvatec.esia.dto.DTOEsiaPensionReferenceEntry;
import ru.welvatec.esia.dto.ObjectFactory;

class EsiaDtoJaxbTest {

    /**
     * Namespace expected on the unmarshalled element's name.
     */
    private static final String NS = "urn:welvatec-ru:pbdto:esia.v1.0";

    @Test
    void pensionReferenceMarshalsAndUnmarshalsThroughObjectFactory() throws Exception {
        JAXBContext context = JAXBContext.newInstance(ObjectFactory.class);
        ObjectFactory factory = new ObjectFactory();
        DTOEsiaPensionReferenceEntry entry = factory.createDTOEsiaPensionReferenceEntry();
        entry.setLastName("Иванов");
        entry.setSokhranennyiRazmer(new BigDecimal("1500.5"));

        StringWriter xml = new StringWriter();
        // The entry is marshalled inside the factory's element wrapper, which gives the root
        // element the name PensionReferenceEntry that is checked next.
        context.createMarshaller().marshal(factory.createPensionReferenceEntry(entry), xml);
        assertTrue(xml.toString().contains("PensionReferenceEntry"), xml.toString());
        assertTrue(xml.toString().contains(">1500.5<"), xml.toString());

        // A comma amount from outside comes back with two digits, rounded half up.
        String incoming = xml.toString().replace(">1500.5<", ">12,345<");
        // Unmarshalling with a declared type returns a JAXBElement, so the element's namespace can
        // be checked as well as its value.
        JAXBElement<DTOEsiaPensionReferenceEntry> read = context.createUnmarshaller()
                .unmarshal(new StreamSource(new StringReader(incoming)), DTOEsiaPensionReferenceEntry.class);
        assertEquals(NS, read.getName().getNamespaceURI());
        assertEquals("Иванов", read.getValue().getLastName());
        // "12,345" is read as 12.345, and the third decimal 5 rounds up to 12.35;
        // BigDecimal.equals also compares scale, so the value must come back with exactly two
        // digits.
        assertEquals(new BigDecimal("12.35"), read.getValue().getSokhranennyiRazmer());
    }

    @Test
    void moneyAdapterRejectsTextAndTreatsEmptyAsNull() {
        // An empty string maps to null instead of failing.
        assertNull(MoneyAdapter.toObject(""));
        // Output is in plain notation, so 1E+3 is written as 1000 and not in exponent form.
        assertEquals("1000", MoneyAdapter.toString(new BigDecimal("1E+3")));
        // The input is not trimmed, so a single leading space is enough to make parsing throw.
        assertThrows(RuntimeException.class, () -> MoneyAdapter.toObject(" 12,3"));
    }

    @Test
    void mainPrintsItsLine() {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
        try {
            Main.main(new String[0]);
        } finally {
            // Restoring in finally keeps a failing main from leaving later tests writing into the
            // buffer.
            System.setOut(out);
        }
        // trim drops any trailing line separator, whose form depends on the platform.
        assertEquals("Hello world!", buffer.toString(StandardCharsets.UTF_8).trim());
    }
}
