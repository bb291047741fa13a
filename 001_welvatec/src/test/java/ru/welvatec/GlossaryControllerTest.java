/*
 * Unit tests for the static conversions in GlossaryController between stored text and typed
 * values. toValue turns text into the Java type named by a field type code, and toText turns a
 * value back into its stored text.
 */
package ru.welvatec;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

import org.junit.jupiter.api.Test;

class GlossaryControllerTest {

	@Test
	void storedTextComesBackInTheDeclaredType() {
		// The leading space in " 3" still yields 3, so INTEGER parsing accepts surrounding
		// whitespace.
		assertEquals(Integer.valueOf(3), GlossaryController.toValue(" 3", "INTEGER"));
		// GLOSSARY-typed text comes back as a Long, not an Integer.
		assertEquals(Long.valueOf(42), GlossaryController.toValue("42", "GLOSSARY"));
		assertEquals(Boolean.TRUE, GlossaryController.toValue("true", "BOOLEAN"));
		assertEquals(new BigDecimal("10.50"), GlossaryController.toValue("10.50", "DECIMAL"));
		assertEquals(java.sql.Date.valueOf("2026-12-16"), GlossaryController.toValue("2026-12-16", "DATE"));
		assertEquals("pbSystem/service", GlossaryController.toValue("pbSystem/service", "STRING"));
		assertEquals("7", GlossaryController.toValue("7", null), "a field without a declared type is text");
	}

	@Test
	void datesAreStoredAsIsoText() {
		// Midnight in the default zone, so the formatted day is 16 December in whatever zone the
		// test runs.
		Date day = Date.from(LocalDate.of(2026, 12, 16).atStartOfDay(ZoneId.systemDefault()).toInstant());
		assertEquals("2026-12-16", GlossaryController.toText(day));
		// A non-date value is written as its plain decimal text.
		assertEquals("1001", GlossaryController.toText(1001));
	}
}
