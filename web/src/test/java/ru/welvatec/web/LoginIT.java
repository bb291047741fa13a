/*
 * Drives the back office through an HtmlUnit browser and checks login, logout and the rules that
 * refuse a login. Each test opens its own WebClient from BackOffice, often logs in with one of the
 * fixed accounts (admin, operator, controller, newbie or an unknown name) and asserts on the
 * returned page. Some tests also read or change database rows, options or properties through
 * BackOffice's static helpers. Tests that change shared settings restore them in a finally block,
 * so later tests start from the same settings.
 */
package ru.welvatec.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ru.welvatec.web.BackOffice.isMainPage;
import static ru.welvatec.web.BackOffice.login;
import static ru.welvatec.web.BackOffice.logout;
import static ru.welvatec.web.BackOffice.option;
import static ru.welvatec.web.BackOffice.property;
import static ru.welvatec.web.BackOffice.scalar;
import static ru.welvatec.web.BackOffice.update;
import static ru.welvatec.web.BackOffice.url;

import java.nio.file.Files;
import java.nio.file.Path;

import org.htmlunit.BrowserVersion;
import org.htmlunit.Page;
import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlImage;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.http.Cookie;
import org.junit.jupiter.api.Test;

class LoginIT {

	/**
	 * The cast goes through Number because the driver's result type for COUNT, SUM or a plain
	 * column is not fixed by the query, and longValue accepts any of them.
	 */
	private static long count(String sql, Object... parameters) throws Exception {
		return ((Number) scalar(sql, parameters)).longValue();
	}

	private static String messages(HtmlPage page) {
		// The login form's message area, where every refusal in this class is looked for.
		return page.getElementById("loginForm:messages").asNormalizedText();
	}

	@Test
	void startShowsLoginPageWithLogoAndGuardsSecuredPages() throws Exception {
		// The heartbeat answers 200 before any session exists.
		assertEquals(200, BackOffice.status(url() + "/heartbeat"));
		try (WebClient client = BackOffice.browser()) {
			HtmlPage login = BackOffice.loginPage(client);
			assertNotNull(login.getFormByName("loginForm"));
			HtmlImage logo = (HtmlImage) login.getElementById("logo");
			assertEquals("Логотип банка", logo.getAltAttribute());
			// The logo's src is resolved against the page address, so both a relative and an
			// absolute src are fetched correctly.
			assertEquals(200, client.getPage(login.getFullyQualifiedUrl(logo.getSrcAttribute())).getWebResponse().getStatusCode());
			String favicon = login.getFirstByXPath("//link[@rel='icon']/@href").toString();
			assertTrue(favicon.contains("/resources/svg/favicon.svg"), favicon);

			// Opening a secured page without a session must show the login form instead of the
			// main page.
			HtmlPage secured = client.getPage(url() + "/secured/main.xhtml");
			assertNotNull(secured.getFormByName("loginForm"));
			assertFalse(isMainPage(secured));
		}
	}

	@Test
	void logoServletServesOnlyConfiguredFiles() throws Exception {
		// A real temporary file, because the logo servlet serves only the file named by PATH_LOGO.
		Path logo = Files.createTempFile("bank-logo", ".png");
		// Four bytes, matched by the length check further down.
		Files.write(logo, new byte[] {(byte) 0x89, 'P', 'N', 'G'});
		option("PATH_LOGO", logo.toString());
		try (WebClient client = BackOffice.browser()) {
			HtmlImage image = (HtmlImage) BackOffice.loginPage(client).getElementById("logo");
			// The src has to point at /logo with a path query; an optional ;-prefixed path
			// parameter after /logo is allowed.
			assertTrue(image.getSrcAttribute().matches(".*/logo(;.*)?\\?path=.*"), image.getSrcAttribute());
			Page file = client.getPage(image.getHtmlPageOrNull().getFullyQualifiedUrl(image.getSrcAttribute()));
			assertEquals(4, file.getWebResponse().getContentAsStream().readAllBytes().length);
			// A path other than the configured one is answered 404.
			assertEquals(404, client.getPage(url() + "/logo?path=/etc/passwd").getWebResponse().getStatusCode());
		} finally {
			// Runs even when an assertion fails, so later tests see an empty PATH_LOGO.
			option("PATH_LOGO", "");
		}
	}

