package ru.welvatec.system.internal;

import jakarta.security.enterprise.credential.Credential;
import jakarta.servlet.http.Cookie;

/**
 * Учетные данные входа по токену пользователя из cookie запроса.
 */
public class TokenCredential implements Credential {
	public static final String COOKIE_NAME = "pb-token";

	private final Cookie token;

	public TokenCredential(Cookie token) {
		this.token = token;
	}

	public Cookie getToken() {
		return token;
	}
}
