package ru.welvatec;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import ru.welvatec.entity.PbDocumentType;
import ru.welvatec.entity.State;

/**
 * Справочные сведения о типах документов для страниц: тип по коду, его состояние, объявленные поля.
 */
public final class PbDocumentService {

	private PbDocumentService() {
	}

	private static PbDocumentTypeController controller() {
		return PbBeanUtils.lookupEjb(PbDocumentTypeController.class);
	}

	public static PbDocumentType find(String typeCode) {
		return controller().findType(typeCode);
	}

	public static State findState(Long typeId, String stateCode) {
		return controller().findState(typeId, stateCode);
	}

	/** Те из полей, что объявлены у типа. */
	public static List<String> findFields(Long typeId, String[] fieldCodes) {
		Set<String> declared = controller().findFieldCodes(typeId);
		return Arrays.stream(fieldCodes).filter(declared::contains).collect(Collectors.toList());
	}
}
