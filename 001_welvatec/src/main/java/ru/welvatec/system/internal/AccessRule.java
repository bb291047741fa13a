/*
 * Read-only JPA entity for table PBACCESSRULE that holds an INN, a name, a BIC and an active flag.
 * There are no setters, so the values come only from the persistence provider, which fills the
 * annotated fields directly.
 */
package ru.welvatec.system.internal;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/**
 * Реквизиты организации, с которыми сверяется лицензия.
 */
@Entity
@Table(name = "PBACCESSRULE")
public class AccessRule {
	@Id
	@Column(name = "ID")
	private Long id;
	@Column(name = "INN")
	private String inn;
	@Column(name = "NAME")
	private String name;
	@Column(name = "BIC")
	private String bic;
	@Column(name = "ACTIVE")
	private boolean active;

	public String getInn() {
		return inn;
	}

	public String getName() {
		return name;
	}

	public String getBic() {
		return bic;
	}

	public boolean isActive() {
		return active;
	}
}
