/*
 * Wraps a single Document in a final field that is set once at construction.
 */
package ru.welvatec.system.internal;

import ru.welvatec.data.Document;

public class DocumentHolder {
	private final Document document;

	public DocumentHolder(Document document) {
		this.document = document;
	}
}
