package ru.welvatec.collection.schema1.DataCtrl;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import ru.welvatec.PbDoc.PbDocument;
import ru.welvatec.PbDocumentController;
import ru.welvatec.collection.schema1.TemporalEntity.ClientItem;
import ru.welvatec.general.Utility;
import ru.welvatec.preloan.PreloanConfig;
import ru.welvatec.system.internal.ConnectionProvider;
import ru.welvatec.system.internal.ExceptionFactory;
import ru.welvatec.web.collection.TemporalEntity.DebtSearchParameters01;

/**
 * Отбор клиентов коллекшна (документы Client, кроме удаленных) по заполненным условиям: номер,
 * ФИО и паспорт - по началу значения без учета регистра, дата рождения и группа - точно.
 */
@ApplicationScoped
public class CollectionBrowse01 {
	private static final String FIELD_CONDITION = " AND EXISTS (SELECT 1 FROM PBDOCFIELD f WHERE f.DOC_ID = d.ID AND f.CODE = ? AND ";

	@Inject
	private PbDocumentController documentController;
	@Inject
	private Utility utility;

	public List<ClientItem> findClients(DebtSearchParameters01 params) {
		StringBuilder sql = new StringBuilder("SELECT d.ID FROM PBDOC d JOIN PBDOCTYPE t ON t.ID = d.DOCTYPE_ID"
				+ " WHERE t.CODE = ? AND (d.STATE IS NULL OR d.STATE <> 'DELETED')");
		List<Object> values = new ArrayList<>();
		values.add(PreloanConfig.DOC_CODE_CLIENT);
		startsWith(sql, values, "Nomer", params.getNomer());
		startsWith(sql, values, "FamilyName", params.getFamilyName());
		startsWith(sql, values, "GivenName", params.getGivenName());
		startsWith(sql, values, "Patronic", params.getPatronic());
		startsWith(sql, values, "PassportSeries", params.getPassportSeries());
		startsWith(sql, values, "PassportNumber", params.getPassportNumber());
		if (params.getBirthDate() != null) {
			equalTo(sql, values, "BirthDate", new java.sql.Date(params.getBirthDate().getTime()).toString());
		}
		if (params.getGroupId() != null) {
			equalTo(sql, values, "ClientGroup", params.getGroupId().toString());
		}
		sql.append(" ORDER BY d.ID");
		List<ClientItem> clients = new ArrayList<>();
		for (Long id : findIds(sql.toString(), values)) {
			PbDocument client = documentController.findNoAccessCheck(null, id);
			clients.add(new ClientItem(client, utility.obtainFIO(client)));
		}
		return clients;
	}

	private static void startsWith(StringBuilder sql, List<Object> values, String fieldCode, String value) {
		if (StringUtils.isNotBlank(value)) {
			sql.append(FIELD_CONDITION).append("UPPER(f.VAL) LIKE ?)");
			values.add(fieldCode);
			values.add(value.trim().toUpperCase().replace("%", "\\%").replace("_", "\\_") + "%");
		}
	}

	private static void equalTo(StringBuilder sql, List<Object> values, String fieldCode, String value) {
		sql.append(FIELD_CONDITION).append("f.VAL = ?)");
		values.add(fieldCode);
		values.add(value);
	}

	private static List<Long> findIds(String sql, List<Object> values) {
		List<Long> ids = new ArrayList<>();
		try (Connection connection = ConnectionProvider.getConnection();
				PreparedStatement ps = connection.prepareStatement(sql)) {
			for (int i = 0; i < values.size(); i++) {
				ps.setObject(i + 1, values.get(i));
			}
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					ids.add(rs.getLong(1));
				}
			}
		} catch (SQLException e) {
			throw ExceptionFactory.databaseError(e);
		}
		return ids;
	}
}
