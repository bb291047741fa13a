/*
 * Immutable pair of a field code and its data type, as read from PBDOCFIELDMETA by
 * DocumentFieldMetadataController.
 */
package ru.welvatec.data;

/**
 * Описание поля типа документа (таблица PBDOCFIELDMETA).
 */
public class DocumentFieldMetadata {
	private final String fieldCode;
	private final String dataType;

	public DocumentFieldMetadata(String fieldCode, String dataType) {
		this.fieldCode = fieldCode;
		this.dataType = dataType;
	}

	public String getFieldCode() {
		return fieldCode;
	}

	public String getDataType() {
		return dataType;
	}
}
