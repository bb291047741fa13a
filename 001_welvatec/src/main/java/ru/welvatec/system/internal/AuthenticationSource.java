package ru.welvatec.system.internal;

import java.util.Set;

/**
 * Источник проверки пароля и групп пользователя (БД или LDAP).
 */
public interface AuthenticationSource {
	boolean authenticate(String username, String password);

	Set<String> getGroups(String username);
}
