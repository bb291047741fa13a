package ru.welvatec;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.welvatec.PbDoc.PbDocument;
import ru.welvatec.data.DocumentController;
import ru.welvatec.data.DocumentQuery;
import ru.welvatec.entity.PbDocumentType;
import ru.welvatec.entity.State;
import ru.welvatec.exception.BusinessLogicException;
import ru.welvatec.findDoc.query.PbDocumentQuery;
import ru.welvatec.system.PbApplicationContext;
import ru.welvatec.system.internal.ConnectionProvider;
import ru.welvatec.system.internal.ExceptionFactory;

/**
 * Хранилище документов (таблицы PBDOC, PBDOCTYPE, PBSTATE, PBDOCFIELD, PBDOCFIELDMETA).
 */
@ApplicationScoped
public class PbDocumentController {
	private static final String SELECT = "SELECT d.ID, t.ID, t.CODE, t.CATEGORY, t.NAME, s.ID, s.CODE, s.NAME, d.DOCDATE"
			+ " FROM PBDOC d JOIN PBDOCTYPE t ON t.ID = d.DOCTYPE_ID"
			+ " LEFT JOIN PBSTATE s ON s.DOCTYPE_ID = d.DOCTYPE_ID AND s.CODE = d.STATE ";

	@Inject
	private PbApplicationContext appContext;

	@Inject
	private DocumentController documentController;

	/** Запрос документов типа typeCode (null - любого типа). */
	public PbDocumentQuery find(String typeCode) {
		return new PbDocumentQuery(typeCode, this);
	}

	/** Документы с перечисленными ИД; fieldCodes - читаемые поля (null - все). */
	public List<PbDocument> find(String[] fieldCodes, Collection<Long> ids) {
		List<PbDocument> result = new ArrayList<>();
		for (Long id : ids) {
			PbDocument doc = findNoAccessCheck(fieldCodes == null ? null : Arrays.asList(fieldCodes), id);
			if (doc != null) {
				result.add(doc);
			}
		}
		return result;
	}

	/** Документы, отобранные запросом; fieldCodes - читаемые поля (null - все). */
	public List<PbDocument> find(DocumentQuery query, List<String> fieldCodes) {
		List<PbDocument> result = new ArrayList<>();
		for (Long id : documentController.findIds(query)) {
			result.add(findNoAccessCheck(fieldCodes, id));
		}
		return result;
	}

	public long count(DocumentQuery query) {
		return documentController.count(query);
	}

	/** Дочитывает в документ перечисленные поля. */
	public void obtainFields(PbDocument doc, String[] fieldCodes) {
		findNoAccessCheck(Arrays.asList(fieldCodes), doc.getId()).obtainFields().forEach(doc::put);
	}

	/** Дочитывает в документ все поля. */
	public void obtainFields(PbDocument doc) {
		findNoAccessCheck(null, doc.getId()).obtainFields().forEach(doc::put);
	}

	/** Документ по ИД без проверки прав; fieldCodes - читаемые поля (null - все) . */
	public PbDocument findNoAccessCheck(List<String> fieldCodes, Long id) {
		try (Connection connection = ConnectionProvider.getConnection();
				PreparedStatement ps = connection.prepareStatement(SELECT + "WHERE d.ID = ?")) {
			ps.setObject(1, id);
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() ? read(connection, rs, fieldCodes) : null;
			}
		} catch (SQLException e) {
			throw ExceptionFactory.databaseError(e);
		}
	}

	private PbDocument read(Connection connection, ResultSet rs, List<String> fieldCodes) throws SQLException {
		long id = rs.getLong(1);
		PbDocumentType type = new PbDocumentType(rs.getLong(2), rs.getString(3), rs.getString(4), rs.getString(5));
		State state = rs.getObject(6) == null ? null : new State(rs.getLong(6), rs.getString(7), rs.getString(8));
		Map<String, Object> fields = new HashMap<>();
		try (PreparedStatement ps = connection.prepareStatement("SELECT f.CODE, f.VAL, m.DATATYPE FROM PBDOCFIELD f"
				+ " LEFT JOIN PBDOCFIELDMETA m ON m.DOCTYPE_ID = ? AND m.CODE = f.CODE WHERE f.DOC_ID = ?")) {
			ps.setLong(1, type.getId());
			ps.setLong(2, id);
			try (ResultSet frs = ps.executeQuery()) {
				while (frs.next()) {
					if (fieldCodes == null || fieldCodes.contains(frs.getString(1))) {
						fields.put(frs.getString(1), GlossaryController.toValue(frs.getString(2), frs.getString(3)));
					}
				}
			}
		}
		return new PbDocument(id, type, state, rs.getDate(9), fields);
	}

	/**
	 * Проверяет доступ текущего пользователя к состоянию документа на просмотр (readOnly) или
	 * редактирование: состояние без ролей открыто всем, иначе - ролям из PBSTATEROLE (для
	 * редактирования - с CANEDIT); администратору доступно все.
	 */
	public void testStateAccess(PbDocument doc, boolean readOnly) {
		if (doc == null) {
			throw new BusinessLogicException("Ошибка доступа", new BusinessLogicException(": документ не найден."));
		}
		if (appContext.isCurrentUserAdmin() || doc.getStateId() == null) {
			return;
		}
		List<String> allowed = new ArrayList<>();
		boolean restricted = false;
		try (Connection connection = ConnectionProvider.getConnection();
				PreparedStatement ps = connection.prepareStatement("SELECT ROLENAME, CANEDIT FROM PBSTATEROLE WHERE STATE_ID = ?")) {
			ps.setLong(1, doc.getStateId());
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					restricted = true;
					if (readOnly || rs.getBoolean(2)) {
						allowed.add(rs.getString(1));
					}
				}
			}
		} catch (SQLException e) {
			throw ExceptionFactory.databaseError(e);
		}
		if (restricted && !appContext.isCurrentUserInRoles(allowed)) {
			throw new BusinessLogicException("Ошибка доступа", new BusinessLogicException(
					": нет прав на %s документа в состоянии «%s».", readOnly ? "просмотр" : "редактирование",
					doc.getState().getName()));
		}
	}
}
