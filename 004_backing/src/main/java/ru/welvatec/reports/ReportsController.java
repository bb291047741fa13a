package ru.welvatec.reports;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Named;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import fr.opensagres.xdocreport.core.XDocReportException;
import fr.opensagres.xdocreport.document.IXDocReport;
import fr.opensagres.xdocreport.document.registry.XDocReportRegistry;
import fr.opensagres.xdocreport.template.IContext;
import fr.opensagres.xdocreport.template.TemplateEngineKind;

/**
 * Формирование отчетов по шаблонам DOCX (XDocReport, шаблонизатор Velocity). Шаблоны лежат в
 * ресурсах приложения: /reports/&lt;имя шаблона&gt;.docx.
 */
@Named("reportsController")
@ApplicationScoped
public class ReportsController {
	private static final String TEMPLATE_PATH = "/reports/%s.docx";

	/**
	 * Заполняет шаблон /reports/templateName.docx данными и пишет готовый DOCX в out.
	 * <p>
	 * data - Map&lt;String, Object&gt;: каждый ключ попадает в контекст шаблона под своим именем
	 * ($ключ в тексте шаблона), значения выводятся через toString, списки перебираются через
	 * #foreach. Шаблон загружается один раз и хранится в реестре XDocReport под своим именем.
	 */
	public void fillReportXDocReport(String templateName, Object data, OutputStream out)
			throws IOException, XDocReportException {
		if (!(data instanceof Map<?, ?> map)) {
			throw new IllegalArgumentException("Данные отчета " + templateName + " должны быть Map, получено: "
					+ (data == null ? null : data.getClass().getName()));
		}
		IXDocReport report = obtainReport(templateName);
		IContext context = report.createContext();
		for (Map.Entry<?, ?> entry : map.entrySet()) {
			context.put(String.valueOf(entry.getKey()), entry.getValue());
		}
		report.process(context, out);
	}

	/** Шаблон из реестра XDocReport; при первом обращении загружается из ресурсов приложения. */
	private synchronized IXDocReport obtainReport(String templateName) throws IOException, XDocReportException {
		XDocReportRegistry registry = XDocReportRegistry.getRegistry();
		IXDocReport report = registry.getReport(templateName);
		if (report != null) {
			return report;
		}
		String path = String.format(TEMPLATE_PATH, templateName);
		try (InputStream in = ReportsController.class.getResourceAsStream(path)) {
			if (in == null) {
				throw new FileNotFoundException("Не найден шаблон отчета " + path);
			}
			return registry.loadReport(in, templateName, TemplateEngineKind.Velocity);
		}
	}
}
