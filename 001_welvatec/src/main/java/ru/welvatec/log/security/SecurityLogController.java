/*
 * Writes one PBSECURITYLOG row per security event through write: a successful login, a refused
 * login or an uncaught exception. For the current user's events, currentParameters gathers the
 * session details from PbApplicationContext. A refused login instead takes the name and the
 * parameters from the caller. Each call opens its own connection and inserts at once.
 */
package ru.welvatec.log.security;

import jakarta.ejb.LocalBean;
import jakarta.ejb.Stateless;
import jakarta.inject.Inject;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;

import ru.welvatec.system.PbApplicationContext;
import ru.welvatec.system.internal.ConnectionProvider;
import ru.welvatec.system.internal.ExceptionFactory;

/**
 * Журнал безопасности (таблица PBSECURITYLOG): входы, отказы во входе и ошибки.
 */
@Stateless
@LocalBean
public class SecurityLogController {
	public static final String LOGIN_SUCCESS = "LOGIN_SUCCESS";
	public static final String LOGIN_FAILED = "LOGIN_FAILED";
	public static final String UNHANDLED_EXCEPTION = "UNHANDLED_EXCEPTION";

	@Inject
	private PbApplicationContext appContext;

	public void logLoginSuccess() {
		// A successful login is always recorded with the status REGISTERED, without a glossary
		// lookup.
		write(LOGIN_SUCCESS, appContext.obtainRealUserCode(), currentParameters(SecurityLogUserStatus.REGISTERED), null);
	}

	public void logLoginFailed(String username, SecurityLogSessionParameters parameters, String error) {
		write(LOGIN_FAILED, username, parameters, error);
	}

	public void logUnhandledException(Throwable exception) {
		// The status comes from looking up the user code, so an exception for a code missing from
		// the USER glossary is logged as UNKNOWN. The message is the exception's toString.
		write(UNHANDLED_EXCEPTION, appContext.obtainRealUserCode(),
				currentParameters(SecurityLogSessionParameters.obtainUserStatus(appContext.obtainRealUserCode())),
				String.valueOf(exception));
	}

	private SecurityLogSessionParameters currentParameters(SecurityLogUserStatus status) {
		return new SecurityLogSessionParameters(appContext.obtainRealUserId(), status,
				appContext.obtainRealUserHost(), appContext.obtainRealUserIp(),
				appContext.obtainRealUserAppHost(), appContext.obtainRealUserAppIp(), appContext.obtainRealUserAppPort());
	}

	private void write(String event, String username, SecurityLogSessionParameters p, String message) {
		try (Connection connection = ConnectionProvider.getConnection();
				PreparedStatement ps = connection.prepareStatement("INSERT INTO PBSECURITYLOG(EVENTTIME, EVENTTYPE, USERNAME,"
						+ " USERID, USERSTATUS, USERHOST, USERIP, APPHOST, APPIP, APPPORT, MESSAGE) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)")) {
			// The event time comes from the application server's clock, not the database's.
			ps.setTimestamp(1, new Timestamp(System.currentTimeMillis()));
			ps.setString(2, event);
			ps.setString(3, username);
			ps.setObject(4, p.getUserId());
			// The status is stored as its enum name, or as NULL when absent.
			ps.setString(5, p.getUserStatus() == null ? null : p.getUserStatus().name());
			ps.setString(6, p.getUserHost());
			ps.setString(7, p.getUserIp());
			ps.setString(8, p.getAppHost());
			ps.setString(9, p.getAppIp());
			ps.setObject(10, p.getAppPort());
			ps.setString(11, message);
			ps.executeUpdate();
		} catch (SQLException e) {
			throw ExceptionFactory.databaseError(e);
		}
	}
}
