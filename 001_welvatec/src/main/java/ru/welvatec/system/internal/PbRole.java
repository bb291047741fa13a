/*
 * Read-only JPA entity over the PBROLE table: only getters are declared, so every value comes from
 * the stored row. The NAME column is the primary key, and getName returns it for RoleNameMapper.
 */
package ru.welvatec.system.internal;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * Роль приложения; groupName - группа каталога, дающая роль (пусто - группа с именем роли).
 */
@Entity
@Table(name = "PBROLE")
public class PbRole implements RoleNameMapper {
	@Id
	@Column(name = "NAME")
	private String name;
	@Column(name = "GROUPNAME")
	private String groupName;
	@Column(name = "ENABLED")
	private boolean enabled;

	@Override
	public String getName() {
		return name;
	}

	public String getGroupName() {
		return groupName;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