	@Test
	void adminLogsInIsRecordedAndLogsOut() throws Exception {
		// Failed attempts are set above zero first, so the assertion after login shows that a
		// success resets them to 0.
		update("UPDATE PBUSERENT SET FAILEDATTEMPTS = 2 WHERE USERNAME = 'admin'");
		long successes = count("SELECT COUNT(*) FROM PBSECURITYLOG WHERE EVENTTYPE = 'LOGIN_SUCCESS' AND USERNAME = 'admin'");
		try (WebClient client = BackOffice.browser()) {
			HtmlPage main = login(client, "admin", "admin");
			assertTrue(isMainPage(main), main.getUrl().toString());
			assertEquals("Администратор", main.getElementById("mainForm:userName").asNormalizedText());
			// Exactly one LOGIN_SUCCESS row is added per login, counted against the number taken
			// before.
			assertEquals(successes + 1, count("SELECT COUNT(*) FROM PBSECURITYLOG WHERE EVENTTYPE = 'LOGIN_SUCCESS' AND USERNAME = 'admin'"));
			assertEquals(0L, count("SELECT FAILEDATTEMPTS FROM PBUSERENT WHERE USERNAME = 'admin'"));

			HtmlPage afterLogout = logout(main);
			assertNotNull(afterLogout.getFormByName("loginForm"));
			// After logout the secured page no longer opens.
			assertFalse(isMainPage(client.getPage(url() + "/secured/main.xhtml")));
		}
	}

	@Test
	void wrongPasswordIsRefusedLoggedAndCountedForKnownUsersOnly() throws Exception {
		// All counters start at 0, so the sums below count only this test's attempts.
		update("UPDATE PBUSERENT SET FAILEDATTEMPTS = 0");
		long failures = count("SELECT COUNT(*) FROM PBSECURITYLOG WHERE EVENTTYPE = 'LOGIN_FAILED'");
		try (WebClient client = BackOffice.browser()) {
			HtmlPage refused = login(client, "operator", "wrong");
			assertTrue(messages(refused).contains("Ошибка аутентификации"), messages(refused));
			assertFalse(isMainPage(client.getPage(url() + "/secured/main.xhtml")));
			// A known user's counter rises by one for a wrong password.
			assertEquals(1L, count("SELECT FAILEDATTEMPTS FROM PBUSERENT WHERE USERNAME = 'operator'"));

			login(client, "ghost", "wrong");
			// With operator at 1 and everyone else at 0, the sum is 1 and 1 - 1 = 0, so the
			// unknown name "ghost" added no count to any row.
			assertEquals(0L, count("SELECT SUM(FAILEDATTEMPTS) - 1 FROM PBUSERENT"));
			// Both the known and the unknown failure are logged: two new LOGIN_FAILED rows.
			assertEquals(failures + 2, count("SELECT COUNT(*) FROM PBSECURITYLOG WHERE EVENTTYPE = 'LOGIN_FAILED'"));
			// The newest failure, the one for "ghost", carries USERSTATUS UNKNOWN.
			assertEquals("UNKNOWN", scalar("SELECT USERSTATUS FROM PBSECURITYLOG WHERE EVENTTYPE = 'LOGIN_FAILED' ORDER BY ID DESC LIMIT 1"));
		}
	}

	@Test
	void emptyCredentialsAndInternetExplorerAreRefused() throws Exception {
		try (WebClient client = BackOffice.browser()) {
			// A null name or password leaves that field empty, and each case gets its own message.
			assertTrue(messages(login(client, null, "admin")).contains("Имя пользователя не заполнено"));
			assertTrue(messages(login(client, "admin", null)).contains("Пароль не заполнен"));
		}
		// A Firefox profile whose user agent carries the Trident token is enough to be refused as
		// Internet Explorer.
		BrowserVersion ie = new BrowserVersion.BrowserVersionBuilder(BrowserVersion.FIREFOX)
				.setUserAgent("Mozilla/5.0 (Windows NT 10.0; Trident/7.0; rv:11.0) like Gecko").build();
		try (WebClient client = BackOffice.browser(ie)) {
			HtmlPage refused = login(client, "admin", "admin");
			assertTrue(messages(refused).contains("Internet Explorer не поддерживается"));
			assertFalse(isMainPage(client.getPage(url() + "/secured/main.xhtml")));
		}
	}

