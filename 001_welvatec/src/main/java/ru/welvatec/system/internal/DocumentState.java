/*
 * Document states used in query filters. Here each value equals its constant name, yet parse still
 * throws for unknown names.
 */
package ru.welvatec.system.internal;

public enum DocumentState {
	CREATED("CREATED"),
	DELETED("DELETED");

	private final String value;

	public static DocumentState[] all() {
		return DocumentState.values();
	}

	public static DocumentState parse(final String name) {
		return DocumentState.valueOf(name);
	}

	private DocumentState(final String value) {
		this.value = value;
	}

	public String getValue() {
		return this.value;
	}
}
