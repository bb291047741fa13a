package ru.welvatec.security;

import jakarta.ejb.LocalBean;
import jakarta.ejb.Stateless;
import jakarta.inject.Inject;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import ru.welvatec.system.PbApplicationContext;
import ru.welvatec.system.internal.ConnectionProvider;
import ru.welvatec.system.internal.ExceptionFactory;

/**
 * Учетные записи пользователей (таблица PBUSERENT): имя входа, временный пароль, попытки входа.
 */
@Stateless
@LocalBean
public class PbUserController {

	@Inject
	private PbApplicationContext appContext;

	/** Имя пользователя без пробелов по краям. */
	public String clearUserName(String username) {
		return username == null ? "" : username.trim();
	}

	/** Пароль текущего пользователя временный (задан администратором) и должен быть сменен. */
	public boolean isCurrentUserPasswordShouldBeChanged() {
		if (appContext.isCurrentUserAnonymous()) {
			return false;
		}
		try (Connection connection = ConnectionProvider.getConnection();
				PreparedStatement ps = connection.prepareStatement("SELECT TEMPPASSWORD FROM PBUSERENT WHERE USERNAME = ?")) {
			ps.setString(1, appContext.obtainCurrentUserCode());
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() && rs.getBoolean(1);
			}
		} catch (SQLException e) {
			throw ExceptionFactory.databaseError(e);
		}
	}

	/** Успешный вход сбрасывает счетчик неудачных попыток, неудачный - увеличивает его. */
	public void registerLoginAttempt(Long userId, boolean success) {
		if (userId == null) {
			return;
		}
		String sql = success
				? "UPDATE PBUSERENT SET FAILEDATTEMPTS = 0, LASTLOGINTIME = CURRENT_TIMESTAMP WHERE ID = ?"
				: "UPDATE PBUSERENT SET FAILEDATTEMPTS = FAILEDATTEMPTS + 1 WHERE ID = ?";
		try (Connection connection = ConnectionProvider.getConnection();
				PreparedStatement ps = connection.prepareStatement(sql)) {
			ps.setLong(1, userId);
			ps.executeUpdate();
		} catch (SQLException e) {
			throw ExceptionFactory.databaseError(e);
		}
	}
}
