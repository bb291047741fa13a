package ru.welvatec.entity;

import java.io.Serializable;

/**
 * Значение поля документа (например, в истории изменений поля).
 */
public class PbDocumentField implements Serializable {
	private final String code;
	private final Object value;

	public PbDocumentField(String code, Object value) {
		this.code = code;
		this.value = value;
	}

	public String getCode() {
		return code;
	}

	/** Значение в объявленном типе поля. */
	public Object getValue() {
		return value;
	}
}
