/*
 * Builds AML reports and client account statements for a client document and hands them to the web
 * layer to show or download. The request-scoped bean resolves its EJB collaborators once in the
 * constructor, and each public method then runs one flow. The analytic flow merges a Jasper graph
 * report with a scoring-details DOCX, converted to PDF, into one PDF. The activity flow fills a
 * DOCX template and opens it in a new window. Account statements arrive as Base64 strings keyed by
 * name and are delivered either as a single file or as a ZIP archive.
 */
package ru.welvatec.backing.aml;

import jakarta.enterprise.context.RequestScoped;
import jakarta.faces.application.FacesMessage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import net.sf.jasperreports.engine.JasperPrint;

import org.apache.commons.lang3.StringUtils;

import ru.welvatec.GlossaryController;
import ru.welvatec.PbBeanUtils;
import ru.welvatec.PbDoc.PbDocument;
import ru.welvatec.PbDocumentController;
import ru.welvatec.PbStringUtils;
import ru.welvatec.PbSystem.PbSystemData;
import ru.welvatec.ReportHelper;
import ru.welvatec.clients.schema1.ClientsGeneralLogic;
import ru.welvatec.control.PbControlFacade;
import ru.welvatec.control.config.ControlConfigType;
import ru.welvatec.control.te.PbAnalyticReportData;
import ru.welvatec.exception.BusinessLogicException;
import ru.welvatec.general.Utility;
import ru.welvatec.install.FileType;
import ru.welvatec.jsf.JSFUtils;
import ru.welvatec.report.ReportHelperWeb;
import ru.welvatec.report.ReportsOpenType;
import ru.welvatec.reports.ReportOutputType;
import ru.welvatec.reports.ReportTypeValue;
import ru.welvatec.reports.ReportsController;
import ru.welvatec.reports.TemporalEntity.RepAMLScoringDetails;
import ru.welvatec.servlet.PbMultimediaServlet;
import ru.welvatec.system01.PbMainSingleton;

@RequestScoped
public class AMLReportSupport {
    private final PbControlFacade ejbControlFacade;
    private final ReportHelper ejbReportHelper;
    private final ReportsController ejbReportsController;
    private final PbDocumentController ejbDoc;
    private final Utility ejbUtility;
    private final ClientsGeneralLogic ejbClientLogic;
    private final PbMainSingleton ejbMainSingleton;
    private final GlossaryController ejbGloss;

    /**
     * Collaborators come from PbBeanUtils.lookupEjb rather than injection. All eight are final, so
     * they stay fixed for the bean's request lifetime.
     */
    public AMLReportSupport() {
        this.ejbControlFacade = PbBeanUtils.lookupEjb(PbControlFacade.class);
        this.ejbReportHelper = PbBeanUtils.lookupEjb(ReportHelper.class);
        this.ejbReportsController = PbBeanUtils.lookupEjb(ReportsController.class);
        this.ejbDoc = PbBeanUtils.lookupEjb(PbDocumentController.class);
        this.ejbUtility = PbBeanUtils.lookupEjb(Utility.class);
        this.ejbClientLogic = PbBeanUtils.lookupEjb(ClientsGeneralLogic.class);
        this.ejbMainSingleton = PbBeanUtils.lookupEjb(PbMainSingleton.class);
        this.ejbGloss = PbBeanUtils.lookupEjb(GlossaryController.class);
    }

