/*
 * Reads and writes glossary records and their extra fields through plain JDBC. Each read goes
 * through query, which opens one connection, maps every PBGLOSSARY row and calls readFields on
 * that same connection to attach the row's PBGLOSSARYFIELD values, converted by toValue. Writes
 * store the record row and then writeFields replaces its extra fields with the current contents of
 * obtainAddFields. A successful write then calls FrontCaches.dictionaryChanged. The static toText
 * and toValue are also used by PbDocumentController, so the two stores share one text format for
 * field values.
 */
package ru.welvatec;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Named;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.welvatec.data.FrontCaches;
import ru.welvatec.entity.Glossary;
import ru.welvatec.exception.BusinessLogicException;
import ru.welvatec.system.internal.ConnectionProvider;
import ru.welvatec.system.internal.ExceptionFactory;

/**
 * Хранилище справочников (таблицы PBGLOSSARY, PBGLOSSARYFIELDDEF, PBGLOSSARYFIELD, PBGLOSSARYROLE).
 */
@Named("glossaryController")
@ApplicationScoped
public class GlossaryController {
	/**
	 * Column order matters: query reads columns 1 to 5 by position.
	 */
	private static final String SELECT = "SELECT ID, LISTCODE, CODE, VISIBLEVALUE, ACTIVE FROM PBGLOSSARY ";

	public Glossary find(Long id) {
		List<Glossary> found = query(SELECT + "WHERE ID = ?", id);
		// If several rows match, only the first is returned; no row gives null.
		return found.isEmpty() ? null : found.get(0);
	}

	public Glossary findOrNull(String listCode, String code) {
		List<Glossary> found = query(SELECT + "WHERE LISTCODE = ? AND CODE = ?", listCode, code);
		return found.isEmpty() ? null : found.get(0);
	}

	public List<Glossary> findAll(String listCode) {
		// The ORDER BY ID makes the order of the result stable, which is the insertion order when
		// IDs are generated ascending.
		return query(SELECT + "WHERE LISTCODE = ? ORDER BY ID", listCode);
	}

	/** Значение дополнительного поля записи (сохраняется вместе с записью). */
	public void putAddFieldValue(Glossary glossary, String fieldCode, Object value) {
		// Goes into the in-memory map only; the value reaches the database on the next create or
		// edit.
		glossary.obtainAddFields().put(fieldCode, value);
	}

	/** Сохраняет новую запись с датой изменения onDate (null - сегодня). */
	public void create(Glossary glossary, Date onDate) {
		try (Connection connection = ConnectionProvider.getConnection();
				PreparedStatement ps = connection.prepareStatement("INSERT INTO PBGLOSSARY (LISTCODE, CODE, VISIBLEVALUE, ACTIVE,"
						+ " CHANGEDATE) VALUES (?, ?, ?, ?, ?)", Statement.RETURN_GENERATED_KEYS)) {
			ps.setString(1, glossary.getListCode());
			ps.setString(2, glossary.getCode());
			ps.setString(3, glossary.getVisibleValue());
			ps.setBoolean(4, glossary.isActive());
			// The change date comes from changeDate, so a null onDate stores the current moment.
			ps.setDate(5, changeDate(onDate));
			ps.executeUpdate();
			// The generated key must be set on the record before writeFields, which uses getId()
			// as GLOSSARY_ID.
			try (ResultSet keys = ps.getGeneratedKeys()) {
				keys.next();
				glossary.setId(keys.getLong(1));
			}
			writeFields(connection, glossary);
		} catch (SQLException e) {
			throw ExceptionFactory.databaseError(e);
		}
		// Reached only when no exception was thrown, so caches are notified only after a
		// successful save.
		FrontCaches.dictionaryChanged();
	}

	/** Сохраняет измененную запись с датой изменения onDate (null - сегодня). */
	public void edit(Glossary glossary, Date onDate) {
		try (Connection connection = ConnectionProvider.getConnection();
				PreparedStatement ps = connection.prepareStatement(
						"UPDATE PBGLOSSARY SET CODE = ?, VISIBLEVALUE = ?, CHANGEDATE = ? WHERE ID = ?")) {
			ps.setString(1, glossary.getCode());
			ps.setString(2, glossary.getVisibleValue());
			ps.setDate(3, changeDate(onDate));
			ps.setLong(4, glossary.getId());
			ps.executeUpdate();
			writeFields(connection, glossary);
		} catch (SQLException e) {
			throw ExceptionFactory.databaseError(e);
		}
		FrontCaches.dictionaryChanged();
	}

	/**
	 * Сохраняет записи: с ИД - изменяет, без ИД - создает; при checkCodeUnique новая запись с
	 * кодом, который уже есть в списке, отклоняется.
	 */
	public void editOrCreate(List<Glossary> records, Date onDate, boolean checkCodeUnique) {
		// Records are saved one by one with their own connections, so a rejected duplicate stops
		// the loop with earlier records already saved.
		for (Glossary glossary : records) {
			if (glossary.getId() != null) {
				edit(glossary, onDate);
			} else if (checkCodeUnique && findOrNull(glossary.getListCode(), glossary.getCode()) != null) {
				throw new BusinessLogicException("Запись с кодом '%s' уже есть в справочнике", glossary.getCode());
			} else {
				create(glossary, onDate);
			}
		}
	}

	private static java.sql.Date changeDate(Date onDate) {
		// A java.util.Date is converted keeping its milliseconds; setDate then stores it as a
		// date.
		return new java.sql.Date((onDate == null ? new Date() : onDate).getTime());
	}

