/*
 * Round-trips a PbSession through Java serialization, as the container does when it passivates a
 * session. The test checks that the user data survives. It also checks that, after
 * sessionDidActivate, the last access time is read from the HTTP session handed in on activation.
 */
package ru.welvatec.system;

import static org.junit.jupiter.api.Assertions.assertEquals;

import jakarta.servlet.http.HttpSession;
import jakarta.servlet.http.HttpSessionEvent;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Proxy;
import java.util.Set;

import org.junit.jupiter.api.Test;

class PbSessionTest {

	/** An HTTP session of the container, which is not serializable. */
	private static HttpSession httpSession(long lastAccessedTime) {
		// The proxy returns the given time for getLastAccessedTime and null for other calls, so
		// the test depends on nothing else.
		return (HttpSession) Proxy.newProxyInstance(HttpSession.class.getClassLoader(), new Class<?>[] {HttpSession.class},
				(proxy, method, args) -> method.getName().equals("getLastAccessedTime") ? lastAccessedTime : null);
	}

	@Test
	void passivatedSessionIsRestoredWithItsHttpSession() throws Exception {
		PbSession session = new PbSession("1", "operator", "host", "127.0.0.1", "app", "127.0.0.1", 8080,
				new UserData(2L, "operator", "Оператор", Set.of("ClearingOperator")));
		// Attached with time 1000 before serialization, so the expected 2000 can come only from
		// the session passed on activation.
		session.attachToHttpSession(httpSession(1000L));

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(session);
		}
		PbSession restored;
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			restored = (PbSession) in.readObject();
		}
		HttpSession activated = httpSession(2000L);
		// Hands the restored object a new HTTP session, as the container does after it reads back
		// a passivated session.
		restored.sessionDidActivate(new HttpSessionEvent(activated));

		assertEquals("operator", restored.getUserCode());
		assertEquals(2000L, restored.getLastAccessedTime());
	}
}
