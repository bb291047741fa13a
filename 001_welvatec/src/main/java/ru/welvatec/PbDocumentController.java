/*
 * Loads, saves and logs documents with plain JDBC against the document tables. Reads go through
 * findNoAccessCheck, which selects the PBDOC row joined with its type and state. read then
 * attaches the stored fields converted by GlossaryController.toValue, plus the field codes
 * declared for the type. The find variants that check access also call testStateAccess. update and
 * create run inside inTransaction, so the document row, its fields and the PBDOCLOG rows are saved
 * together or not at all. obtainLog, obtainActionTime and obtainFieldChangeHistory read that log
 * back. toText gives both the stored text of a value and the text compared when detecting changes.
 */
package ru.welvatec;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.NavigableMap;
import java.util.Objects;
import java.util.TreeMap;

import ru.welvatec.PbDoc.PbDocument;
import ru.welvatec.data.DocumentController;
import ru.welvatec.data.DocumentQuery;
import ru.welvatec.entity.Glossary;
import ru.welvatec.entity.PbDocumentField;
import ru.welvatec.entity.PbDocumentLog;
import ru.welvatec.entity.PbDocumentType;
import ru.welvatec.entity.State;
import ru.welvatec.exception.BusinessLogicException;
import ru.welvatec.findDoc.query.PbDocumentQuery;
import ru.welvatec.system.PbApplicationContext;
import ru.welvatec.system.internal.ConnectionProvider;
import ru.welvatec.system.internal.ExceptionFactory;

/**
 * Хранилище документов (таблицы PBDOC, PBDOCTYPE, PBSTATE, PBDOCFIELD, PBDOCFIELDMETA) и журнал
 * действий над ними (PBDOCLOG).
 */
@ApplicationScoped
public class PbDocumentController {
	/**
	 * read depends on this column order. The LEFT JOIN keeps a document whose STATE code has no
	 * matching PBSTATE row, and such a document then has a null state.
	 */
	private static final String SELECT = "SELECT d.ID, t.ID, t.CODE, t.CATEGORY, t.NAME, s.ID, s.CODE, s.NAME, d.DOCDATE"
			+ " FROM PBDOC d JOIN PBDOCTYPE t ON t.ID = d.DOCTYPE_ID"
			+ " LEFT JOIN PBSTATE s ON s.DOCTYPE_ID = d.DOCTYPE_ID AND s.CODE = d.STATE ";

	/**
	 * Source of the current user for the admin and role checks and for the user columns of log
	 * rows.
	 */
	@Inject
	private PbApplicationContext appContext;

	/**
	 * Runs DocumentQuery searches that yield IDs and counts; documents are then loaded here one by
	 * one.
	 */
	@Inject
	private DocumentController documentController;

	/**
	 * Supplies the declared field codes passed into every PbDocument that read builds.
	 */
	@Inject
	private PbDocumentTypeController documentTypeController;

	/** Запрос документов типа typeCode (null - любого типа). */
	public PbDocumentQuery find(String typeCode) {
		// The query keeps this controller, presumably to load its results through the methods
		// below.
		return new PbDocumentQuery(typeCode, this);
	}

	/** Документы с перечисленными ИД; fieldCodes - читаемые поля (null - все). */
	public List<PbDocument> find(String[] fieldCodes, Collection<Long> ids) {
		List<PbDocument> result = new ArrayList<>();
		for (Long id : ids) {
			// IDs without a PBDOC row are skipped, so the result can be shorter than ids; no
			// access check is made.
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
			// Unlike the ID variant, a missing document is not filtered here and adds null to the
			// list.
			result.add(findNoAccessCheck(fieldCodes, id));
		}
		return result;
	}

	public long count(DocumentQuery query) {
		return documentController.count(query);
	}

	/** Дочитывает в документ перечисленные поля. */
	public void obtainFields(PbDocument doc, String[] fieldCodes) {
		// Values read from storage overwrite the same codes in doc via put; other in-memory values
		// stay.
		findNoAccessCheck(Arrays.asList(fieldCodes), doc.getId()).obtainFields().forEach(doc::put);
	}