    /**
     * The analytic calculation runs before the INN check, so it happens even when the method then
     * stops with a message. Its graph feeds the Jasper report and its scoring feeds the details
     * report.
     */
    public void doAnaliticReport(PbDocument doc) {
        PbAnalyticReportData controlGraphCalcResult = ejbControlFacade.doAnalyticReport(ControlConfigType.AML, doc);
        try {
            // Without an INN the user gets only an info message and no report. This return sits
            // inside the try, so it is not wrapped as an error.
            if (PbStringUtils.isBlank(doc.obtainStringField("INN"))) {
                JSFUtils.addMessage(FacesMessage.SEVERITY_INFO, "У выбранного клиента не заполнено поле ИНН");
                return;
            }
            List<JasperPrint> lstReports = new ArrayList<>();
            JasperPrint analiticReport = ejbReportHelper.getAMLAnaliticClientReport().obtainReportJasper(controlGraphCalcResult.getGraph(), doc);
            lstReports.add(analiticReport);
            // The single Jasper print is turned into a PDF stream so it can be merged below with
            // the PDF made from the DOCX.
            ByteArrayOutputStream outPdf = PbMultimediaServlet.urlMergeReportsToOnePDFStream(lstReports);

            RepAMLScoringDetails reportObject = ejbReportHelper.getAMLScoringDetails().obtainReportDetails(doc, controlGraphCalcResult.getScoring(), ejbMainSingleton.isAdmin());
            ByteArrayOutputStream outDocx = new ByteArrayOutputStream();
            ejbReportsController.fillReportXDocReport("AMLClientScoringDetails", reportObject, outDocx);
            ReportTypeValue docReport = new ReportTypeValue(outDocx.toByteArray(), ReportOutputType.DOCX);
            // The filled DOCX is passed through prepareDocxReport, and its output is treated as a
            // PDF when the reports are merged.
            ReportTypeValue pdfReport = ejbReportsController.prepareDocxReport(docReport);

            // List order sets page order: the analytic graph comes first, then the scoring
            // details.
            List<ReportTypeValue> listReports = new ArrayList<>();
            listReports.add(new ReportTypeValue(outPdf, ReportOutputType.PDF));
            listReports.add(new ReportTypeValue(pdfReport.getOut(), ReportOutputType.PDF));
            ReportTypeValue mergedPDF = ejbReportsController.mergeReportsToOnePDFStream(listReports);

            PbMultimediaServlet.showPDFStream(mergedPDF.getOut(), "AnalyticReport");
        } catch (Exception e) {
            throw new BusinessLogicException("Ошибка при формировании отчета", e);
        }
    }

    public void doActivityScoringReport(PbDocument client, Boolean detailsMode) {
        try {
            // The client's fields are obtained before the report data and the INN lookup below
            // read them.
            ejbDoc.obtainFields(client);
            Object reportData = ejbReportHelper.getAMLScoringReport().obtainReportData(client, PbSystemData.getServerDate(), "ClientActivityReport", detailsMode);
            ByteArrayOutputStream outDocx = new ByteArrayOutputStream();
            ejbReportsController.fillReportXDocReport("AMLActivityScoringReport", reportData, outDocx);
            // With INN 7701234567 the name is "ActivityScoring_7701234567_"; with a blank INN it
            // is just "ActivityScoring".
            String name = "ActivityScoring" + (PbStringUtils.isBlank(client.obtainStringFieldValue("INN")) ? "" : "_" + client.obtainStringFieldValue("INN") + "_");
            ReportTypeValue docReport =  new ReportTypeValue(outDocx, ReportOutputType.DOCX);
            ReportHelperWeb.showReport(docReport, name, ReportsOpenType.SHOW_IN_NEW_WINDOW);

        } catch (Exception e) {
            throw new BusinessLogicException("Ошибка при формировании отчета", e);
        }
    }

