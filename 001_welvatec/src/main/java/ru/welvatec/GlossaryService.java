package ru.welvatec;

import java.util.List;

import ru.welvatec.entity.Glossary;

/**
 * Статический доступ к справочникам через бин {@link GlossaryController}.
 */
public final class GlossaryService {
	private static final String GENERAL_OPTIONS = "GENERALOPTIONS";

	private GlossaryService() {
	}

	private static GlossaryController controller() {
		return PbBeanUtils.lookupEjb(GlossaryController.class);
	}

	public static Glossary find(Long id) {
		return controller().find(id);
	}

	/** Запись справочника на дату (null - текущая); хранилище держит одну версию записи. */
	public static Glossary find(Long id, java.util.Date onDate) {
		return find(id);
	}

	/** Запись справочника по коду; если её нет - системная ошибка. */
	public static Glossary find(String listCode, String code) {
		Glossary glossary = findOrNull(listCode, code);
		if (glossary == null) {
			throw ru.welvatec.system.internal.ExceptionFactory.systemErrorWithMessage(listCode + "/" + code);
		}
		return glossary;
	}

	public static Glossary findOrNull(String listCode, String code) {
		return controller().findOrNull(listCode, code);
	}

	public static List<Glossary> findAll(String listCode) {
		return controller().findAll(listCode);
	}

	/** Новая (не сохраненная) действующая запись списка. */
	public static Glossary initiate(String listCode) {
		return new Glossary(null, listCode, null, null, true, java.util.Collections.emptyMap());
	}

	/** Есть ли в справочнике список с таким кодом. */
	public static boolean existsList(String listCode) {
		return controller().existsList(listCode);
	}

	/** Действующие записи списка; при parentId - только подчиненные этой записи (поле Parent). */
	public static List<Glossary> findAllActive(String listCode, Long parentId) {
		return controller().findAll(listCode).stream()
				.filter(Glossary::isActive)
				.filter(g -> parentId == null || parentId.equals(g.obtainAddFieldValue("Parent")))
				.collect(java.util.stream.Collectors.toList());
	}

	public static List<String> findAllRolesHavingAccess(Long id) {
		return controller().findAllRolesHavingAccess(id);
	}

	/** Логическая общая настройка: значение true или 1. */
	public static boolean obtainGeneralOptionBooleanVal(String code) {
		String value = obtainGeneralOptionVal(code);
		return "true".equalsIgnoreCase(value) || "1".equals(value);
	}

	/** Значение общей настройки (отображаемое значение записи справочника GENERALOPTIONS) или null. */
	public static String obtainGeneralOptionVal(String code) {
		Glossary option = findOrNull(GENERAL_OPTIONS, code);
		return option == null ? null : option.getVisibleValue();
	}
}
