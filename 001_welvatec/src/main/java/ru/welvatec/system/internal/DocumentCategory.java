/*
 * Document categories used for type lookups; each constant carries the category code that
 * findByCategory receives.
 */
package ru.welvatec.system.internal;

public enum DocumentCategory {
	PRE_LOAN_APPLICATIONS("PRELAPPLICATION"),
	FINANCIAL_TRANSACTIONS("FinancialTransactions");

	private final String value;

	public static DocumentCategory[] all() {
		return DocumentCategory.values();
	}

	/**
	 * Matches the constant name, such as PRE_LOAN_APPLICATIONS, not the stored value; valueOf
	 * throws for unknown or null names.
	 */
	public static DocumentCategory parse(final String name) {
		return DocumentCategory.valueOf(name);
	}

	private DocumentCategory(final String value) {
		this.value = value;
	}

	public String getValue() {
		return this.value;
	}
}
