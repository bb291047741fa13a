/*
 * Runs logins against an UnboundID in-memory directory on the loopback address, after pointing the
 * program's LDAP settings at it and switching both authentication and authorization to ldap
 * through system properties. Two users, ivanov and petrov, log in with passwords of the form
 * name-secret and get their roles through the groups whose member attribute lists them. The
 * directory is built once for the class. Both properties are set back to jdbc afterwards, since
 * the Payara process and its database serve the whole run.
 */
package ru.welvatec.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static ru.welvatec.web.BackOffice.isMainPage;
import static ru.welvatec.web.BackOffice.login;
import static ru.welvatec.web.BackOffice.logout;
import static ru.welvatec.web.BackOffice.property;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

import java.net.InetAddress;

import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlPage;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Login against a directory server: UnboundID's in-memory server, pointed at by the LDAP settings. */
class LdapLoginIT {
	private static InMemoryDirectoryServer directory;

	@BeforeAll
	static void startDirectory() throws Exception {
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=pb,dc=local");
		// A null schema turns off schema checking, so entries may use object classes and
		// attributes such as group and sAMAccountName that the default schema would reject.
		config.setSchema(null);
		// Adds cn=service with password service as a bind the server accepts even though no entry
		// stores it.
		config.addAdditionalBindCredentials("cn=service,dc=pb,dc=local", "service");
		// Port 0 lets the listener take a free port, which getListenPort reads back after
		// startListening and which is written into PBLDAPSETTINGS below.
		config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getLoopbackAddress(), 0, null));
		directory = new InMemoryDirectoryServer(config);
		directory.add("dn: dc=pb,dc=local", "objectClass: domain", "dc: pb");
		directory.add("dn: ou=people,dc=pb,dc=local", "objectClass: organizationalUnit", "ou: people");
		directory.add("dn: ou=groups,dc=pb,dc=local", "objectClass: organizationalUnit", "ou: groups");
		for (String user : new String[] {"ivanov", "petrov"}) {
			directory.add("dn: cn=" + user + ",ou=people,dc=pb,dc=local", "objectClass: person", "cn: " + user,
					"sn: " + user, "sAMAccountName: " + user, "userPassword: " + user + "-secret");
		}
		directory.add("dn: cn=pb-clearing,ou=groups,dc=pb,dc=local", "objectClass: group", "sAMAccountName: pb-clearing",
				"member: cn=ivanov,ou=people,dc=pb,dc=local");
		directory.add("dn: cn=PbAdmin,ou=groups,dc=pb,dc=local", "objectClass: group", "sAMAccountName: PbAdmin",
				"member: cn=petrov,ou=people,dc=pb,dc=local");
		directory.startListening();
		BackOffice.update("UPDATE PBLDAPSETTINGS SET HOST = '127.0.0.1', PORT = ?", directory.getListenPort());
		property("pb.authentication", "ldap");
		property("pb.authorization", "ldap");
	}

	@AfterAll
	static void stopDirectory() throws Exception {
		property("pb.authentication", "jdbc");
		property("pb.authorization", "jdbc");
		directory.shutDown(true);
	}

	@Test
	void directoryUserLogsInAndWrongPasswordIsRefused() throws Exception {
		try (WebClient client = BackOffice.browser()) {
			HtmlPage main = login(client, "ivanov", "ivanov-secret");
			assertTrue(isMainPage(main));
			assertEquals("ivanov", main.getElementById("mainForm:userName").asNormalizedText());
			logout(main);

			HtmlPage refused = login(client, "ivanov", "wrong");
			assertTrue(refused.getElementById("loginForm:messages").asNormalizedText().contains("Ошибка аутентификации"));
			// After the refused login the main page is unreachable, so neither the earlier logout
			// nor the wrong password left a live session.
			assertFalse(isMainPage(client.getPage(BackOffice.url() + "/secured/main.xhtml")));
		}
	}

	@Test
	void rolesComeFromDirectoryGroups() throws Exception {
		// In technological mode only administrators log in: petrov is one through the group PbAdmin.
		BackOffice.technologicalMode(true);
		try (WebClient client = BackOffice.browser()) {
			// ivanov holds only the pb-clearing group, so the technological mode refuses him with
			// this message.
			HtmlPage ivanov = login(client, "ivanov", "ivanov-secret");
			assertTrue(ivanov.getElementById("loginForm:messages").asNormalizedText()
					.contains("Приложение находится в технологическом режиме."));
			HtmlPage petrov = login(client, "petrov", "petrov-secret");
			assertTrue(isMainPage(petrov));
			logout(petrov);
		} finally {
			// Switched off in finally so that a failed assertion does not leave the mode on for
			// the rest of the run, where every non-administrator login would be refused.
			BackOffice.technologicalMode(false);
		}
	}
}
