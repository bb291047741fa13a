/*
 * Exercises the collection counterparties list in a browser with JavaScript switched on, so the
 * page's own scripts enable buttons, run ajax searches and colour rows. Each action follows the
 * same cycle: act on an element, settle until background scripts finish, then take the window's
 * current page, because a click may replace the page the earlier HtmlPage reference points to. The
 * field page holds that current page and every helper reads or updates it. Each test logs in as a
 * role user whose password equals the user name, and logs out before its browser closes.
 */
package ru.welvatec.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ru.welvatec.web.BackOffice.login;
import static ru.welvatec.web.BackOffice.logout;
import static ru.welvatec.web.BackOffice.scalar;
import static ru.welvatec.web.BackOffice.settle;

import java.util.List;
import java.util.stream.Collectors;

import org.htmlunit.WebClient;
import org.htmlunit.html.DomElement;
import org.htmlunit.html.HtmlButton;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.html.HtmlTableRow;
import org.htmlunit.html.HtmlTextInput;
import org.junit.jupiter.api.Test;

/** The collection counterparties list in a browser that runs the page's scripts. */
class ClientListIT {
	private HtmlPage page;

	/**
	 * Scripts are switched back on here because BackOffice.browser() disables them; the list is
	 * opened from the menu button carrying data-code CLIENT_LIST.
	 */
	private void open(WebClient client, String user) throws Exception {
		client.getOptions().setJavaScriptEnabled(true);
		page = login(client, user, user);
		page = ((DomElement) page.getFirstByXPath("//button[@data-code='CLIENT_LIST']")).click();
		settle(client);
		page = (HtmlPage) client.getCurrentWindow().getEnclosedPage();
	}

	private void type(String field, String value) throws Exception {
		HtmlTextInput input = (HtmlTextInput) page.getElementById("contentForm:" + field);
		// type sends key events, unlike setValue, so the page's scripts react to the input and, as
		// the first test checks, enable the search button.
		input.type(value);
		settle(page.getWebClient());
	}

	private void click(String button) throws Exception {
		page = ((HtmlButton) page.getElementById("contentForm:" + button)).click();
		settle(page.getWebClient());
		page = (HtmlPage) page.getWebClient().getCurrentWindow().getEnclosedPage();
	}

	/**
	 * Rows are the tr elements of the table body with id contentForm:clients_data; an empty result
	 * is one row reading No records found.
	 */
	private List<HtmlTableRow> rows() {
		return page.getByXPath("//*[@id='contentForm:clients_data']/tr");
	}

	private List<String> texts() {
		// Runs of whitespace collapse to one space, so a row reads as its cells joined by single
		// spaces, the form the expected strings are written in.
		return rows().stream().map(row -> row.asNormalizedText().replaceAll("\\s+", " ")).collect(Collectors.toList());
	}

	private void select(String text) throws Exception {
		// Clicks the first cell of the first row containing the text, which selects that row for
		// view, edit and delete; when no row matches, the error lists the rows shown.
		for (HtmlTableRow row : rows()) {
			if (row.asNormalizedText().contains(text)) {
				row.getCell(0).click();
				settle(page.getWebClient());
				return;
			}
		}
		throw new AssertionError(text + " not in " + texts());
	}

	private boolean disabled(String button) {
		// Only the presence of the disabled attribute counts, not its value.
		return page.getElementById("contentForm:" + button).hasAttribute("disabled");
	}

	@Test
	void searchByNameOrPassportListsMatchingClientsWithMarkedInRed() throws Exception {
		try (WebClient client = BackOffice.browser()) {
			open(client, "ruk");
			assertEquals("Контрагенты", page.getElementById("pageTitle").asNormalizedText());
			assertEquals(List.of("No records found."), texts(), "an empty prefilter shows nothing");
			assertTrue(disabled("search"));
			assertEquals("Для отбора необходимо заполнить хотя бы одно из полей условий отбора.",
					page.getElementById("contentForm:searchHint").asNormalizedText());

			type("familyName", "иванов");
			assertFalse(disabled("search"));
			click("search");
			assertEquals(List.of("К-0001 Иванов Иван Иванович 4510 123456 15.03.1980 Розничные клиенты",
					"К-0002 Иванова Мария Петровна 4511 654321 01.07.1985 VIP-клиенты"), texts(), "a deleted client is not listed");
			assertEquals("color: red;", ((DomElement) page.getFirstByXPath("//tr[contains(., 'Иванова')]//span")).getAttribute("style"));

			((HtmlTextInput) page.getElementById("contentForm:familyName")).setValue("");
			type("passportNumber", "111");
			click("search");
			assertEquals(1, texts().size(), texts().toString());
			assertTrue(texts().getFirst().startsWith("К-0003 Сидоров Петр"));
			logout(page);
		}
	}

	@Test
	void viewOrEditNeedsAChosenClientAndShowsItsFields() throws Exception {
		try (WebClient client = BackOffice.browser()) {
			open(client, "ruk");
			type("nomer", "К-000");
			click("search");
			// Pressing view before any row is selected gives the message asking for a document to
			// be chosen instead of opening a card.
			click("view");
			assertTrue(page.getElementById("contentForm:messages").asNormalizedText().contains("Требуется выбрать документ"));

			select("Сидоров");
			click("edit");
			assertEquals("Физическое лицо: Сидоров Петр", page.getElementById("pageTitle").asNormalizedText());
			assertTrue(page.getElementById("contentForm:fields").asNormalizedText().contains("PassportNumber: 111222"));
			click("exit");
			select("Иванов Иван");
			click("view");
			assertEquals("Физическое лицо: Иванов Иван Иванович", page.getElementById("pageTitle").asNormalizedText());
			logout(page);
		}
	}

	@Test
	void deleteIsConfirmedByNameAndOpenOnlyToTheStepsRoles() throws Exception {
		try (WebClient client = BackOffice.browser()) {
			open(client, "collector");
			type("familyName", "Петров");
			click("search");
			select("Петров");
			assertTrue(disabled("delete"), "CollectionOperator only views active clients");
			logout(page);
		}
		try (WebClient client = BackOffice.browser()) {
			open(client, "ruk");
			type("familyName", "Петров");
			click("search");
			select("Петров");
			assertFalse(disabled("delete"));
			click("delete");
			// Delete first asks for confirmation naming the client; confirmDelete then marks
			// document 8005 as DELETED in PBDOC and the same search finds nothing.
			assertEquals("Подтвердите удаление. ФИО Петров Семен.", page.getElementById("contentForm:msgBox").asNormalizedText());
			click("confirmDelete");
			assertEquals(List.of("No records found."), texts());
			assertEquals("DELETED", scalar("SELECT STATE FROM PBDOC WHERE ID = 8005"));
			logout(page);
		}
	}
}
