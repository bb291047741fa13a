/*
 * Builds one document query over Client documents that are not DELETED, adds a condition for each
 * search field the user filled in, runs the query and turns each found document into a list row.
 * Text fields go through startsWith, which skips blank values. Birth date and group add equality
 * conditions only when they are non-null. All conditions go onto the same query object before
 * readAllFields().getAll() runs it.
 */
package ru.welvatec.collection.schema1.DataCtrl;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

import ru.welvatec.PbDocumentController;
import ru.welvatec.collection.schema1.TemporalEntity.ClientItem;
import ru.welvatec.findDoc.query.PbDocumentQuery;
import ru.welvatec.general.Utility;
import ru.welvatec.preloan.PreloanConfig;
import ru.welvatec.web.collection.TemporalEntity.DebtSearchParameters01;

/**
 * Отбор клиентов коллекшна (документы Client, кроме удаленных) по заполненным условиям: номер,
 * ФИО и паспорт - по началу значения без учета регистра, дата рождения и группа - точно.
 */
@ApplicationScoped
public class CollectionBrowse01 {

	@Inject
	private PbDocumentController documentController;
	@Inject
	private Utility utility;

	public List<ClientItem> findClients(DebtSearchParameters01 params) {
		PbDocumentQuery query = documentController.find(PreloanConfig.DOC_CODE_CLIENT).state().ne("DELETED");
		startsWith(query, "Nomer", params.getNomer());
		startsWith(query, "FamilyName", params.getFamilyName());
		startsWith(query, "GivenName", params.getGivenName());
		startsWith(query, "Patronic", params.getPatronic());
		startsWith(query, "PassportSeries", params.getPassportSeries());
		startsWith(query, "PassportNumber", params.getPassportNumber());
		if (params.getBirthDate() != null) {
			// java.sql.Date.toString gives yyyy-MM-dd in the JVM default time zone, so only the
			// day is compared; a birth date of 5 March 1980 becomes "1980-03-05".
			query.field("BirthDate").eq(new java.sql.Date(params.getBirthDate().getTime()).toString());
		}
		if (params.getGroupId() != null) {
			query.field("ClientGroup").eq(params.getGroupId());
		}
		// Each row gets its FIO from Utility.obtainFIO, which falls back to the Name field when
		// all three name parts are blank.
		return query.readAllFields().getAll().stream()
				.map(client -> new ClientItem(client, utility.obtainFIO(client)))
				.collect(Collectors.toList());
	}

	/**
	 * Blank or null values add no condition; others are trimmed first, so "  Ivan " matches on
	 * "Ivan".
	 */
	private static void startsWith(PbDocumentQuery query, String fieldCode, String value) {
		if (StringUtils.isNotBlank(value)) {
			query.field(fieldCode).startsWith(value.trim());
		}
	}
}
