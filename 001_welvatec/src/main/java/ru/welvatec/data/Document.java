package ru.welvatec.data;

/**
 * Документ хранилища документов (таблица PBDOC).
 */
public class Document implements java.io.Serializable {
	private final Long id;

	public Document(Long id) {
		this.id = id;
	}

	public Long getId() {
		return id;
	}
}
