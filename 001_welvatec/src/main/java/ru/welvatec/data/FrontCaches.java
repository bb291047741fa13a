package ru.welvatec.data;

/**
 * Версии кэшей фронта: кэши, построенные по справочникам, перечитываются, когда версия растет.
 */
public final class FrontCaches {
	public static volatile long dictionaryCacheVersion = 0;

	private FrontCaches() {
	}

	/** Вызывается при каждом изменении справочников. */
	public static synchronized void dictionaryChanged() {
		dictionaryCacheVersion++;
	}
}
