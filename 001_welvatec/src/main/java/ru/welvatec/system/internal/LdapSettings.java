/*
 * Read-only JPA entity for table PBLDAPSETTINGS that describes an LDAP connection. It holds the
 * host, port and SSL flag, the bind account, and a base DN plus filter for users, for groups and
 * for the all-users search. There are no setters; the provider fills the annotated fields
 * directly.
 */
package ru.welvatec.system.internal;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * Настройки подключения к каталогу LDAP (одна запись). Фильтры содержат один %s.
 */
@Entity
@Table(name = "PBLDAPSETTINGS")
public class LdapSettings {
	@Id
	@Column(name = "ID")
	private Long id;
	@Column(name = "HOST")
	private String host;
	/**
	 * The primitive int and boolean fields (port, useSsl) cannot hold null, unlike the string
	 * settings.
	 */
	@Column(name = "PORT")
	private int port;
	@Column(name = "USESSL")
	private boolean useSsl;
	@Column(name = "BINDDN")
	private String bindDn;
	@Column(name = "BINDPASSWORD")
	private String bindPassword;
	@Column(name = "USERBASEDN")
	private String userBaseDn;
	@Column(name = "USERFILTER")
	private String userFilter;
	@Column(name = "GROUPBASEDN")
	private String groupBaseDn;
	@Column(name = "GROUPFILTER")
	private String groupFilter;
	@Column(name = "ALLUSERSFILTER")
	private String allUsersFilter;

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}

	public boolean isUseSsl() {
		return useSsl;
	}

	public String getBindDn() {
		return bindDn;
	}

	public String getBindPassword() {
		return bindPassword;
	}

	public String getUserBaseDn() {
		return userBaseDn;
	}

	public String getUserFilter() {
		return userFilter;
	}

	public String getGroupBaseDn() {
		return groupBaseDn;
	}

	public String getGroupFilter() {
		return groupFilter;
	}

	public String getAllUsersFilter() {
		return allUsersFilter;
	}
}
