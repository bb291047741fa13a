package ru.welvatec.findDoc;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import ru.welvatec.PbDoc.PbDocument;

/**
 * Утилиты поиска документов.
 */
public final class PbFindUtils {

	private PbFindUtils() {
	}

	/** Документы по их ИД (в порядке коллекции; повторы схлопываются). */
	public static Map<Long, PbDocument> mapById(Collection<PbDocument> docs) {
		Map<Long, PbDocument> result = new LinkedHashMap<>();
		docs.forEach(doc -> result.put(doc.getId(), doc));
		return result;
	}
}