	/** Дочитывает в документ все поля; возвращает тот же документ. */
	public PbDocument obtainFields(PbDocument doc) {
		// Reads the stored copy again and assumes the document still exists.
		findNoAccessCheck(null, doc.getId()).obtainFields().forEach(doc::put);
		return doc;
	}

	/**
	 * Документ по ИД со всеми полями (для ИД null - null) с проверкой доступа на просмотр
	 * (testStateAccess).
	 */
	public PbDocument find(Long id) {
		if (id == null) {
			return null;
		}
		// A missing document gives null, and testStateAccess then throws the access error for it.
		PbDocument doc = findNoAccessCheck(null, id);
		testStateAccess(doc, true);
		return doc;
	}

	/** Документ по ИД с проверкой прав на просмотр; читаются только перечисленные поля. */
	public PbDocument find(Long id, List<?> fieldCodes) {
		// Codes go through String.valueOf, so a list of any objects is accepted.
		PbDocument doc = findNoAccessCheck(fieldCodes.stream().map(String::valueOf).collect(Collectors.toList()), id);
		testStateAccess(doc, true);
		return doc;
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
		// The NULL check is needed because getLong returns 0 for NULL; a document with no matching
		// state gets a null State.
		State state = rs.getObject(6) == null ? null : new State(rs.getLong(6), rs.getString(7), rs.getString(8));
		Map<String, Object> fields = readFields(connection, type.getId(), id);
		if (fieldCodes != null) {
			// Every stored field is read first and then filtered, so a requested code with no
			// stored value is simply absent.
			fields.keySet().retainAll(fieldCodes);
		}
		// The declared codes are passed even when fields were filtered, so isValidFieldCode still
		// accepts declared but unread fields.
		return new PbDocument(id, type, state, rs.getDate(9), fields, documentTypeController.findFieldCodes(type.getId()));
	}

