/*
 * Starts a GreenMail SMTP server on a free local port and points the application's SMTP options at
 * it, so warning mails sent during login can be read back. Each test sets
 * MAX_SESSION_WARNING_DISTANCE, logs admin in and out through loginAndOut, then checks what the
 * server received. The server is shared by all tests in the class; stopMail resets the options and
 * stops it.
 */
package ru.welvatec.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ru.welvatec.web.BackOffice.isMainPage;
import static ru.welvatec.web.BackOffice.login;
import static ru.welvatec.web.BackOffice.logout;
import static ru.welvatec.web.BackOffice.option;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import jakarta.mail.internet.MimeMessage;

import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlPage;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The administrator's warning mail when the sessions come near the licence limit (GreenMail receives it). */
class SessionLimitMailIT {
	private static GreenMail mail;

	@BeforeAll
	static void startMail() throws Exception {
		mail = new GreenMail(new ServerSetup(BackOffice.freePort(), "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		mail.start();
		option("SMTP_HOST", "127.0.0.1");
		option("SMTP_PORT", String.valueOf(mail.getSmtp().getPort()));
	}

	@AfterAll
	static void stopMail() throws Exception {
		// Clears the distance and sets the port back to 25 before the server stops.
		option("MAX_SESSION_WARNING_DISTANCE", "");
		option("SMTP_PORT", "25");
		mail.stop();
	}

	private static void loginAndOut() throws Exception {
		try (WebClient client = BackOffice.browser()) {
			HtmlPage main = login(client, "admin", "admin");
			// The login must reach the main page whatever happens to the mail.
			assertTrue(isMainPage(main));
			logout(main);
		}
	}

	@Test
	void nearLimitLoginWarnsTheAdministrator() throws Exception {
		// With a distance of 1, this login counts as near the licence limit.
		option("MAX_SESSION_WARNING_DISTANCE", "1");
		loginAndOut();
		// Waits up to 10 seconds for one message.
		assertTrue(mail.waitForIncomingEmail(10_000, 1));
		MimeMessage message = mail.getReceivedMessages()[0];
		assertEquals("Приближение к лимиту количества рабочих мест ДемоСофт.Клиент", message.getSubject());
		assertEquals("admin@localhost", message.getAllRecipients()[0].toString());
		String body = (String) message.getContent();
		// The body states the free places, 1 here, and how many are in use.
		assertTrue(body.contains("Доступно: 1") && body.contains("Используется: "), body);
	}

	@Test
	void blankOrNegativeDistanceSendsNothing() throws Exception {
		// The server is shared, so earlier tests may already have delivered mail; only a change in
		// the count matters.
		int before = mail.getReceivedMessages().length;
		for (String distance : new String[] {"", "-1"}) {
			option("MAX_SESSION_WARNING_DISTANCE", distance);
			loginAndOut();
		}
		// Waits a second so that a mail sent after login would already have arrived before the
		// count is compared.
		Thread.sleep(1000);
		assertEquals(before, mail.getReceivedMessages().length);
	}

	@Test
	void mailFailureDoesNotStopLogin() throws Exception {
		option("MAX_SESSION_WARNING_DISTANCE", "1");
		// A free port has no server, so sending fails, and loginAndOut still asserts that the
		// login succeeds; the finally block points back at GreenMail.
		option("SMTP_PORT", String.valueOf(BackOffice.freePort()));
		try {
			loginAndOut();
		} finally {
			option("SMTP_PORT", String.valueOf(mail.getSmtp().getPort()));
		}
	}
}
