package ru.welvatec.access;

import java.util.List;

import ru.welvatec.GlossaryService;
import ru.welvatec.PbBeanUtils;
import ru.welvatec.entity.Glossary;
import ru.welvatec.system01.PbMainSingleton;

/**
 * Права на части экранов: записи справочника AccessRight (код - право), роли права - роли записи.
 * Администратору доступно все; право без записи или без ролей не доступно никому другому.
 */
public final class AccessService {
	public static final String ACCESS_RIGHT_LIST = "AccessRight";

	private AccessService() {
	}

	public static boolean hasAccess(String rightCode) {
		PbMainSingleton mainSingleton = PbBeanUtils.lookupEjb(PbMainSingleton.class);
		if (mainSingleton.isAdmin()) {
			return true;
		}
		Glossary right = GlossaryService.findOrNull(ACCESS_RIGHT_LIST, rightCode);
		if (right == null) {
			return false;
		}
		List<String> roles = GlossaryService.findAllRolesHavingAccess(right.getId());
		return !roles.isEmpty() && mainSingleton.isUserInRoles(roles);
	}
}
