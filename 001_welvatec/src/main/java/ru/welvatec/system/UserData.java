/*
 * Immutable, serializable user snapshot whose roles are copied when it is built.
 */
package ru.welvatec.system;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Данные пользователя: ИД (ИД записи справочника USER), логин, ФИО и роли.
 */
public class UserData implements Serializable {
	private final Long id;
	private final String code;
	private final String name;
	private final Set<String> roles;

	public UserData(Long id, String code, String name, Set<String> roles) {
		this.id = id;
		this.code = code;
		this.name = name;
		// Copying first and then wrapping as unmodifiable means later changes to the caller's set
		// do not show here, and getRoles cannot be modified. A null set throws
		// NullPointerException.
		this.roles = Collections.unmodifiableSet(new HashSet<>(roles));
	}

	public UserData(UserData other) {
		this(other.id, other.code, other.name, other.roles);
	}

	public Long getId() {
		return id;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public Set<String> getRoles() {
		return roles;
	}
}