	private void writeFields(Connection connection, Glossary glossary) throws SQLException {
		// Fields are replaced wholesale: every stored field of the record is deleted, then the
		// non-null entries are inserted again.
		try (PreparedStatement delete = connection.prepareStatement("DELETE FROM PBGLOSSARYFIELD WHERE GLOSSARY_ID = ?");
				PreparedStatement insert = connection.prepareStatement(
						"INSERT INTO PBGLOSSARYFIELD (GLOSSARY_ID, FIELDCODE, VAL) VALUES (?, ?, ?)")) {
			delete.setLong(1, glossary.getId());
			delete.executeUpdate();
			for (Map.Entry<String, Object> field : glossary.obtainAddFields().entrySet()) {
				// A null value is not inserted, so setting a field to null removes it from the
				// database.
				if (field.getValue() != null) {
					insert.setLong(1, glossary.getId());
					insert.setString(2, field.getKey());
					insert.setString(3, toText(field.getValue()));
					insert.executeUpdate();
				}
			}
		}
	}

	/** Текст хранимого значения: дата - в виде yyyy-MM-dd. */
	static String toText(Object value) {
		// A Date becomes yyyy-MM-dd in the JVM's default time zone, which is the format toValue
		// parses for DATE.
		if (value instanceof Date) {
			return new java.sql.Date(((Date) value).getTime()).toLocalDate().toString();
		}
		// Callers pass non-null values: writeFields filters nulls and PbDocumentController.toText
		// returns early on null.
		return value.toString();
	}

	public boolean existsList(String listCode) {
		try (Connection connection = ConnectionProvider.getConnection();
				PreparedStatement ps = connection.prepareStatement("SELECT 1 FROM PBGLOSSARYLIST WHERE CODE = ?")) {
			ps.setString(1, listCode);
			try (ResultSet rs = ps.executeQuery()) {
				// True as soon as one row exists; the selected value itself is ignored.
				return rs.next();
			}
		} catch (SQLException e) {
			throw ExceptionFactory.databaseError(e);
		}
	}

	/** Роли, которым доступна запись. */
	public List<String> findAllRolesHavingAccess(Long id) {
		// An ID with no role rows yields an empty list.
		List<String> roles = new ArrayList<>();
		try (Connection connection = ConnectionProvider.getConnection();
				PreparedStatement ps = connection.prepareStatement("SELECT ROLENAME FROM PBGLOSSARYROLE WHERE GLOSSARY_ID = ?")) {
			ps.setLong(1, id);
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					roles.add(rs.getString(1));
				}
			}
		} catch (SQLException e) {
			throw ExceptionFactory.databaseError(e);
		}
		return roles;
	}

	private List<Glossary> query(String sql, Object... parameters) {
		// The same connection is used for the record query and for each readFields call, one extra
		// query per record row.
		try (Connection connection = ConnectionProvider.getConnection()) {
			List<Glossary> result = new ArrayList<>();
			try (PreparedStatement ps = connection.prepareStatement(sql)) {
				for (int i = 0; i < parameters.length; i++) {
					// JDBC parameters are 1-based, so parameters[0] binds the first placeholder.
					ps.setObject(i + 1, parameters[i]);
				}
				try (ResultSet rs = ps.executeQuery()) {
					while (rs.next()) {
						// The ID is read first because readFields needs it before the Glossary is
						// built.
						long id = rs.getLong(1);
						result.add(new Glossary(id, rs.getString(2), rs.getString(3), rs.getString(4), rs.getBoolean(5),
								readFields(connection, id)));
					}
				}
			}
			return result;
		} catch (SQLException e) {
			throw ExceptionFactory.databaseError(e);
		}
	}

	private Map<String, Object> readFields(Connection connection, long id) throws SQLException {
		Map<String, Object> fields = new HashMap<>();
		// The join to PBGLOSSARY supplies LISTCODE for matching PBGLOSSARYFIELDDEF; the LEFT JOIN
		// keeps fields with no definition, which then come back as plain strings.
		try (PreparedStatement ps = connection.prepareStatement(
				"SELECT f.FIELDCODE, f.VAL, d.DATATYPE FROM PBGLOSSARYFIELD f JOIN PBGLOSSARY g ON g.ID = f.GLOSSARY_ID"
						+ " LEFT JOIN PBGLOSSARYFIELDDEF d ON d.LISTCODE = g.LISTCODE AND d.FIELDCODE = f.FIELDCODE"
						+ " WHERE f.GLOSSARY_ID = ?")) {
			ps.setLong(1, id);
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					fields.put(rs.getString(1), toValue(rs.getString(2), rs.getString(3)));
				}
			}
		}
		return fields;
	}

	/** Значение поля в объявленном типе; тип по умолчанию - строка. */
	static Object toValue(String value, String dataType) {
		// A null value stays null and a field without a declared type stays the raw string.
		if (value == null || dataType == null) {
			return value;
		}
		switch (dataType) {
			case "INTEGER":
				// Surrounding spaces are trimmed, so " 42 " becomes 42; text that does not parse
				// throws NumberFormatException.
				return Integer.valueOf(value.trim());
			case "LONG":
			case "GLOSSARY":
				return Long.valueOf(value.trim());
			case "BOOLEAN":
				// Boolean.valueOf gives true only for "true" in any letter case; "1" or "yes" give
				// false.
				return Boolean.valueOf(value.trim());
			case "DECIMAL":
				return new BigDecimal(value.trim());
			case "DATE":
				// Expects the yyyy-MM-dd form written by toText; other text throws
				// IllegalArgumentException.
				return java.sql.Date.valueOf(value.trim());
			default:
				return value;
		}
	}
}
