package ru.welvatec.report;

import jakarta.faces.context.ExternalContext;
import jakarta.faces.context.FacesContext;

import java.io.IOException;
import java.io.OutputStream;

import ru.welvatec.reports.ReportTypeValue;

/**
 * Отдача готовых отчетов браузеру из текущего запроса JSF.
 */
public final class ReportHelperWeb {

	private ReportHelperWeb() {
	}

	/**
	 * Записывает отчет в ответ на текущий запрос вместо страницы: тип содержимого по формату
	 * отчета, имя файла "name.расширение" (например, "calc_details.docx"), после чего обработка
	 * запроса JSF завершается. Запрос должен быть обычным (не ajax), иначе браузер не получит
	 * файл.
	 */
	public static void showReport(ReportTypeValue report, String name, ReportsOpenType openType) throws IOException {
		FacesContext context = FacesContext.getCurrentInstance();
		ExternalContext external = context.getExternalContext();
		byte[] content = report.getContent();

		external.responseReset();
		external.setResponseContentType(report.getType().getMimeType());
		external.setResponseContentLength(content.length);
		external.setResponseHeader("Content-Disposition",
				openType.getDisposition() + "; filename=\"" + name + "." + report.getType().getExtension() + "\"");
		OutputStream out = external.getResponseOutputStream();
		out.write(content);
		out.flush();
		context.responseComplete();
	}
}
