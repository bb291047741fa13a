/*
 * Gives subclasses a fresh browser with operator logged in before each test and closes it after,
 * and keeps the current page in the page field. Each action helper clicks a button in contentForm
 * and replaces page with the result, so helpers must be called in the order the screens are used.
 * Ids are given without the contentForm: prefix, which the helpers add themselves.
 */
package ru.welvatec.web;

import static ru.welvatec.web.BackOffice.login;

import java.util.List;
import java.util.stream.Collectors;

import org.htmlunit.WebClient;
import org.htmlunit.html.DomElement;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlTableRow;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/** The operator logged in on the main page, and the steps the screens of the clearing folder take. */
abstract class OperatorScreens {
	private WebClient client;
	/**
	 * Package-private, so subclasses can read it directly; every action helper replaces it with
	 * the page it returns.
	 */
	HtmlPage page;

	@BeforeEach
	void logIn() throws Exception {
		client = BackOffice.browser();
		page = login(client, "operator", "operator");
	}

	/** Closing the browser logs the operator out. */
	@AfterEach
	void logOut() {
		client.close();
	}

	void menu(String code) throws Exception {
		page = ((DomElement) page.getFirstByXPath("//button[@data-code='" + code + "']")).click();
	}

	List<String> rows(String tableId) {
		// The rows of a PrimeFaces table body, each with its whitespace collapsed to single spaces
		// so that text can be compared on one line.
		return page.<HtmlTableRow>getByXPath("//*[@id='contentForm:" + tableId + "_data']/tr").stream()
				.map(row -> row.asNormalizedText().replaceAll("\\s+", " ")).collect(Collectors.toList());
	}

	/** Presses the button of the table row that contains the text. */
	void inRow(String tableId, String text, String button) throws Exception {
		List<String> rows = rows(tableId);
		for (int i = 0; i < rows.size(); i++) {
			if (rows.get(i).contains(text)) {
				// The button id uses the row's position in the list, for example table:2:open for
				// the third row, so rows and ids must be in the same order.
				press(tableId + ":" + i + ":" + button);
				return;
			}
		}
		// When no row matches, every row is included in the error to show what was there.
		throw new AssertionError(text + " not in " + rows);
	}

	void press(String button) throws Exception {
		page = page.getFormByName("contentForm").getButtonByName("contentForm:" + button).click();
	}

	void type(String field, String value) {
		page.getFormByName("contentForm").getInputByName("contentForm:" + field).setValue(value);
	}

	String text(String id) {
		// Whitespace is collapsed the same way as in rows.
		return page.getElementById("contentForm:" + id).asNormalizedText().replaceAll("\\s+", " ");
	}

	String title() {
		return page.getElementById("pageTitle").asNormalizedText();
	}
}