	/** Хранимые поля документа в объявленных типах. */
	private static Map<String, Object> readFields(Connection connection, Long typeId, Long id) throws SQLException {
		Map<String, Object> fields = new HashMap<>();
		// The LEFT JOIN keeps fields with no PBDOCFIELDMETA row; with a null DATATYPE, toValue
		// leaves them as strings.
		try (PreparedStatement ps = connection.prepareStatement("SELECT f.CODE, f.VAL, m.DATATYPE FROM PBDOCFIELD f"
				+ " LEFT JOIN PBDOCFIELDMETA m ON m.DOCTYPE_ID = ? AND m.CODE = f.CODE WHERE f.DOC_ID = ?")) {
			ps.setLong(1, typeId);
			ps.setLong(2, id);
			try (ResultSet frs = ps.executeQuery()) {
				while (frs.next()) {
					fields.put(frs.getString(1), GlossaryController.toValue(frs.getString(2), frs.getString(3)));
				}
			}
		}
		return fields;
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
		// Administrators and documents without a state skip the role lookup entirely.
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
					// Any role row marks the state as restricted. For example, rows (A, false) and
					// (B, true) allow viewing to A and B but editing only to B. No rows leave the
					// state open to everyone.
					restricted = true;
					if (readOnly || rs.getBoolean(2)) {
						allowed.add(rs.getString(1));
					}
				}
			}
		} catch (SQLException e) {
			throw ExceptionFactory.databaseError(e);
		}
		// A restricted state with no allowed role, as when every row lacks CANEDIT for an edit
		// check, rejects every non-admin user.
		if (restricted && !appContext.isCurrentUserInRoles(allowed)) {
			throw new BusinessLogicException("Ошибка доступа", new BusinessLogicException(
					": нет прав на %s документа в состоянии «%s».", readOnly ? "просмотр" : "редактирование",
					doc.getState().getName()));
		}
	}

	/**
	 * Сохраняет документ в состоянии newState: измененные поля (из прочитанных у документа) и
	 * состояние; пишет в журнал PBDOCLOG действие action (переход состояния, пользователь, время,
	 * комментарий) и каждое изменение поля (старое и новое значение).
	 */
	public void update(PbDocument doc, String action, State newState, String comment) {
		// One timestamp is shared by every log row of this save, which groups a save's field rows
		// and its action row.
		Timestamp now = new Timestamp(System.currentTimeMillis());
		inTransaction(connection -> {
			String oldState;
			try (PreparedStatement ps = connection.prepareStatement("SELECT STATE FROM PBDOC WHERE ID = ?")) {
				ps.setLong(1, doc.getId());
				try (ResultSet rs = ps.executeQuery()) {
					if (!rs.next()) {
						// Thrown inside the transaction, so nothing is written and the exception
						// propagates unchanged.
						throw new BusinessLogicException("Документ %s не найден", doc.getId());
					}
					oldState = rs.getString(1);
				}
			}
			// Change detection compares text forms. A stored Integer 5 against a new Long 5 both
			// give "5", and BigDecimal 1.50 against 1.5 give "1.50" and "1.5", so only the latter
			// pair counts as changed.
			Map<String, Object> stored = readFields(connection, doc.getType().getId(), doc.getId());
			// Only codes present in the document's map are compared; stored fields not read into
			// it stay as stored.
			for (Map.Entry<String, Object> field : doc.obtainFields().entrySet()) {
				String oldText = toText(stored.get(field.getKey()));
				String newText = toText(field.getValue());
				if (!Objects.equals(oldText, newText)) {
					writeField(connection, doc.getId(), field.getKey(), newText);
					log(connection, doc.getId(), action, oldState, newState.getCode(), now, null,
							new String[] {field.getKey(), oldText, newText});
				}
			}
			// The state is written even when unchanged, as a SAVE into the current state does.
			try (PreparedStatement ps = connection.prepareStatement("UPDATE PBDOC SET STATE = ? WHERE ID = ?")) {
				ps.setString(1, newState.getCode());
				ps.setLong(2, doc.getId());
				ps.executeUpdate();
			}
			// The action row has no field code, so it is the one obtainLog returns.
			log(connection, doc.getId(), action, oldState, newState.getCode(), now, comment, null);
			return null;
		});
		// Reached only after commit, so the in-memory state changes only when the save succeeded.
		doc.setState(newState);
	}

	/**
	 * Создает документ типа typeCode в состоянии stateCode с датой - сегодня и полями fields
	 * (пустые не пишутся); пишет в журнал действие CREATE.
	 */
	public PbDocument create(String typeCode, String stateCode, Map<String, Object> fields) {
		Long id = inTransaction(connection -> {
			Long typeId;
			try (PreparedStatement ps = connection.prepareStatement("SELECT ID FROM PBDOCTYPE WHERE CODE = ?")) {
				ps.setString(1, typeCode);
				try (ResultSet rs = ps.executeQuery()) {
					if (!rs.next()) {
						throw new BusinessLogicException("Тип документа «%s» не найден", typeCode);
					}
					typeId = rs.getLong(1);
				}
			}
			Long docId;
			try (PreparedStatement ps = connection.prepareStatement(
					"INSERT INTO PBDOC (DOCTYPE_ID, STATE, DOCDATE) VALUES (?, ?, CURRENT_DATE)", Statement.RETURN_GENERATED_KEYS)) {
				ps.setLong(1, typeId);
				ps.setString(2, stateCode);
				ps.executeUpdate();
				try (ResultSet keys = ps.getGeneratedKeys()) {
					keys.next();
					docId = keys.getLong(1);
				}
			}
			for (Map.Entry<String, Object> field : fields.entrySet()) {
				// Null values are skipped, so no PBDOCFIELD row exists for them.
				if (field.getValue() != null) {
					writeField(connection, docId, field.getKey(), toText(field.getValue()));
				}
			}
			// The CREATE row has a null old state and its own timestamp.
			log(connection, docId, "CREATE", null, stateCode, new Timestamp(System.currentTimeMillis()), null, null);
			return docId;
		});
		// The new document is read back after commit without an access check.
		return findNoAccessCheck(null, id);
	}

	/**
	 * Журнал действий над документом (без изменений полей) по времени - по возрастанию или при
	 * descending по убыванию; action и stateCode (новое состояние) отбирают записи, null - любые.
	 */
	public List<PbDocumentLog> obtainLog(Long docId, String action, String stateCode, boolean descending) {
		// Parameters are added in the same order as the placeholders appended below.
		List<Object> parameters = new ArrayList<>(List.of(docId));
		StringBuilder sql = new StringBuilder("SELECT DOC_ID, ACTIONCODE, OLDSTATE, NEWSTATE, USER_ID, USERNAME, TIMECHANGE,"
				+ " COMMENTTEXT FROM PBDOCLOG WHERE DOC_ID = ? AND FIELDCODE IS NULL");
		if (action != null) {
			sql.append(" AND ACTIONCODE = ?");
			parameters.add(action);
		}
		if (stateCode != null) {
			sql.append(" AND NEWSTATE = ?");
			parameters.add(stateCode);
		}
		// ID breaks ties because the rows of one update share a TIMECHANGE.
		sql.append(descending ? " ORDER BY TIMECHANGE DESC, ID DESC" : " ORDER BY TIMECHANGE, ID");
		try (Connection connection = ConnectionProvider.getConnection();
				PreparedStatement ps = connection.prepareStatement(sql.toString())) {
			for (int i = 0; i < parameters.size(); i++) {
				ps.setObject(i + 1, parameters.get(i));
			}
			List<PbDocumentLog> result = new ArrayList<>();
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					result.add(new PbDocumentLog(rs.getLong(1), rs.getString(2), rs.getString(3), rs.getString(4),
							rs.getObject(5, Long.class), rs.getString(6), rs.getTimestamp(7), rs.getString(8)));
				}
			}
			return result;
		} catch (SQLException e) {
			throw ExceptionFactory.databaseError(e);
		}
	}

	/** Время последнего действия action (null - любого), переведшего документ в stateCode (null - в любое), или null. */
	public Timestamp obtainActionTime(Long docId, String action, String stateCode) {
		List<PbDocumentLog> log = obtainLog(docId, action, stateCode, true);
		// The list is descending, so its first element is the latest matching action.
		return log.isEmpty() ? null : log.getFirst().getTimeChange();
	}

	/** История изменений поля документа: время изменения - новое значение (в объявленном типе). */
	public NavigableMap<Timestamp, PbDocumentField> obtainFieldChangeHistory(PbDocument doc, String fieldCode) {
		// Keyed by time in a TreeMap. Rows come ordered by ID, so if two rows share a TIMECHANGE,
		// the later one replaces the earlier.
		NavigableMap<Timestamp, PbDocumentField> result = new TreeMap<>();
		try (Connection connection = ConnectionProvider.getConnection();
				PreparedStatement ps = connection.prepareStatement("SELECT l.TIMECHANGE, l.NEWVAL, m.DATATYPE FROM PBDOCLOG l"
						+ " LEFT JOIN PBDOCFIELDMETA m ON m.DOCTYPE_ID = ? AND m.CODE = l.FIELDCODE"
						+ " WHERE l.DOC_ID = ? AND l.FIELDCODE = ? ORDER BY l.ID")) {
			ps.setLong(1, doc.getType().getId());
			ps.setLong(2, doc.getId());
			ps.setString(3, fieldCode);
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					// NEWVAL is converted with the type declared now in PBDOCFIELDMETA; a logged
					// null stays null.
					result.put(rs.getTimestamp(1), new PbDocumentField(fieldCode, GlossaryController.toValue(rs.getString(2), rs.getString(3))));
				}
			}
		} catch (SQLException e) {
			throw ExceptionFactory.databaseError(e);
		}
		return result;
	}

	/** Текст хранимого значения поля: документ и запись справочника - их ИД, число - без экспоненты. */
	private static String toText(Object value) {
		if (value == null) {
			return null;
		} else if (value instanceof PbDocument doc) {
			return String.valueOf(doc.getId());
		} else if (value instanceof Glossary glossary) {
			return String.valueOf(glossary.getId());
		} else if (value instanceof BigDecimal number) {
			// toPlainString avoids the exponent: new BigDecimal("1E+3") is stored as "1000" rather
			// than "1E+3".
			return number.toPlainString();
		}
		// Everything else, including dates written as yyyy-MM-dd, uses the shared glossary format.
		return GlossaryController.toText(value);
	}

	private static void writeField(Connection connection, Long docId, String code, String text) throws SQLException {
		try (PreparedStatement update = connection.prepareStatement("UPDATE PBDOCFIELD SET VAL = ? WHERE DOC_ID = ? AND CODE = ?")) {
			update.setString(1, text);
			update.setLong(2, docId);
			update.setString(3, code);
			// Updates an existing row first; only when no row matched is a new one inserted.
			if (update.executeUpdate() > 0) {
				return;
			}
		}
		try (PreparedStatement insert = connection.prepareStatement("INSERT INTO PBDOCFIELD (DOC_ID, CODE, VAL) VALUES (?, ?, ?)")) {
			insert.setLong(1, docId);
			insert.setString(2, code);
			insert.setString(3, text);
			insert.executeUpdate();
		}
	}

	/** Запись журнала от имени текущего пользователя; field - код поля, старое и новое значение (null - действие). */
	private void log(Connection connection, Long docId, String action, String oldState, String newState, Timestamp time,
			String comment, String[] field) throws SQLException {
		try (PreparedStatement ps = connection.prepareStatement("INSERT INTO PBDOCLOG (DOC_ID, ACTIONCODE, OLDSTATE, NEWSTATE,"
				+ " FIELDCODE, OLDVAL, NEWVAL, USER_ID, USERNAME, TIMECHANGE, COMMENTTEXT) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)")) {
			ps.setLong(1, docId);
			ps.setString(2, action);
			ps.setString(3, oldState);
			ps.setString(4, newState);
			// field holds the code, old text and new text in that order; null marks an action row.
			ps.setString(5, field == null ? null : field[0]);
			ps.setString(6, field == null ? null : field[1]);
			ps.setString(7, field == null ? null : field[2]);
			ps.setObject(8, appContext.obtainCurrentUserId());
			ps.setString(9, appContext.obtainCurrentUserCode());
			ps.setTimestamp(10, time);
			ps.setString(11, comment);
			ps.executeUpdate();
		}
	}

	/** Работа с базой в одной транзакции: при ошибке изменения откатываются. */
	private static <T> T inTransaction(SqlWork<T> work) {
		try (Connection connection = ConnectionProvider.getConnection()) {
			// Auto-commit is switched off so that all statements of work commit or roll back
			// together.
			connection.setAutoCommit(false);
			try {
				T result = work.run(connection);
				connection.commit();
				return result;
			} catch (SQLException | RuntimeException e) {
				// An SQLException is rethrown to the outer catch and becomes databaseError; a
				// RuntimeException such as BusinessLogicException propagates as is.
				connection.rollback();
				throw e;
			} finally {
				// Auto-commit is restored before the connection is closed, on both success and
				// failure.
				connection.setAutoCommit(true);
			}
		} catch (SQLException e) {
			throw ExceptionFactory.databaseError(e);
		}
	}

	/**
	 * Lets the transaction bodies throw SQLException, which java.util.function interfaces do not
	 * allow.
	 */
	private interface SqlWork<T> {
		T run(Connection connection) throws SQLException;
	}
}
