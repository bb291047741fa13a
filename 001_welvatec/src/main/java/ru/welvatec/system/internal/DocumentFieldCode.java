/*
 * Field codes DocumentStatistics looks for. getValue gives the stored field code, while parse
 * matches only the constant name, such as CLIENT_ID rather than ClientId.
 */
package ru.welvatec.system.internal;

public enum DocumentFieldCode {
	AML_PAYMENT_STATUS("AMLPaymentStatus"),
	AML_PAYMENT_POST_STATUS("AMLPaymentPostStatus"),
	CLIENT_ID("ClientId");

	private final String value;

	public static DocumentFieldCode[] all() {
		return DocumentFieldCode.values();
	}

	public static DocumentFieldCode parse(final String name) {
		return DocumentFieldCode.valueOf(name);
	}

	private DocumentFieldCode(final String value) {
		this.value = value;
	}

	public String getValue() {
		return this.value;
	}
}