	@Test
	void blockedLoginShowsItsReason() throws Exception {
		// A non-empty block reason refuses logins, even for admin, and the reason text is shown to
		// the user.
		property("pb.login.block-reason", "Идет обновление системы");
		try (WebClient client = BackOffice.browser()) {
			HtmlPage refused = login(client, "admin", "admin");
			assertTrue(messages(refused).contains("Приложение заблокировано для пользователей."));
			assertTrue(messages(refused).contains("Идет обновление системы"));
			assertFalse(isMainPage(client.getPage(url() + "/secured/main.xhtml")));
		} finally {
			property("pb.login.block-reason", "");
		}
	}

	@Test
	void technologicalModeAdmitsOnlyAdministrators() throws Exception {
		// Only in this mode is operator refused while admin still gets in; the finally block
		// switches the mode off again.
		BackOffice.technologicalMode(true);
		try (WebClient client = BackOffice.browser()) {
			HtmlPage refused = login(client, "operator", "operator");
			assertTrue(messages(refused).contains("Приложение находится в технологическом режиме."), messages(refused));
			HtmlPage admin = login(client, "admin", "admin");
			assertTrue(isMainPage(admin));
			logout(admin);
		} finally {
			BackOffice.technologicalMode(false);
		}
		// Once the mode is off, the same operator logs in.
		try (WebClient client = BackOffice.browser()) {
			HtmlPage operator = login(client, "operator", "operator");
			assertTrue(isMainPage(operator));
			logout(operator);
		}
	}

	@Test
	void withoutLicenceOneOrdinaryUserWorksAtATime() throws Exception {
		// Three separate browsers give three separate sessions.
		try (WebClient first = BackOffice.browser(); WebClient second = BackOffice.browser();
				WebClient admin = BackOffice.browser()) {
			HtmlPage operator = login(first, "operator", "operator");
			assertTrue(isMainPage(operator), "another ordinary user is still logged in");

			HtmlPage refused = login(second, "controller", "controller");
			assertFalse(isMainPage(refused));
			// The refusal asks the user to contact the administrator and is not reported as an
			// authentication error.
			assertTrue(messages(refused).contains("Обратитесь к администратору."));
			assertFalse(messages(refused).contains("Ошибка аутентификации"), messages(refused));

			// admin gets in while operator is still logged in, so admin does not use the one
			// ordinary place.
			HtmlPage adminMain = login(admin, "admin", "admin");
			assertTrue(isMainPage(adminMain));
			logout(adminMain);

			// Only after operator logs out does controller's retry in the same browser succeed.
			logout(operator);
			HtmlPage controller = login(second, "controller", "controller");
			assertTrue(isMainPage(controller));
			logout(controller);
		}
	}

	@Test
	void withoutLicenceRestCallsAreAnswered400() {
		// Without a licence, REST calls get 400.
		assertEquals(400, BackOffice.status(url() + "/rest/clients"));
	}

	@Test
	void tokenLogsItsUserIn() throws Exception {
		try (WebClient client = BackOffice.browser()) {
			// The pb-token cookie alone, with no username or password, logs its user in.
			client.getCookieManager().addCookie(new Cookie("localhost", "pb-token", "operator-token"));
			BackOffice.loginPage(client);
			HtmlPage main = client.getPage(url() + "/secured/main.xhtml");
			assertTrue(isMainPage(main));
			assertEquals("Оператор клиринга", main.getElementById("mainForm:userName").asNormalizedText());
			logout(main);
		}
		// An unknown token and a blank token both leave the secured page closed.
		for (String token : new String[] {"unknown-token", " "}) {
			try (WebClient client = BackOffice.browser()) {
				client.getCookieManager().addCookie(new Cookie("localhost", "pb-token", token));
				BackOffice.loginPage(client);
				assertFalse(isMainPage(client.getPage(url() + "/secured/main.xhtml")));
			}
		}
	}
}
