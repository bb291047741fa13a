package ru.welvatec.web.sanctions.temporalEntity;

import java.io.Serializable;

import ru.welvatec.PbDoc.PbDocument;

/**
 * Совпадение участника платежа с записью санкционного списка: связь участника с записью
 * (документ SanctionsFigurantRecordConnector), запись списка (SanctionsListRecord) и наименование
 * списка.
 */
public class SanctionsHitItem implements Serializable {
	private static final long serialVersionUID = 1L;

	private final PbDocument connector;
	private final PbDocument sanctionsRecord;
	private final String sanctionsListName;

	public SanctionsHitItem(PbDocument connector, PbDocument sanctionsRecord, String sanctionsListName) {
		this.connector = connector;
		this.sanctionsRecord = sanctionsRecord;
		this.sanctionsListName = sanctionsListName;
	}

	public PbDocument getConnector() {
		return connector;
	}

	public PbDocument getSanctionsRecord() {
		return sanctionsRecord;
	}

	public String getSanctionsListName() {
		return sanctionsListName;
	}
}
