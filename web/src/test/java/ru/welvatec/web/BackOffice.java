package ru.welvatec.web;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.concurrent.TimeUnit;

import org.h2.tools.Server;
import org.htmlunit.BrowserVersion;
import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlForm;
import org.htmlunit.html.HtmlPage;
import org.htmlunit.http.Cookie;

/**
 * The started program for the end-to-end tests: one Payara Micro child process for the whole run,
 * started with the built war and the shipped post-boot file, whose in-memory database is served
 * by an H2 TCP server in this JVM so that the tests can read and change the data.
 */
public final class BackOffice {
	private static final String DB = "jdbc:h2:mem:pbMain;DB_CLOSE_DELAY=-1;NON_KEYWORDS=VALUE";
	private static String url;
	private static Process payara;

	private BackOffice() {
	}

	public static synchronized String url() {
		if (url == null) {
			start();
		}
		return url;
	}

	private static void start() {
		try {
			int dbPort = freePort();
			Server.createTcpServer("-tcpPort", String.valueOf(dbPort), "-ifNotExists").start();
			Path postBoot = Files.createTempFile("post-boot", ".asadmin");
			String commands = Files.readString(Path.of(System.getProperty("pb.postboot")), StandardCharsets.UTF_8)
					.replace("jdbc\\:h2\\:mem\\:pbMain", "jdbc\\:h2\\:tcp\\://localhost\\:" + dbPort + "/mem\\:pbMain");
			Files.writeString(postBoot, commands, StandardCharsets.UTF_8);
			int port = freePort();
			String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
			payara = new ProcessBuilder(java, "-jar", System.getProperty("pb.payara"), "--nocluster",
					"--postbootcommandfile", postBoot.toString(), "--deploy", System.getProperty("pb.war"),
					"--port", String.valueOf(port))
					.redirectErrorStream(true)
					.redirectOutput(new File("target/payara-it.log"))
					.start();
			Runtime.getRuntime().addShutdownHook(new Thread(() -> payara.destroyForcibly()));
			url = "http://localhost:" + port + "/backoffice";
			long deadline = System.nanoTime() + TimeUnit.MINUTES.toNanos(4);
			while (status(url + "/heartbeat") != 200) {
				if (System.nanoTime() > deadline || !payara.isAlive()) {
					throw new IllegalStateException("Payara Micro did not start, see target/payara-it.log");
				}
				Thread.sleep(1000);
			}
		} catch (IOException | SQLException e) {
			throw new IllegalStateException(e);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new IllegalStateException(e);
		}
	}

	public static int freePort() throws IOException {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	public static int status(String address) {
		try {
			HttpURLConnection connection = (HttpURLConnection) URI.create(address).toURL().openConnection();
			try {
				return connection.getResponseCode();
			} finally {
				connection.disconnect();
			}
		} catch (IOException e) {
			return -1;
		}
	}

	public static Connection db() throws SQLException {
		url();
		return DriverManager.getConnection(DB);
	}

	public static int update(String sql, Object... parameters) throws SQLException {
		try (Connection connection = db(); PreparedStatement ps = prepare(connection, sql, parameters)) {
			return ps.executeUpdate();
		}
	}

	public static Object scalar(String sql, Object... parameters) throws SQLException {
		try (Connection connection = db(); PreparedStatement ps = prepare(connection, sql, parameters);
				ResultSet rs = ps.executeQuery()) {
			return rs.next() ? rs.getObject(1) : null;
		}
	}

	private static PreparedStatement prepare(Connection connection, String sql, Object... parameters) throws SQLException {
		PreparedStatement ps = connection.prepareStatement(sql);
		for (int i = 0; i < parameters.length; i++) {
			ps.setObject(i + 1, parameters[i]);
		}
		return ps;
	}

	/** Sets a general option (a record of the glossary list GENERALOPTIONS). */
	public static void option(String code, String value) throws SQLException {
		if (update("UPDATE PBGLOSSARY SET VISIBLEVALUE = ? WHERE LISTCODE = 'GENERALOPTIONS' AND CODE = ?", value, code) == 0) {
			update("INSERT INTO PBGLOSSARY (LISTCODE, CODE, VISIBLEVALUE) VALUES ('GENERALOPTIONS', ?, ?)", code, value);
		}
	}

	/** Sets a system property (PB_SYSTEM_PROPERTIES, also a MicroProfile Config source). */
	public static void property(String code, String value) throws SQLException {
		update("MERGE INTO PB_SYSTEM_PROPERTIES (CODE, VALUE) KEY (CODE) VALUES (?, ?)", code, value);
	}

	/** Switches the technological mode and waits for the program to follow its setting. */
	public static void technologicalMode(boolean on) throws SQLException, InterruptedException {
		property("pb.technological-mode", String.valueOf(on));
		Thread.sleep(6000);
	}

	public static WebClient browser() {
		return browser(BrowserVersion.FIREFOX);
	}

	/** A browser whose close() first logs its user out, whatever the test did, so that no session outlives its test. */
	public static WebClient browser(BrowserVersion version) {
		WebClient client = new WebClient(version) {
			@Override
			public void close() {
				try {
					logOut(this);
				} finally {
					super.close();
				}
			}
		};
		client.getOptions().setJavaScriptEnabled(false);
		client.getOptions().setCssEnabled(false);
		client.getOptions().setThrowExceptionOnFailingStatusCode(false);
		return client;
	}

	public static HtmlPage loginPage(WebClient client) throws IOException {
		return client.getPage(url() + "/login.xhtml");
	}

	/** Fills the login form and presses the button; null fields are left empty. */
	public static HtmlPage login(WebClient client, String user, String password) throws IOException {
		HtmlForm form = loginPage(client).getFormByName("loginForm");
		form.getInputByName("loginForm:username").setValue(user == null ? "" : user);
		form.getInputByName("loginForm:password").setValue(password == null ? "" : password);
		return form.getButtonByName("loginForm:login").click();
	}

	public static HtmlPage logout(HtmlPage mainPage) throws IOException {
		return mainPage.getFormByName("mainForm").getButtonByName("mainForm:logout").click();
	}

	/** Logs out from the main page, or from the password change that a temporary password leads to. */
	private static void logOut(WebClient client) {
		client.getOptions().setJavaScriptEnabled(false);
		// a token would log its user in again on the login page that the logout leads to
		Cookie token = client.getCookieManager().getCookie("pb-token");
		if (token != null) {
			client.getCookieManager().removeCookie(token);
		}
		try {
			HtmlPage page = client.getPage(url() + "/secured/main.xhtml");
			if (isMainPage(page)) {
				logout(page);
			} else if (page.getElementById("passwordForm") != null) {
				page.getFormByName("passwordForm").getButtonByName("passwordForm:cancel").click();
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Waits until the page's scripts and ajax requests are done, for at most a minute. */
	public static void settle(WebClient client) {
		client.waitForBackgroundJavaScript(TimeUnit.MINUTES.toMillis(1));
	}

	public static boolean isMainPage(HtmlPage page) {
		return page.getUrl().getPath().endsWith("/secured/main.xhtml") && page.getElementById("mainForm") != null;
	}
}
