package ru.welvatec.reports;

import java.io.ByteArrayOutputStream;

/**
 * Готовый отчет: его содержимое и формат. Содержимое копируется из потока в момент создания, то,
 * что записано в поток позже, в отчет не попадает.
 */
public class ReportTypeValue {
	private final byte[] content;
	private final ReportOutputType type;

	public ReportTypeValue(ByteArrayOutputStream out, ReportOutputType type) {
		this.content = out.toByteArray();
		this.type = type;
	}

	public byte[] getContent() {
		return content;
	}

	public ReportOutputType getType() {
		return type;
	}
}
