/*
 * Logs in through HtmlUnit and checks the main page: the menu for each role, the startup item,
 * global search with its suggestions, the theme cookie, announcements, the forced change of a
 * temporary password, error pages and links to documents. The private helpers read page elements
 * by id or CSS class, click buttons found by name or data-code, and post the autocomplete's ajax
 * request by hand. Tests that change an option, a user row or the schema undo it in a finally
 * block so the other tests see the usual data. Each browser is closed by try-with-resources, and
 * most tests also log out explicitly.
 */
package ru.welvatec.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ru.welvatec.web.BackOffice.isMainPage;
import static ru.welvatec.web.BackOffice.login;
import static ru.welvatec.web.BackOffice.logout;
import static ru.welvatec.web.BackOffice.option;
import static ru.welvatec.web.BackOffice.update;
import static ru.welvatec.web.BackOffice.url;

import java.net.URL;
import java.util.List;
import java.util.stream.Collectors;

import org.htmlunit.HttpMethod;
import org.htmlunit.WebClient;
import org.htmlunit.WebRequest;
import org.htmlunit.html.DomElement;
import org.htmlunit.html.HtmlCheckBoxInput;
import org.htmlunit.html.HtmlForm;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.util.NameValuePair;
import org.junit.jupiter.api.Test;

class MainPageIT {

	/** What pb.everyRequestActions does on the main page: the current menu item's flow opens. */
	private static HtmlPage enter(HtmlPage main) throws Exception {
		// Returns the page that the click loads, which is the opened flow or, on failure, an error
		// page or the main page with a message.
		return main.getFormByName("contentForm").getButtonByName("contentForm:enter").click();
	}

	private static List<String> texts(HtmlPage page, String cssClass) {
		// contains() matches part of the class attribute, so an element with a longer class name
		// that starts with the same text is also listed; results come in document order.
		return page.getByXPath("//*[contains(@class,'" + cssClass + "')]").stream()
				.map(e -> ((DomElement) e).asNormalizedText()).collect(Collectors.toList());
	}

	private static String title(HtmlPage page) {
		DomElement title = page.getElementById("pageTitle");
		// Null when the page has no title element, for example the main page itself.
		return title == null ? null : title.asNormalizedText();
	}

	private static HtmlPage openItem(HtmlPage page, String code) throws Exception {
		// Menu buttons are found by data-code rather than by their label; a missing code throws
		// NullPointerException on the click.
		DomElement button = page.getFirstByXPath("//button[@data-code='" + code + "']");
		return button.click();
	}

	@Test
	void menuShowsWhatTheRolesAllowInOrder() throws Exception {
		try (WebClient client = BackOffice.browser()) {
			HtmlPage admin = login(client, "admin", "admin");
			assertTrue(isMainPage(admin));
			// The list is compared in full and in order, so a new, removed or moved item changes
			// the result.
			assertEquals(List.of("Глобальный поиск", "Сервис", "Справка по клирингу", "Справочник клиентов",
					"Клиенты участников клиринга", "Справочник 3-х лиц", "Отчет по оборотам клиентов",
					"Отчет по вх. обеспечению", "Отчет по РК и странам", "Отчет по нерезидентам", "Контрагенты"), texts(admin, "pb-menu-item"));
			// A folder is hidden when its only item needs a module that is not licensed, so the
			// word is nowhere on the page.
			assertFalse(admin.asNormalizedText().contains("Анализ"), "a folder whose only item needs an unpaid module");
			logout(admin);
		}
		try (WebClient client = BackOffice.browser()) {
			HtmlPage operator = login(client, "operator", "operator");
			// operator sees admin's list without Сервис and Контрагенты.
			assertEquals(List.of("Глобальный поиск", "Справка по клирингу", "Справочник клиентов",
					"Клиенты участников клиринга", "Справочник 3-х лиц", "Отчет по оборотам клиентов",
					"Отчет по вх. обеспечению", "Отчет по РК и странам", "Отчет по нерезидентам"), texts(operator, "pb-menu-item"));
			logout(operator);
		}
	}

