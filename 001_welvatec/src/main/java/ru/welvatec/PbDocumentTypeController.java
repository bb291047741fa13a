package ru.welvatec;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ru.welvatec.entity.PbDocumentType;
import ru.welvatec.entity.State;
import ru.welvatec.system.PbApplicationContext;
import ru.welvatec.system.internal.ConnectionProvider;
import ru.welvatec.system.internal.ExceptionFactory;

/**
 * Типы документов, их поля и состояния (таблицы PBDOCTYPE, PBDOCFIELDMETA, PBSTATE, PBSTATEROLE).
 */
@ApplicationScoped
public class PbDocumentTypeController {

	@Inject
	private PbApplicationContext appContext;

	/** Состояние типа typeId с кодом code или null. */
	public State findState(Long typeId, String code) {
		try (Connection connection = ConnectionProvider.getConnection();
				PreparedStatement ps = connection.prepareStatement(
						"SELECT ID, CODE, NAME FROM PBSTATE WHERE DOCTYPE_ID = ? AND CODE = ?")) {
			ps.setLong(1, typeId);
			ps.setString(2, code);
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() ? new State(rs.getLong(1), rs.getString(2), rs.getString(3)) : null;
			}
		} catch (SQLException e) {
			throw ExceptionFactory.databaseError(e);
		}
	}

	/** Тип документа по коду или null. */
	public PbDocumentType findType(String code) {
		try (Connection connection = ConnectionProvider.getConnection();
				PreparedStatement ps = connection.prepareStatement("SELECT ID, CODE, CATEGORY, NAME FROM PBDOCTYPE WHERE CODE = ?")) {
			ps.setString(1, code);
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() ? new PbDocumentType(rs.getLong(1), rs.getString(2), rs.getString(3), rs.getString(4)) : null;
			}
		} catch (SQLException e) {
			throw ExceptionFactory.databaseError(e);
		}
	}

	/** Коды полей, объявленных у типа typeId (PBDOCFIELDMETA). */
	public Set<String> findFieldCodes(Long typeId) {
		Set<String> declared = new HashSet<>();
		try (Connection connection = ConnectionProvider.getConnection();
				PreparedStatement ps = connection.prepareStatement("SELECT CODE FROM PBDOCFIELDMETA WHERE DOCTYPE_ID = ?")) {
			ps.setLong(1, typeId);
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					declared.add(rs.getString(1));
				}
			}
		} catch (SQLException e) {
			throw ExceptionFactory.databaseError(e);
		}
		return declared;
	}

	/** Доступ текущего пользователя к состоянию на редактирование. */
	public boolean hasStateAccess(Long stateId) {
		return hasStateAccess(stateId, true);
	}

	/**
	 * Доступ текущего пользователя к состоянию на редактирование (forEdit) или просмотр:
	 * состояние без ролей в PBSTATEROLE открыто всем, иначе - перечисленным ролям (для
	 * редактирования - с CANEDIT); администратору и документу без состояния (stateId null)
	 * доступно все.
	 */
	public boolean hasStateAccess(Long stateId, boolean forEdit) {
		if (stateId == null || appContext.isCurrentUserAdmin()) {
			return true;
		}
		List<String> allowed = new ArrayList<>();
		boolean restricted = false;
		try (Connection connection = ConnectionProvider.getConnection();
				PreparedStatement ps = connection.prepareStatement("SELECT ROLENAME, CANEDIT FROM PBSTATEROLE WHERE STATE_ID = ?")) {
			ps.setLong(1, stateId);
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					restricted = true;
					if (!forEdit || rs.getBoolean(2)) {
						allowed.add(rs.getString(1));
					}
				}
			}
		} catch (SQLException e) {
			throw ExceptionFactory.databaseError(e);
		}
		return !restricted || appContext.isCurrentUserInRoles(allowed);
	}
}
