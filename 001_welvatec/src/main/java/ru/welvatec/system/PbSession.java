/*
 * Holds the fixed facts of one user session (id, user code, client and application addresses,
 * creation time, user data) and links them to a servlet session. attachToHttpSession stores the
 * object as an HTTP session attribute, and getCurrentInstance later reads it back from either a
 * FacesContext or an HttpSession. As an HttpSessionActivationListener, it reconnects its transient
 * HTTP session reference when the container activates the session.
 */
package ru.welvatec.system;

import jakarta.faces.context.FacesContext;
import jakarta.servlet.http.HttpSession;
import jakarta.servlet.http.HttpSessionActivationListener;
import jakarta.servlet.http.HttpSessionEvent;

import java.io.Serializable;

import ru.welvatec.system.internal.SessionCallerPrincipal;

public class PbSession implements Serializable, HttpSessionActivationListener {
	/**
	 * Attribute name shared by attachToHttpSession and getCurrentInstance; changing it in only one
	 * of them breaks the lookup.
	 */
	private static final String ATTR_PB_SESSION = "pb.session";

	private final String id;
	private final String userCode;
	private final String userHost;
	private final String userIp;
	private final String appHost;
	private final String appIp;
	private final int appPort;
	private final long createSessionTime = System.currentTimeMillis();
	private final UserData userData;
	/**
	 * Set by attachToHttpSession, and again when a passivated or replicated session is restored; it
	 * stays null until then. The HTTP session is not serializable, so it is not written out.
	 */
	private transient HttpSession httpSession;

	public PbSession(
		String id, String userCode,
		String userHost, String userIp,
		String appHost, String appIp, int appPort,
		UserData userData
	) {
		this.id = id;
		this.userCode = userCode;
		this.userHost = userHost;
		this.userIp = userIp;
		this.appHost = appHost;
		this.appIp = appIp;
		this.appPort = appPort;
		// Keeps a new UserData built from the argument, not the caller's own instance.
		this.userData = new UserData(userData);
	}

	/**
	 * getSession(false) creates no HTTP session here; when none exists, the result is null.
	 */
	public static PbSession getCurrentInstance(FacesContext facesContext) {
		return PbSession.getCurrentInstance(
			(HttpSession) facesContext.getExternalContext().getSession(false)
		);
	}
	
	public static PbSession getCurrentInstance(HttpSession httpSession) {
		PbSession result = null;
		if (httpSession != null) {
			result = (PbSession) httpSession.getAttribute(ATTR_PB_SESSION);
		}
		return result;
	}
	
	public void attachToHttpSession(HttpSession httpSession) {
		httpSession.setAttribute(ATTR_PB_SESSION, this);
		this.httpSession = httpSession;
	}
	
	@Override
	public void sessionDidActivate(HttpSessionEvent event) {
		this.httpSession = event.getSession();
	}

	public void attachToPrincipal(SessionCallerPrincipal callerPrincipal) {
		callerPrincipal.setSession(this);
	}

	public String getId() {
		return id;
	}

	public HttpSession getHttpSession() {
		return httpSession;
	}

	public String getUserCode() {
		return userCode;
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

	public int getAppPort() {
		return appPort;
	}

	public UserData getUserData() {
		return userData;
	}

	public long getCreateSessionTime() {
		return createSessionTime;
	}

	public long getLastAccessedTime() {
		// Needs httpSession to be set first by attachToHttpSession or sessionDidActivate, because
		// the field is read directly.
		return httpSession.getLastAccessedTime();
	}
}