	@Test
	void startupItemOpensAndItemsOpenTheirFlows() throws Exception {
		try (WebClient client = BackOffice.browser()) {
			// as in a browser: the main page opens the startup item by itself
			client.getOptions().setJavaScriptEnabled(true);
			// Script errors are ignored so that they do not fail the login.
			client.getOptions().setThrowExceptionOnScriptError(false);
			// admin's MenuPreferred is the clearing help, whose address carries ?topic=clearing
			login(client, "admin", "admin");
			// BackOffice.settle is called before the page in the current window is read.
			BackOffice.settle(client);
			HtmlPage help = (HtmlPage) client.getCurrentWindow().getEnclosedPage();
			// Scripts are switched off again, so the rest of the test runs without them.
			client.getOptions().setJavaScriptEnabled(false);
			assertEquals("Сервисная страница", title(help));
			// The query parameter of the item's address appears as a parameter element on the
			// page.
			assertEquals(List.of("topic=clearing"), texts(help, "pb-parameter"));
			assertEquals("Демосистема", help.getElementById("mainForm:tabHeader").asNormalizedText());

			HtmlPage service = openItem(help, "SERVICE");
			assertEquals("Сервисная страница", title(service));
			// The same service page opened from its own menu item shows no parameters.
			assertTrue(texts(service, "pb-parameter").isEmpty());

			HtmlPage left = service.getFormByName("contentForm").getButtonByName("contentForm:exit").click();
			assertNotNull(left.getElementById("contentForm:enter"), "leaving the flow returns to the main page");
			logout(left);
		}
		try (WebClient client = BackOffice.browser()) {
			// operator has no preferred item, so entering opens the first menu item.
			HtmlPage search = enter(login(client, "operator", "operator"));
			assertEquals("Глобальный поиск", title(search), "without a preferred item the first one opens");
			logout(search);
		}
	}

	@Test
	void globalSearchOpensWithTheQueryAndOffersEarlierOnes() throws Exception {
		try (WebClient client = BackOffice.browser()) {
			HtmlPage page = enter(login(client, "admin", "admin"));
			// Each search is submitted from the page the previous search returned, so both queries
			// end up among the earlier queries.
			for (String query : new String[] {"Платежи Иванова", "Счета ООО Ромашка"}) {
				HtmlForm form = page.getFormByName("mainForm");
				form.getInputByName("mainForm:gsInput_input").setValue(query);
				page = form.getButtonByName("mainForm:gsSearch").click();
				assertEquals("Глобальный поиск", title(page));
				assertEquals(query, page.getElementById("contentForm:inputText").asNormalizedText());
			}
			String suggestions = suggest(client, page, "ИВАН");
			// Typing upper case "ИВАН" still finds the earlier "Платежи Иванова" query, while the
			// query about Ромашка is left out.
			assertTrue(suggestions.contains("Платежи Иванова") && !suggestions.contains("Ромашка"), suggestions);

			HtmlPage cleared = page.getFormByName("mainForm").getButtonByName("mainForm:gsClear").click();
			assertEquals("", cleared.getFormByName("mainForm").getInputByName("mainForm:gsInput_input").getValue());
			logout(cleared);
		}
		// With GlobalSearchActive at 0, both the search field and its menu item disappear; the
		// finally block sets it back to 1.
		option("GlobalSearchActive", "0");
		try (WebClient client = BackOffice.browser()) {
			HtmlPage page = login(client, "admin", "admin");
			assertNull(page.getElementById("mainForm:gsInput_input"));
			assertFalse(texts(page, "pb-menu-item").contains("Глобальный поиск"));
			logout(page);
		} finally {
			option("GlobalSearchActive", "1");
		}
	}

