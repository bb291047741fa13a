package ru.welvatec;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Системные утилиты.
 */
public final class PbSystemUtils {

	private PbSystemUtils() {
	}

	/** Строка с именем сервера для уведомлений администратору. */
	public static String formHostNameForNotification() {
		String host;
		try {
			host = InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException e) {
			host = "unknown";
		}
		return "Сервер: " + host;
	}
}
