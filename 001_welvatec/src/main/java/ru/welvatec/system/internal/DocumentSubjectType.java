/*
 * Single subject type used by the legal-entity count; getValue gives the type code sent to the
 * query, while parse matches only the name LEGAL_ENTITY.
 */
package ru.welvatec.system.internal;

public enum DocumentSubjectType {
	LEGAL_ENTITY("JudicalEntity");

	private final String value;

	public static DocumentSubjectType[] all() {
		return DocumentSubjectType.values();
	}

	public static DocumentSubjectType parse(final String name) {
		return DocumentSubjectType.valueOf(name);
	}

	private DocumentSubjectType(final String value) {
		this.value = value;
	}

	public String getValue() {
		return this.value;
	}
}
