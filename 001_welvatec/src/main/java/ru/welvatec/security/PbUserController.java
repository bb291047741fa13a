/*
 * Reads and updates rows of PBUSERENT over plain JDBC, matching by USERNAME for password work and
 * by ID for login counters. Every method opens its own connection through ConnectionProvider and
 * turns SQLException into ExceptionFactory.databaseError. Passwords are stored as Sha256Hasher
 * hashes. validatePassword compares against the stored hash and is meant to run before
 * changePassword, which does no checks of its own.
 */
package ru.welvatec.security;

import jakarta.ejb.LocalBean;
import jakarta.ejb.Stateless;
import jakarta.inject.Inject;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.commons.lang3.StringUtils;

import ru.welvatec.GlossaryService;
import ru.welvatec.system.PbApplicationContext;
import ru.welvatec.system.internal.ConnectionProvider;
import ru.welvatec.system.internal.ExceptionFactory;
import ru.welvatec.system.internal.Sha256Hasher;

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
		// Anonymous callers have no row to check, so no query is run.
		if (appContext.isCurrentUserAnonymous()) {
			return false;
		}
		try (Connection connection = ConnectionProvider.getConnection();
				PreparedStatement ps = connection.prepareStatement("SELECT TEMPPASSWORD FROM PBUSERENT WHERE USERNAME = ?")) {
			ps.setString(1, appContext.obtainCurrentUserCode());
			try (ResultSet rs = ps.executeQuery()) {
				// No row, or a SQL NULL flag (JDBC getBoolean gives false), means no change is
				// required.
				return rs.next() && rs.getBoolean(1);
			}
		} catch (SQLException e) {
			throw ExceptionFactory.databaseError(e);
		}
	}

	/**
	 * Проверка нового пароля по правилам общих настроек (PASSWORD_MIN_LENGTH) и отличия от
	 * текущего; null - пароль подходит, иначе текст нарушенного правила.
	 */
	public String validatePassword(String userCode, String password) {
		String minLength = GlossaryService.obtainGeneralOptionVal("PASSWORD_MIN_LENGTH");
		// StringUtils.length treats null as 0, so a null password fails any positive minimum. For
		// example, minimum "8" rejects "abc123" (6 characters). A non-numeric setting throws
		// NumberFormatException.
		if (StringUtils.isNotBlank(minLength) && StringUtils.length(password) < Integer.parseInt(minLength.trim())) {
			return "Пароль должен содержать не менее " + minLength.trim() + " символов";
		}
		// A user with no stored hash gets null here, which never equals the computed hash, so the
		// password passes.
		if (password != null && Sha256Hasher.hash(password).equals(storedHash(userCode))) {
			return "Новый пароль должен отличаться от текущего";
		}
		return null;
	}

	/** Сохраняет новый пароль и снимает признак временного пароля. */
	public void changePassword(String userCode, String password) {
		try (Connection connection = ConnectionProvider.getConnection();
				PreparedStatement ps = connection.prepareStatement(
						"UPDATE PBUSERENT SET PASSWORD = ?, TEMPPASSWORD = FALSE WHERE USERNAME = ?")) {
			ps.setString(1, Sha256Hasher.hash(password));
			ps.setString(2, userCode);
			// The row count is not checked, so an unknown userCode updates nothing and raises no
			// error.
			ps.executeUpdate();
		} catch (SQLException e) {
			throw ExceptionFactory.databaseError(e);
		}
	}

	private String storedHash(String userCode) {
		try (Connection connection = ConnectionProvider.getConnection();
				PreparedStatement ps = connection.prepareStatement("SELECT PASSWORD FROM PBUSERENT WHERE USERNAME = ?")) {
			ps.setString(1, userCode);
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() ? rs.getString(1) : null;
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
		// Failures are counted inside the UPDATE itself, with no prior read of the counter.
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
