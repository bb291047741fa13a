package ru.welvatec.reports;

/**
 * Формат готового отчета: MIME-тип, с которым он отдается браузеру, и расширение имени файла.
 */
public enum ReportOutputType {
	/** Документ Word (Office Open XML). */
	DOCX("application/vnd.openxmlformats-officedocument.wordprocessingml.document", "docx");

	private final String mimeType;
	private final String extension;

	ReportOutputType(String mimeType, String extension) {
		this.mimeType = mimeType;
		this.extension = extension;
	}

	public String getMimeType() {
		return mimeType;
	}

	/** Расширение без точки, например "docx". */
	public String getExtension() {
		return extension;
	}
}
