package ru.welvatec.findDoc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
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

	/**
	 * Документы по ИД родителя (поле Parent; в порядке коллекции); документы без родителя
	 * пропускаются.
	 */
	public static Map<Long, List<PbDocument>> mapByParentId(Collection<PbDocument> docs) {
		Map<Long, List<PbDocument>> result = new LinkedHashMap<>();
		for (PbDocument doc : docs) {
			Long parentId = doc.obtainPbDocIdField(PbDocument.PARENT_FIELD);
			if (parentId != null) {
				result.computeIfAbsent(parentId, id -> new ArrayList<>()).add(doc);
			}
		}
		return result;
	}
}