	/** The autocomplete's own ajax request, as PrimeFaces sends it while typing. */
	private static String suggest(WebClient client, HtmlPage page, String typed) throws Exception {
		// The POST goes to the form's action, resolved against the page address, so the server
		// handles it as a postback of that view.
		HtmlForm form = page.getFormByName("mainForm");
		WebRequest request = new WebRequest(new URL(page.getFullyQualifiedUrl(form.getActionAttribute()).toString()), HttpMethod.POST);
		// Without this header the server would not treat the request as a partial ajax request.
		request.setAdditionalHeader("Faces-Request", "partial/ajax");
		// UTF-8 carries the Cyrillic query unchanged.
		request.setCharset(java.nio.charset.StandardCharsets.UTF_8);
		request.setRequestParameters(List.of(
				new NameValuePair("jakarta.faces.partial.ajax", "true"),
				new NameValuePair("jakarta.faces.source", "mainForm:gsInput"),
				new NameValuePair("jakarta.faces.partial.execute", "mainForm:gsInput"),
				new NameValuePair("jakarta.faces.partial.render", "mainForm:gsInput"),
				new NameValuePair("mainForm:gsInput_query", typed),
				new NameValuePair("mainForm", "mainForm"),
				new NameValuePair("jakarta.faces.ViewState", form.getInputByName("jakarta.faces.ViewState").getValue())));
		// Returns the raw partial response, in which the suggestions are searched as plain text.
		return client.loadWebResponse(request).getContentAsString();
	}

	@Test
	void darkThemeStaysInItsCookieAndAnnouncementsReachEveryone() throws Exception {
		try (WebClient client = BackOffice.browser(); WebClient next = BackOffice.browser()) {
			HtmlPage page = login(client, "operator", "operator");
			HtmlCheckBoxInput dark = page.getFormByName("mainForm").getInputByName("mainForm:darkTheme");
			dark.setChecked(true);
			// The apply button reloads the page with the theme; primefaces-vela in the markup
			// shows the dark theme is active.
			page = page.getFormByName("mainForm").getButtonByName("mainForm:applyTheme").click();
			assertTrue(page.asXml().contains("primefaces-vela"));
			logout(page);

			// Copying only the pb-theme cookie to a fresh browser shows that the theme is stored
			// in that cookie rather than in the session.
			next.getCookieManager().addCookie(client.getCookieManager().getCookie("pb-theme"));
			update("INSERT INTO PBANNOUNCEMENT (TEXT) VALUES ('Плановые работы в 20:00')");
			HtmlPage again = login(next, "operator", "operator");
			assertTrue(again.asXml().contains("primefaces-vela"), "a new session keeps the theme");
			assertEquals(List.of("Плановые работы в 20:00"), texts(again, "pb-announcement"));
			// The announcement is deleted and the page is then changed, so the empty list shows
			// that the next page load no longer shows it.
			update("DELETE FROM PBANNOUNCEMENT");
			again = openItem(again, "GLOBALSEARCH");
			assertTrue(texts(again, "pb-announcement").isEmpty());
			logout(again);
		}
	}

	@Test
	void temporaryPasswordMustBeChangedFirst() throws Exception {
		try (WebClient client = BackOffice.browser()) {
			// The temporary password sends newbie to the password change page instead of the main
			// page.
			HtmlPage change = login(client, "newbie", "temp12");
			assertTrue(change.getUrl().getPath().endsWith("/passwordChange.xhtml"), change.getUrl().toString());
			// Each refused attempt is submitted from the same change page object, not from the
			// page it returns.
			assertTrue(changePassword(change, "abc", "abc").asNormalizedText().contains("Пароль должен содержать не менее 6 символов"));
			assertTrue(changePassword(change, "temp12", "temp12").asNormalizedText().contains("Новый пароль должен отличаться от текущего"));
			assertTrue(changePassword(change, "newpass1", "newpass2").asNormalizedText().contains("Пароли не совпадают"));
			HtmlPage main = changePassword(change, "newpass1", "newpass1");
			assertTrue(isMainPage(main), main.getUrl().toString());
			logout(main);
			// The new password works at the next login.
			HtmlPage again = login(client, "newbie", "newpass1");
			assertTrue(isMainPage(again));
			logout(again);

			// With the flag set again, the next login returns to the change page; cancelling there
			// ends at the login form and leaves no session.
			update("UPDATE PBUSERENT SET TEMPPASSWORD = TRUE WHERE USERNAME = 'newbie'");
			HtmlPage cancelled = login(client, "newbie", "newpass1").getFormByName("passwordForm")
					.getButtonByName("passwordForm:cancel").click();
			assertNotNull(cancelled.getFormByName("loginForm"));
			assertFalse(isMainPage(client.getPage(url() + "/secured/main.xhtml")));
		} finally {
			// Runs even when an assertion fails, so the newbie row ends with TEMPPASSWORD set and
			// a fixed PASSWORD value again.
			update("UPDATE PBUSERENT SET TEMPPASSWORD = TRUE, PASSWORD = 'NHb4pLbaYEld65KepyBWS+U2xj0dwiImLs9aQbjgh+M=' WHERE USERNAME = 'newbie'");
		}
	}

