/*
 * Document state identified by its database ID, with equality and hashing based on that ID alone.
 */
package ru.welvatec.entity;

import java.io.Serializable;

/**
 * Состояние документа (шаг документооборота его типа).
 */
public class State implements Serializable {
	private final Long id;
	private final String code;
	private final String name;

	public State(Long id, String code, String name) {
		this.id = id;
		this.code = code;
		this.name = name;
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

	@Override
	public boolean equals(Object o) {
		// Code and name are ignored, so two States with ID 7 but different names are equal, while
		// a State with a null ID equals no State.
		return o instanceof State && id != null && id.equals(((State) o).id);
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hashCode(id);
	}
}
