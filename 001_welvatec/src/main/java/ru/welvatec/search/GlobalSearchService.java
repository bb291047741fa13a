/*
 * Each flag rereads its general option on every call and is true only for the exact value "1", so
 * "true" or " 1" reads as off.
 */
package ru.welvatec.search;

import jakarta.enterprise.context.ApplicationScoped;

import ru.welvatec.GlossaryService;

/**
 * Настройки глобального поиска из общих настроек (1 - включено).
 */
@ApplicationScoped
public class GlobalSearchService {

	public boolean isGlobalSearchActive() {
		return "1".equals(GlossaryService.obtainGeneralOptionVal("GlobalSearchActive"));
	}

	public boolean isShowGlobalSearchInput() {
		return "1".equals(GlossaryService.obtainGeneralOptionVal("ShowGlobalSearchInput"));
	}
}
