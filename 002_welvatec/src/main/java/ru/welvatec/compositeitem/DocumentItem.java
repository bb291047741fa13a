/*
 * Wraps a PbDocument as a table row whose identity is the document id. Two items are equal when
 * they are the same class and their ids are equal, including both null.
 */
package ru.welvatec.compositeitem;

import java.io.Serializable;
import java.util.Objects;

import ru.welvatec.PbDoc.PbDocument;

/**
 * Строка таблицы, построенная по документу.
 */
public class DocumentItem implements Serializable {
	private final PbDocument doc;

	public DocumentItem(PbDocument doc) {
		this.doc = doc;
	}

	public Long getId() {
		return doc.getId();
	}

	public PbDocument getDoc() {
		return doc;
	}

	@Override
	public boolean equals(Object o) {
		return o != null && o.getClass() == getClass() && Objects.equals(getId(), ((DocumentItem) o).getId());
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(getId());
	}
}
