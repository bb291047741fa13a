/*
 * JPA entity over PBSECURITYRULE, one row per rule keyed by NAME, pairing a path pattern with an
 * access level and a login and password-hash pair. Only getters are declared, so rules are read as
 * stored.
 */
package ru.welvatec.system.internal;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.EnumType;
import jakarta.persistence.Enumerated;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * Правило доступа к REST по шаблону пути.
 */
@Entity
@Table(name = "PBSECURITYRULE")
public class SecurityRule {
	@Id
	@Column(name = "NAME")
	private String name;
	@Column(name = "PATHPATTERN")
	private String pathPattern;
	/**
	 * Stored as the enum constant's name, so renaming an AccessLevel constant stops existing rows
	 * from loading.
	 */
	@Enumerated(EnumType.STRING)
	@Column(name = "ACCESSTYPE")
	private AccessLevel accessType;
	@Column(name = "LOGIN")
	private String login;
	@Column(name = "PASSWORDHASH")
	private String passwordHash;

	public String getName() {
		return name;
	}

	public String getPathPattern() {
		return pathPattern;
	}

	public AccessLevel getAccessType() {
		return accessType;
	}

	public String getLogin() {
		return login;
	}

	public String getPasswordHash() {
		return passwordHash;
	}
}
