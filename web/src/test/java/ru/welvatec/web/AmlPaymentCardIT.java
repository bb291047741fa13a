/*
 * Integration tests that drive the AML payment card through the operator screens and then check
 * the database through BackOffice.scalar and update. Most tests open a payment from a report, act
 * on its card and compare titles, displayed fields and rows in PBDOCFIELD, PBDOCLOG or PBGLOSSARY.
 * Tests that change shared data put it back: the edit-rights test does so in finally, and the save
 * test deletes the glossary record it created. Calculation reports are checked as plain text taken
 * from the returned DOCX.
 */
package ru.welvatec.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ru.welvatec.web.BackOffice.scalar;
import static ru.welvatec.web.BackOffice.update;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.htmlunit.Page;
import org.junit.jupiter.api.Test;

/** The AML payment card, opened from the clearing reports as the operator opens it. */
class AmlPaymentCardIT extends OperatorScreens {

	/** Opens the payment of the non-residents report by its number. */
	private void openNonResidentPayment(String number) throws Exception {
		menu("PAYMENTS_NON_RESIDENTS");
		press("search");
		inRow("payments", number, "view");
	}

	/**
	 * Reads one stored field of a document; the tests compare the result with strings.
	 */
	private static Object field(long docId, String code) throws Exception {
		return scalar("SELECT VAL FROM PBDOCFIELD WHERE DOC_ID = ? AND CODE = ?", docId, code);
	}

	@Test
	void cardShowsParticipantsAccountsBanksAndStatus() throws Exception {
		// Payment И-1 is document 5101, as the confirm test below shows.
		openNonResidentPayment("И-1");
		assertEquals("Исходящий платеж №И-1", title());
		assertEquals("Плательщик: ООО «Ромашка»; ИНН: 7701000001", text("senderHeader"));
		assertEquals("Получатель: Deutsche Handel GmbH", text("receiverHeader"));
		assertEquals("30109810000000001001", text("senderAccount"));
		assertEquals("АО «Демобанк», Москва", text("senderBank"), "an internal account is in our bank (ORG_BIC in BankList)");
		assertEquals("500,00 EUR", text("sum"));
		assertEquals("Остановлен", text("status"));

		// The payments В-4 and И-3 are reached through the client turnover report, and they cover
		// bank lookup on cards without an account.
		menu("CLIENT_TURNOVER");
		type("differs", "0");
		press("search");
		inRow("summary", "Вектор", "details");
		inRow("payments", "В-4", "view");
		assertEquals("Deutsche Bank AG, Frankfurt am Main", text("receiverBank"), "without an account DEUTDEFF is found as DEUTDEFFXXX");
		// Exit goes back to the same payments table, so И-3 is opened from it directly.
		press("exit");
		inRow("payments", "И-3", "view");
		assertEquals("ПАО Сбербанк, Москва", text("senderBank"), "without an account nine digits are looked up in BankList");
	}

	@Test
	void confirmMovesTheStatusLogsTheCommentAndReturnsToTheReport() throws Exception {
		openNonResidentPayment("И-1");
		// The comment is typed before confirming so that the confirm step logs it.
		page.getFormByName("contentForm").getTextAreaByName("contentForm:comment").setText("документы представлены");
		press("confirm");
		assertEquals("Отчет по нерезидентам", title());
		assertEquals("7016", field(5101, "AMLPostCheckStatus"));
		// The newest log row without a field code holds the comment, as opposed to rows that
		// record field changes.
		assertEquals("документы представлены", scalar("SELECT COMMENTTEXT FROM PBDOCLOG WHERE DOC_ID = 5101 AND FIELDCODE IS NULL"
				+ " ORDER BY ID DESC LIMIT 1"));
		// Confirming also creates exactly one Comment document whose Parent field points to
		// payment 5101.
		assertEquals(1L, ((Number) scalar("SELECT COUNT(*) FROM PBDOC d JOIN PBDOCTYPE t ON t.ID = d.DOCTYPE_ID"
				+ " JOIN PBDOCFIELD p ON p.DOC_ID = d.ID AND p.CODE = 'Parent' AND p.VAL = '5101' WHERE t.CODE = 'Comment'")).longValue());

		openNonResidentPayment("К-2");
		press("confirm");
		// Payment К-2 is document 5202; confirming it changes AMLCheckStatus, not
		// AMLPostCheckStatus.
		assertEquals("7026", field(5202, "AMLCheckStatus"), "a bank-correspondent payment is decided on the check status that its card reads");
	}

	@Test
	void dataErrorOfABankCorrespondentPaymentIsDecidedOnlyWithEditRights() throws Exception {
		// Kept so that finally can restore the original value.
		Object status = field(5202, "AMLCheckStatus");
		update("UPDATE PBDOCFIELD SET VAL = '7025' WHERE DOC_ID = 5202 AND CODE = 'AMLCheckStatus'");
		// The edit right is removed only while the card loads; the assertions below read the page
		// that was rendered without that right, after the data has been restored.
		update("UPDATE PBSTATEROLE SET CANEDIT = FALSE WHERE STATE_ID = 15 AND ROLENAME = 'ClearingOperator'");
		try {
			openNonResidentPayment("К-2");
		} finally {
			update("UPDATE PBSTATEROLE SET CANEDIT = TRUE WHERE STATE_ID = 15 AND ROLENAME = 'ClearingOperator'");
			update("UPDATE PBDOCFIELD SET VAL = ? WHERE DOC_ID = 5202 AND CODE = 'AMLCheckStatus'", status);
		}
		assertEquals("Ошибка данных", text("status"));
		assertNull(page.getElementById("contentForm:confirm"), "no confirmation without the right to edit");
		assertNull(page.getElementById("contentForm:reject"), "no rejection without the right to edit");
	}

