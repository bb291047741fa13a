package ru.welvatec.system.internal;

import ru.welvatec.PbAppServerUtils;

/**
 * Среда выполнения: сервер приложений, встроенный контейнер или контейнер сервлетов.
 */
public final class ServerEnvironment {

	private ServerEnvironment() {
	}

	public static boolean isApplicationServer() {
		return PbAppServerUtils.isGlassfish() || PbAppServerUtils.isWildfly() || PbAppServerUtils.isWebLogic()
				|| PbAppServerUtils.isTomee();
	}

	/** Встроенный контейнер EJB (javax.ejb.embeddable). */
	public static boolean isEmbedded() {
		return System.getProperty("pb.embedded") != null;
	}

	public static boolean isServletContainer() {
		return System.getProperty("catalina.home") != null;
	}
}
