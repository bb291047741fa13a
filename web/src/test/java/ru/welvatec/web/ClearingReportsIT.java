/*
 * Forms the clearing reports over the seeded payments through the operator screens and compares
 * whole rendered rows against hand-worked figures, with amounts grouped by spaces and a decimal
 * comma and shares with a point. Each report is opened from its menu code, filtered with type,
 * choose and tick, and run with the search button. The details, view, back and exit buttons move
 * between the summary, detail views and payment cards. Filter values stay on the page between
 * searches within a test, so each later search narrows or resets what earlier lines set. One test
 * briefly changes a seeded payment in the database and restores it in a finally block.
 */
package ru.welvatec.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ru.welvatec.web.BackOffice.update;

import java.util.List;

import org.htmlunit.html.HtmlCheckBoxInput;
import org.htmlunit.html.HtmlLabel;
import org.junit.jupiter.api.Test;

/** The clearing reports over the seeded payments, as the operator forms them; the figures are worked out by hand. */
class ClearingReportsIT extends OperatorScreens {
	/**
	 * Expected summary row for ООО «Ромашка», shared by the turnover searches whose filters keep
	 * it: its two turnovers 220 000 and 50 000, its clearing and settlement accounts and the
	 * details link.
	 */
	private static final String ROMASHKA = "ООО «Ромашка» 7701000001 220 000,00 50 000,00 30424810000000001001 30109810000000001001 Подробно";

	/**
	 * Selects, in the contentForm select named by field, the option whose visible text is the
	 * label; an empty label picks the blank option, which is how filters are cleared near the end
	 * of thirdPartyCollateralAndItsDetails.
	 */
	private void choose(String field, String label) {
		page.getFormByName("contentForm").getSelectByName("contentForm:" + field).getOptionByText(label).setSelected(true);
	}

	/**
	 * Finds the checkbox through its label: the first label whose for attribute starts with the
	 * field's id and a colon and whose whitespace-normalised text equals the label. It only ever
	 * ticks, so boxes ticked earlier in a test stay ticked; when no label matches, box is null and
	 * the next line throws a NullPointerException.
	 */
	private void tick(String field, String label) {
		HtmlLabel box = page.getFirstByXPath("//label[starts-with(@for, 'contentForm:" + field + ":') and normalize-space(.)='" + label + "']");
		((HtmlCheckBoxInput) page.getElementById(box.getForAttribute())).setChecked(true);
	}

	@Test
	void clientTurnoverKeepsClientsWhoseTurnoversDiffer() throws Exception {
		menu("CLIENT_TURNOVER");
		assertEquals(List.of("No records found."), rows("summary"), "the report starts empty until it is formed");
		press("search");
		assertEquals(List.of(ROMASHKA, "Global Trade Ltd 180 000,00 90 000,00 30425840000000001004 30111840000000001004 Подробно"),
				rows("summary"), "ООО «Вектор» has equal turnovers");
		inRow("summary", "Ромашка", "details");
		assertEquals(List.of("В-1", "В-2", "К-1", "И-1"), rows("payments").stream().map(row -> row.split(" ")[0]).toList());
		press("exit");

		// With a threshold of 2, Ромашка stays (220 000 / 50 000 = 4.4) while Global Trade drops
		// out (180 000 / 90 000 = exactly 2), so only ratios strictly above the threshold pass.
		type("differs", "2");
		press("search");
		assertEquals(List.of(ROMASHKA), rows("summary"), "a ratio of exactly 2 is not above 2");

		type("differs", "1");
		// Back at threshold 1, a minimum of 200 000 keeps Ромашка, whose 220 000 reaches it, and
		// drops Global Trade, whose two turnovers are both below it.
		type("minSum", "200000");
		press("search");
		assertEquals(List.of(ROMASHKA), rows("summary"));

		// The minimum is emptied so that only the date range set below applies, and no seeded
		// payment falls within it.
		type("minSum", "");
		type("dateFrom", "01.01.2026");
		type("dateTo", "31.01.2026");
		press("search");
		assertEquals(List.of("No records found."), rows("summary"));
	}