	@Test
	void takenTaskIsRejectedAndItsClientMarked() throws Exception {
		openNonResidentPayment("И-2");
		// Taking the task also stores the current operator's user ID as responsible.
		press("takeTask");
		assertEquals("В работе", text("status"));
		assertNull(page.getElementById("contentForm:takeTask"), "a taken task is not taken again");
		assertEquals(String.valueOf(scalar("SELECT ID FROM PBUSERENT WHERE USERNAME = 'operator'")), field(5102, "AMLResponsible"));

		// Rejecting with marking also sets AMLMarked on document 1004.
		press("rejectAndMark");
		assertEquals("Отчет по нерезидентам", title());
		assertEquals("7017", field(5102, "AMLPostCheckStatus"));
		assertEquals("true", field(1004, "AMLMarked"));
	}

	@Test
	void saveStoresTheCardAndTheAddedClearingParticipant() throws Exception {
		menu("THIRD_PARTY_COLLATERAL");
		press("search");
		inRow("summary", "Ромашка", "details");
		inRow("payments", "К-1", "view");
		// An empty table shows a single row with the empty message.
		assertEquals(List.of("No records found."), rows("contragentParticipants"));
		press("addParticipants");
		press("save");
		assertTrue(text("messages").contains("Платеж сохранен"));
		press("save");
		assertTrue(text("messages").contains("Платеж сохранен"), "saved again after the participant was added");
		// Exactly one record links INN 771000000030 to participant 1001, so the second save did
		// not store the participant twice.
		assertEquals(1L, ((Number) scalar("SELECT COUNT(*) FROM PBGLOSSARY g JOIN PBGLOSSARYFIELD i ON i.GLOSSARY_ID = g.ID"
				+ " AND i.FIELDCODE = 'INN' AND i.VAL = '771000000030' JOIN PBGLOSSARYFIELD p ON p.GLOSSARY_ID = g.ID"
				+ " AND p.FIELDCODE = 'ClearingParticipantId' AND p.VAL = '1001' WHERE g.LISTCODE = 'ClearingParticipantClients'")).longValue());
		press("exit");
		assertEquals("Детализация: ООО «Ромашка»", title());
		// the third-party report counts ИП Петров as a client of ООО «Ромашка» from now on: the record goes
		update("DELETE FROM PBGLOSSARY WHERE LISTCODE = 'ClearingParticipantClients' AND ID IN"
				+ " (SELECT GLOSSARY_ID FROM PBGLOSSARYFIELD WHERE FIELDCODE = 'INN' AND VAL = '771000000030')");
	}

	@Test
	void calculationReportIsADocxWithThePaymentsFigures() throws Exception {
		openNonResidentPayment("И-2");
		// The posted payment И-2 offers only the offline calculation.
		String document = calculationReport("calcOffline");
		assertTrue(document.contains("Расчет по платежу №И-2 от 05.12.2026"), document);
		// With the markup removed, each label runs straight into its value with nothing between
		// them.
		assertTrue(document.contains("Сумма в рублях90 000,00"), document);
		assertTrue(document.contains("Сумма не меньше порогаНет"), document);
		assertTrue(document.contains("В санкционном спискеДа"), document);
		assertNull(page.getElementById("contentForm:calcOnline"), "a posted payment has no online calculation");
	}

	@Test
	void profilesOfClientAndBankCorrespondentOpenInTheFlowAndItsCalculationReport() throws Exception {
		openNonResidentPayment("К-2");
		press("senderProfile");
		assertEquals("Юридическое лицо: ООО «Ромашка»", title());
		press("exit");
		press("bankCorrProfile");
		assertEquals("Юридическое лицо: Банк «Север»", title());
		assertEquals("Вкладка: BankCorrespondent", text("tab"));

		press("exit");
		// Payment К-2 offers the online calculation.
		String document = calculationReport("calcOnline");
		assertTrue(document.contains("Вид проверкиПроверка платежа банка-корреспондента"), document);
		assertTrue(document.contains("Сумма в рублях27 000,00"), document);
	}

	/** Presses the calculation button; the answer is a DOCX, whose word/document.xml is returned without its markup. */
	private String calculationReport(String button) throws Exception {
		// The click returns a non-HTML page, whose raw response is read below.
		Page report = page.getFormByName("contentForm").getButtonByName("contentForm:" + button).click();
		assertEquals("application/vnd.openxmlformats-officedocument.wordprocessingml.document", report.getWebResponse().getContentType());
		// A DOCX file is a ZIP archive, and its entries are scanned for the main document part.
		try (ZipInputStream zip = new ZipInputStream(report.getWebResponse().getContentAsStream())) {
			for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
				if (entry.getName().equals("word/document.xml")) {
					ByteArrayOutputStream xml = new ByteArrayOutputStream();
					zip.transferTo(xml);
					// Removing every tag joins the text runs without separators.
					return xml.toString(StandardCharsets.UTF_8).replaceAll("<[^>]+>", "");
				}
			}
		}
		// Reached only if the archive has no word/document.xml, which fails the test.
		throw new AssertionError("no word/document.xml");
	}
}
