/*
 * JPA entity over PBUSERENT whose primary key is the USERNAME column, which getName returns for
 * RoleNameMapper. The numeric ID column is a separate, non-key value. Only getters are declared,
 * so all four fields come from the row.
 */
package ru.welvatec.system.internal;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * Пользователь; id - ИД записи пользователя в справочнике USER.
 */
@Entity
@Table(name = "PBUSERENT")
public class PbUser implements RoleNameMapper {
	@Id
	@Column(name = "USERNAME")
	private String name;
	@Column(name = "ID")
	private Long id;
	@Column(name = "FULLNAME")
	private String fullName;
	@Column(name = "TOKEN")
	private String token;

	@Override
	public String getName() {
		return name;
	}

	public Long getId() {
		return id;
	}

	public String getFullName() {
		return fullName;
	}

	public String getToken() {
		return token;
	}
}