	@Test
	void thirdPartyCollateralAndItsDetails() throws Exception {
		menu("THIRD_PARTY_COLLATERAL");
		press("search");
		assertEquals(List.of("ООО «Ромашка» 7701000001 220 000,00 3 100.00 Подробно", "Global Trade Ltd 180 000,00 1 100.00 Подробно"),
				rows("summary"));

		inRow("summary", "Ромашка", "details");
		assertEquals("Детализация: ООО «Ромашка»", title());
		assertEquals(List.of("ООО «Альфа» 7710000010 100 000,00 Подробно", "Deutsche Handel GmbH 100 000,00 Подробно",
				"ИП Петров 771000000030 20 000,00 Подробно"), rows("related"));
		// Opening Петров's details and then Альфа's nests the views: back returns from Альфа's
		// figures, with its 45.00 share of incoming payments, to Петров's, which the following
		// assertions check.
		inRow("related", "Петров", "details");
		inRow("related", "Альфа", "details");
		assertTrue(text("viewMap").contains("% за период суммы входящих платежей от контрагента от общей суммы входящих платежей: 45.00"),
				text("viewMap"));
		press("back");
		assertTrue(text("viewMap").startsWith("Наименование контрагента: ИП Петров ИНН контрагента: 771000000030"
				+ " Общая сумма входящих платежей от контрагента: 20000.00 Количество входящих платежей от контрагента: 1"), text("viewMap"));
		assertEquals(3, rows("payments").size());
		inRow("payments", "В-1", "view");
		assertEquals("Входящий платеж №В-1", title());
		assertEquals("Плательщик: ООО «Альфа»; ИНН: 7710000010", text("senderHeader"));
		press("exit");
		assertEquals("Детализация: ООО «Ромашка»", title(), "the card returns to the page it was opened from");
		press("exit");
		assertEquals("Отчет по вх. обеспечению", title());
		inRow("summary", "Global", "details");
		assertTrue(text("viewMap").startsWith("Наименование: Global Trade Ltd"), "each row opens with its own figures: " + text("viewMap"));
		press("exit");

		// Restricting to senders that are clients of the participant leaves Ромашка with only the
		// payment from its client ООО «Альфа»: 100 000, one payment, 45.00.
		choose("isPayerClientCode", "Отправитель является клиентом УК");
		press("search");
		assertEquals(List.of("ООО «Ромашка» 7701000001 100 000,00 1 45.00 Подробно"), rows("summary"));
		choose("isParticipantCredOrgCode", "УК не является КО");
		press("search");
		assertEquals(List.of("ООО «Ромашка» 7701000001 100 000,00 1 45.00 Подробно"), rows("summary"), "both filters apply");
		// Clearing the payer filter and asking for participants that are credit organisations
		// leaves no rows at all.
		choose("isPayerClientCode", "");
		choose("isParticipantCredOrgCode", "УК является КО");
		press("search");
		assertEquals(List.of("No records found."), rows("summary"));
	}

	@Test
	void thirdPartyCollateralSkipsACounterpartyFoundNowhere() throws Exception {
		menu("THIRD_PARTY_COLLATERAL");
		// Points payment 5001's sender at an id that matches nothing, then puts back the seeded
		// 3001 in finally before any assertion, so a failing search never leaves the changed
		// sender for later tests; the report must still render both participants.
		update("UPDATE PBDOCFIELD SET VAL = '9999' WHERE DOC_ID = 5001 AND CODE = 'IdSender'");
		try {
			press("search");
		} finally {
			update("UPDATE PBDOCFIELD SET VAL = '3001' WHERE DOC_ID = 5001 AND CODE = 'IdSender'");
		}
		assertEquals("Отчет по вх. обеспечению", title());
		assertEquals(2, rows("summary").size(), rows("summary").toString());
	}

	@Test
	void paymentsBySettlementCentreAndCountry() throws Exception {
		menu("PAYMENTS_BY_RK");
		press("search");
		assertEquals(List.of("Великобритания Global Trade Ltd 180 000,00 1 45.00 90 000,00 1 54.00 Подробно",
				"Великобритания ООО «Ромашка» 7701000001 0,00 0 0 27 000,00 1 16.00 Подробно",
				"Германия ООО «Ромашка» 7701000001 100 000,00 1 25.00 50 000,00 1 30.00 Подробно",
				"Россия ООО «Ромашка» 7701000001 120 000,00 2 30.00 0,00 0 0 Подробно"), rows("summary"));

		inRow("summary", "Германия", "details");
		assertTrue(text("viewMap").endsWith("Список клиринговых счетов: 30424810000000001001 Список расчетных счетов: 30109810000000001001"),
				text("viewMap"));
		assertEquals(List.of("В-2", "И-1"), rows("payments").stream().map(row -> row.split(" ")[0]).toList());
		press("exit");

		// With only the north-western centre ticked, Global Trade is the single row and each of
		// its shares becomes 100.00.
		tick("listRK", "РЦ «Северо-Западный»");
		press("search");
		assertEquals(List.of("Великобритания Global Trade Ltd 180 000,00 1 100.00 90 000,00 1 100.00 Подробно"), rows("summary"));
		// This tick adds Центральный to the centre already ticked rather than replacing it, and
		// choosing Ромашка as participant leaves its three country rows.
		tick("listRK", "РЦ «Центральный»");
		choose("clearingParticipantId", "ООО «Ромашка»");
		press("search");
		assertEquals(3, rows("summary").size(), rows("summary").toString());

		// Narrowing to a single day leaves only К-2, so Ромашка's row for Великобритания remains
		// with 100.00 of the outgoing side.
		type("dateFrom", "08.12.2026");
		type("dateTo", "08.12.2026");
		press("search");
		assertEquals(List.of("Великобритания ООО «Ромашка» 7701000001 0,00 0 0 27 000,00 1 100.00 Подробно"), rows("summary"),
				"К-2 alone: its sender is the client");
	}

	@Test
	void paymentsWithNonResidentsByCurrency() throws Exception {
		menu("PAYMENTS_NON_RESIDENTS");
		press("search");
		assertEquals(List.of("EUR 1 1 000,00 1 500,00", "USD 1 2 000,00 2 1 300,00"), rows("currencies"), "roubles are no currency here");
		assertEquals(List.of("В-2", "В-3", "И-1", "И-2", "К-2"), rows("payments").stream().map(row -> row.split(" ")[0]).toList());
		inRow("payments", "И-2", "view");
		assertEquals("Исходящий платеж №И-2", title());
		assertEquals("1 000,00 USD", text("sum"));
		press("exit");
		assertEquals("Отчет по нерезидентам", title());
	}
}
