/*
 * Immutable bundle describing who and where for a security log entry: the user and their status,
 * the client's host and IP, and the application server's host, IP and port. SecurityLogController
 * builds it or receives it, then writes each value to its own column.
 */
package ru.welvatec.log.security;

import ru.welvatec.GlossaryService;

/**
 * Параметры сессии для записи журнала безопасности.
 */
public class SecurityLogSessionParameters {
	private final Long userId;
	private final SecurityLogUserStatus userStatus;
	private final String userHost;
	private final String userIp;
	private final String appHost;
	private final String appIp;
	private final Integer appPort;

	public SecurityLogSessionParameters(Long userId, SecurityLogUserStatus userStatus, String userHost, String userIp,
			String appHost, String appIp, Integer appPort) {
		this.userId = userId;
		this.userStatus = userStatus;
		this.userHost = userHost;
		this.userIp = userIp;
		this.appHost = appHost;
		this.appIp = appIp;
		this.appPort = appPort;
	}

	public static SecurityLogUserStatus obtainUserStatus(String username) {
		// A null name is UNKNOWN without any lookup; any other name is REGISTERED only if the USER
		// glossary contains it.
		return username != null && GlossaryService.findOrNull("USER", username) != null
				? SecurityLogUserStatus.REGISTERED : SecurityLogUserStatus.UNKNOWN;
	}

	public Long getUserId() {
		return userId;
	}

	public SecurityLogUserStatus getUserStatus() {
		return userStatus;
	}

	public String getUserHost() {
		return userHost;
	}

	public String getUserIp() {
		return userIp;
	}

	public String getAppHost() {
		return appHost;
	}

	public String getAppIp() {
		return appIp;
	}

	public Integer getAppPort() {
		return appPort;
	}
}
