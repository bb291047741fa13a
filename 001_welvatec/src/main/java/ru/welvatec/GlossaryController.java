package ru.welvatec;

import jakarta.enterprise.context.ApplicationScoped;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.welvatec.entity.Glossary;
import ru.welvatec.system.internal.ConnectionProvider;
import ru.welvatec.system.internal.ExceptionFactory;

/**
 * Хранилище справочников (таблицы PBGLOSSARY, PBGLOSSARYFIELDDEF, PBGLOSSARYFIELD, PBGLOSSARYROLE).
 */
@ApplicationScoped
public class GlossaryController {
	private static final String SELECT = "SELECT ID, LISTCODE, CODE, VISIBLEVALUE, ACTIVE FROM PBGLOSSARY ";

	public Glossary find(Long id) {
		List<Glossary> found = query(SELECT + "WHERE ID = ?", id);
		return found.isEmpty() ? null : found.get(0);
	}

	public Glossary findOrNull(String listCode, String code) {
		List<Glossary> found = query(SELECT + "WHERE LISTCODE = ? AND CODE = ?", listCode, code);
		return found.isEmpty() ? null : found.get(0);
	}

	public List<Glossary> findAll(String listCode) {
		return query(SELECT + "WHERE LISTCODE = ? ORDER BY ID", listCode);
	}

	public boolean existsList(String listCode) {
		try (Connection connection = ConnectionProvider.getConnection();
				PreparedStatement ps = connection.prepareStatement("SELECT 1 FROM PBGLOSSARYLIST WHERE CODE = ?")) {
			ps.setString(1, listCode);
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next();
			}
		} catch (SQLException e) {
			throw ExceptionFactory.databaseError(e);
		}
	}

	/** Роли, которым доступна запись. */
	public List<String> findAllRolesHavingAccess(Long id) {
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
		try (Connection connection = ConnectionProvider.getConnection()) {
			List<Glossary> result = new ArrayList<>();
			try (PreparedStatement ps = connection.prepareStatement(sql)) {
				for (int i = 0; i < parameters.length; i++) {
					ps.setObject(i + 1, parameters[i]);
				}
				try (ResultSet rs = ps.executeQuery()) {
					while (rs.next()) {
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
		if (value == null || dataType == null) {
			return value;
		}
		switch (dataType) {
			case "INTEGER":
				return Integer.valueOf(value.trim());
			case "LONG":
			case "GLOSSARY":
				return Long.valueOf(value.trim());
			case "BOOLEAN":
				return Boolean.valueOf(value.trim());
			case "DECIMAL":
				return new BigDecimal(value.trim());
			case "DATE":
				return java.sql.Date.valueOf(value.trim());
			default:
				return value;
		}
	}
}