	/**
	 * The button click posts both fields, and the page the server answers with is returned.
	 */
	private static HtmlPage changePassword(HtmlPage page, String first, String second) throws Exception {
		HtmlForm form = page.getFormByName("passwordForm");
		form.getInputByName("passwordForm:passwordFirst").setValue(first);
		form.getInputByName("passwordForm:passwordSecond").setValue(second);
		return form.getButtonByName("passwordForm:ok").click();
	}

	@Test
	void uncaughtErrorShowsTheErrorPageAndBusinessErrorItsMessage() throws Exception {
		try (WebClient client = BackOffice.browser()) {
			HtmlPage main = login(client, "admin", "admin");
			// the database fails while the startup item is looked up
			update("ALTER TABLE PBGLOSSARYROLE RENAME TO PBGLOSSARYROLE_OFF");
			HtmlPage error;
			try {
				error = enter(main);
			} finally {
				update("ALTER TABLE PBGLOSSARYROLE_OFF RENAME TO PBGLOSSARYROLE");
			}
			assertEquals("Ошибка приложения", title(error));
			// The error page includes the stack trace, and the stack trace names the missing
			// table.
			assertTrue(error.getElementById("stackTrace").asNormalizedText().contains("PBGLOSSARYROLE"), error.asXml());
			// A fresh main page request gives a page to log out from, since the error page was not
			// used for that.
			logout(client.getPage(url() + "/secured/main.xhtml"));
		}
		try (WebClient client = BackOffice.browser()) {
			// controller has no menu item, so entering keeps the main page and shows a business
			// message instead of the error page.
			HtmlPage kept = enter(login(client, "controller", "controller"));
			assertTrue(isMainPage(kept));
			assertTrue(kept.getElementById("contentForm:messages").asNormalizedText()
					.contains("Пользователю не доступен ни один пункт меню"));
			logout(kept);
		}
	}

	@Test
	void linkToADocumentChecksAccessAfterLogin() throws Exception {
		try (WebClient client = BackOffice.browser()) {
			// The link's parameters reach the login page: userCode fills in the username field.
			HtmlPage login = client.getPage(url() + "/secured/main.xhtml?pbId=1002&pbReadOnly=true&userCode=operator");
			assertEquals("operator", login.getFormByName("loginForm").getInputByName("loginForm:username").getValue());
			HtmlPage error = enter(login(client, "operator", "operator"));
			assertEquals("Ошибка", title(error));
			// After login the link is checked against operator's rights for document 1002 in its
			// state at that time, and the refusal names that state.
			assertEquals("С момента формирования ссылки документ успел изменить состояние: нет прав на просмотр документа в состоянии «Архив».",
					error.getElementById("contentForm:errorMessage").asNormalizedText());
			assertNull(error.getElementById("mainForm:menu"), "a page opened for a link hides the menu");
			// Entering a second time opens the menu item, so the link is acted on only once.
			HtmlPage again = enter(client.getPage(url() + "/secured/main.xhtml"));
			assertEquals("Глобальный поиск", title(again), "the link is answered once: the next entry opens the menu item");
			logout(again);
		}
		try (WebClient client = BackOffice.browser()) {
			// Document 1001 belongs to a page outside this program, so entering opens the menu
			// item instead.
			client.getPage(url() + "/secured/main.xhtml?pbId=1001&pbReadOnly=true&userCode=operator");
			HtmlPage menuItem = enter(login(client, "operator", "operator"));
			assertEquals("Глобальный поиск", title(menuItem), "a document page not in this program falls back to the menu item");
			logout(menuItem);
		}
	}
}
