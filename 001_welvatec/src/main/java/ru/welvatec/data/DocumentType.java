/*
 * Serializable value holding a document type's ID, code and category code as read from PBDOCTYPE;
 * PbDocumentType extends it with a display name.
 */
package ru.welvatec.data;

/**
 * Тип документа (таблица PBDOCTYPE): код и код категории.
 */
public class DocumentType implements java.io.Serializable {
	private final Long id;
	private final String code;
	private final String category;

	public DocumentType(Long id, String code, String category) {
		this.id = id;
		this.code = code;
		this.category = category;
	}

	public Long getId() {
		return id;
	}

	public String getCode() {
		return code;
	}

	public String getCategory() {
		return category;
	}
}
