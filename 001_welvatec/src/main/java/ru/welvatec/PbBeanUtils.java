package ru.welvatec;

import jakarta.enterprise.inject.spi.CDI;

/**
 * Поиск бинов программы (CDI и EJB), созданных контейнером.
 */
public final class PbBeanUtils {

	private PbBeanUtils() {
	}

	public static <T> T lookupEjb(Class<T> type) {
		return CDI.current().select(type).get();
	}
}
