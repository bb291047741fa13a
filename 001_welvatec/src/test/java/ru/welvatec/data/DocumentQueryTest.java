/*
 * Checks that DocumentQuery.Builder produces a WHERE fragment and a parameter list that match
 * placeholder by placeholder.
 */
package ru.welvatec.data;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Date;
import java.time.LocalDate;
import java.util.List;

import org.junit.jupiter.api.Test;

class DocumentQueryTest {

	@Test
	void conditionsAndTheirParametersStayInStep() {
		DocumentQuery query = new DocumentQuery.Builder()
				.type().equal(List.of("JudicalEntity", "Account"))
				.state().notEqual("CREATED", "DELETED")
				.field("ClientId").equal(42L)
				.date().between(LocalDate.of(2026, 11, 1), LocalDate.of(2026, 11, 30))
				.field("AMLPaymentStatus").isNotNull()
				.build();
		// Each condition is joined with AND after the constant 1 = 1. A field condition becomes an
		// EXISTS over PBDOCFIELD that binds the field code first and then its values.
		assertEquals("1 = 1 AND t.CODE IN (?, ?) AND d.STATE NOT IN (?, ?)"
				+ " AND EXISTS (SELECT 1 FROM PBDOCFIELD f WHERE f.DOC_ID = d.ID AND f.CODE = ? AND f.VAL IN (?))"
				+ " AND d.DOCDATE BETWEEN ? AND ?"
				+ " AND EXISTS (SELECT 1 FROM PBDOCFIELD f WHERE f.DOC_ID = d.ID AND f.CODE = ? AND f.VAL IS NOT NULL)",
				query.getWhere());
		// The Long 42 is bound as the text "42", while between binds java.sql.Date values;
		// isNotNull binds only the field code.
		assertEquals(List.of("JudicalEntity", "Account", "CREATED", "DELETED", "ClientId", "42",
				Date.valueOf("2026-11-01"), Date.valueOf("2026-11-30"), "AMLPaymentStatus"), query.getParameters());
	}

	@Test
	void anEmptyValueListMatchesNothing() {
		DocumentQuery query = new DocumentQuery.Builder().field("ClientId").equal(List.of()).id().equal(List.of()).build();
		// An empty value list becomes 1 = 0 with no parameters at all, not even the field code, so
		// the query matches nothing instead of producing an empty IN list.
		assertEquals("1 = 1 AND 1 = 0 AND 1 = 0", query.getWhere());
		assertEquals(List.of(), query.getParameters());
	}
}
