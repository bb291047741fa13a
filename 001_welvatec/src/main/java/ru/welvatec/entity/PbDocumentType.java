/*
 * Document type with its display name, filled from PBDOCTYPE by PbDocumentTypeController.findType.
 */
package ru.welvatec.entity;

import ru.welvatec.data.DocumentType;

/**
 * Тип документа с наименованием.
 */
public class PbDocumentType extends DocumentType {
	private final String visibleValue;

	public PbDocumentType(Long id, String code, String category, String visibleValue) {
		super(id, code, category);
		this.visibleValue = visibleValue;
	}

	public String getVisibleValue() {
		return visibleValue;
	}

	/**
	 * Alias of getCategory; both return the same category code.
	 */
	public String getCategoryCode() {
		return getCategory();
	}
}