    /**
     * Each map key becomes a file name prefix and each value is Base64 content. One entry gives a
     * plain file, several give a ZIP archive, and none gives only a message.
     */
    public void downloadClientAccReports(PbDocument client, Date dateFrom, Date dateTo, String format) throws IOException {
        Map<String, String> reportsMap = ejbClientLogic.obtainClientAccountReports(client, dateFrom, dateTo, format);
        String fileName = "";
        Base64.Decoder decBase64 = Base64.getDecoder();

        if (reportsMap.size() == 1) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();

            // With exactly one entry this loop runs once, so the buffer and fileName hold that
            // entry alone.
            for (Map.Entry<String, String> entry : reportsMap.entrySet()) {
                buffer.write(decBase64.decode(entry.getValue().getBytes()));
                fileName = getDownloadFileNameForClientAccRep(entry.getKey(), false, format);
            }

            InputStream inputStream = new ByteArrayInputStream(buffer.toByteArray());
            ReportHelperWeb.addExternalReport(inputStream, fileName, getFileTypeForClientAccRep(false, format).getPreferredMime());

        } else if (reportsMap.size() > 1) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            // cp866 keeps Cyrillic entry names readable in common archivers
            ZipOutputStream zos = new ZipOutputStream(buffer, Charset.forName("cp866"));

            for (Map.Entry<String, String> entry : reportsMap.entrySet()) {
                // Each entry is named from its key plus the extension of the requested format. An
                // unknown format throws here, on the first entry.
                zos.putNextEntry(new ZipEntry(getDownloadFileNameForClientAccRep(entry.getKey(), false, format)));
                byte[] buf = decBase64.decode(entry.getValue().getBytes());
                zos.write(buf, 0, buf.length);
                zos.closeEntry();
            }

            // The stream must be closed before toByteArray so the archive's trailing directory is
            // written; without that the ZIP would be incomplete.
            zos.close();
            InputStream inputStream = new ByteArrayInputStream(buffer.toByteArray());

            // The archive is named after the client's FIO-based prefix and always gets the ZIP
            // extension, whatever the inner format.
            fileName = getDownloadFileNameForClientAccRep(obtainFilePrefixForArchiveClientAccRep(client), true, format);
            ReportHelperWeb.addExternalReport(inputStream, fileName, getFileTypeForClientAccRep(true, format).getPreferredMime());

        } else {
            JSFUtils.addMessage(FacesMessage.SEVERITY_INFO, "Загрузка выписки по счетам клиента", "Не найдено счетов клиента отвечающим заданным параметрам поиска. Попробуйте изменить параметры запроса");
        }
    }

    /**
     * The result is prefix, a dot, and the FileType's preferred extension, so an unsupported
     * format throws before any name is produced.
     */
    private String getDownloadFileNameForClientAccRep(String prefix, Boolean isArchive, String fileFormatAccReport) {
        return prefix + "." + getFileTypeForClientAccRep(isArchive, fileFormatAccReport).getPreferredExtension();
    }

    /**
     * Archives are always ZIP and the format is not checked. Otherwise only the exact,
     * case-sensitive strings "XLSX" and "PDF" are accepted; any other value, including null,
     * throws.
     */
    private FileType getFileTypeForClientAccRep(Boolean isArchive, String fileFormatAccReport) {
        if (isArchive) {
            return FileType.ZIP;

        } else {
            if ("XLSX".equals(fileFormatAccReport)) {
                return FileType.XLSX;

            } else if ("PDF".equals(fileFormatAccReport)) {
                return FileType.PDF;

            } else {
                throw new BusinessLogicException("Задан неизвестный формат файла для загрузки выписки по счетам клиента");
            }
        }
    }

    /**
     * A blank FIO falls back to "client". Otherwise the prefix is trimmed, lower-cased, and every
     * character that is not a digit, Latin or Cyrillic letter, or space becomes an underscore,
     * e.g. " Abc-Def G.H. " becomes "abc_def g_h_".
     */
    private String obtainFilePrefixForArchiveClientAccRep(PbDocument client) {
        String prefix = ejbUtility.obtainFIO(client);

        if (StringUtils.isBlank(prefix)) {
            prefix = "client";

        } else {
            prefix = prefix.trim();
            prefix = prefix.toLowerCase();
            prefix = prefix.replaceAll("[^\\da-zA-Zа-яёА-ЯЁ ]", "_");
        }

        return prefix;
    }
}
