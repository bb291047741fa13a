package ru.welvatec.web.transactionsAnalyze;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import ru.welvatec.PbDoc.PbDocument;
import ru.welvatec.PbDocumentController;

/**
 * Санкционные списки в хранилище документов: списки (SanctionsList), их записи
 * (SanctionsListRecord: поле SanctionsListId - ИД списка, DateOpen, DateClose; исключенная из списка
 * запись - в состоянии FINISHED) и связи участников с записями (SanctionsFigurantRecordConnector:
 * поля SanctionsListRecordId, CheckDocId, DateOpen, DateClose; закрытая связь - в состоянии CLOSED).
 */
@Named("transactionsAnalyzeSupport")
@ApplicationScoped
public class TransactionsAnalyzeSupport {
	public static final String DOC_CODE_SANCTIONS_LIST = "SanctionsList";
	public static final String DOC_CODE_SANCTIONS_LIST_RECORD = "SanctionsListRecord";
	public static final String DOC_CODE_FIGURANT_CONNECTOR = "SanctionsFigurantRecordConnector";
	private static final String STATE_ACTIVE = "ACTIVE";
	private static final String STATE_CLOSED = "CLOSED";
	private static final String STATE_FINISHED = "FINISHED";
	private static final String RECORD_ID = "SanctionsListRecordId";
	private static final String LIST_ID = "SanctionsListId";
	private static final String DATE_OPEN = "DateOpen";
	private static final String DATE_CLOSE = "DateClose";

	@Inject
	private PbDocumentController documentController;

	/** ИД действующих санкционных списков. */
	public List<Long> obtainAvailableSanctionsLists() {
		return documentController.find(DOC_CODE_SANCTIONS_LIST)
				.state().eq(STATE_ACTIVE)
				.getAll().stream()
				.map(PbDocument::getId)
				.collect(Collectors.toList());
	}

	/**
	 * Связи участников (контрагента и банка контрагента) по ИД записей санкционных списков, на
	 * которые они ссылаются; связи перечитываются из хранилища со всеми полями и состоянием, чтобы
	 * {@link #isBlackListed} проверял их без новых запросов.
	 */
	public Map<Long, List<PbDocument>> obtainSanctionsRecordConnectorsBySanctionRecordMap(
			Collection<PbDocument> contragentConnectors, Collection<PbDocument> bankConnectors) {
		Set<Long> connectorIds = new LinkedHashSet<>();
		contragentConnectors.forEach(connector -> connectorIds.add(connector.getId()));
		bankConnectors.forEach(connector -> connectorIds.add(connector.getId()));
		connectorIds.remove(null);
		Map<Long, List<PbDocument>> result = new LinkedHashMap<>();
		for (PbDocument connector : documentController.find((String[]) null, connectorIds)) {
			Long recordId = connector.obtainLngField(RECORD_ID);
			if (recordId != null) {
				result.computeIfAbsent(recordId, id -> new ArrayList<>()).add(connector);
			}
		}
		return result;
	}

	/**
	 * Участник связью connector на дату date состоит в одном из списков sanctionsLists: связь
	 * действует на дату (ACTIVE или CLOSED с датой закрытия не раньше даты, открыта не позже даты),
	 * запись, на которую она ссылается, принадлежит одному из списков и действует на дату (внесена
	 * не позже даты и не исключена до неё). Связь берется из connectorsByRecord (см.
	 * {@link #obtainSanctionsRecordConnectorsBySanctionRecordMap}), если её там нет - как передана.
	 */
	public boolean isBlackListed(Date date, PbDocument connector, Set<Long> sanctionsLists,
			Map<Long, List<PbDocument>> connectorsByRecord) {
		if (connector == null || sanctionsLists == null || sanctionsLists.isEmpty()) {
			return false;
		}
		LocalDate onDate = date == null ? LocalDate.now() : toLocalDate(date);
		Long recordId = connector.obtainLngField(RECORD_ID);
		if (recordId == null) {
			return false;
		}
		PbDocument link = connectorsByRecord == null ? connector
				: connectorsByRecord.getOrDefault(recordId, List.of()).stream()
						.filter(known -> Objects.equals(known.getId(), connector.getId()))
						.findFirst().orElse(connector);
		if (!isInForce(link, onDate, STATE_CLOSED)) {
			return false;
		}
		PbDocument record = documentController.findNoAccessCheck(List.of(LIST_ID, DATE_OPEN, DATE_CLOSE), recordId);
		return record != null
				&& sanctionsLists.contains(record.obtainLngField(LIST_ID))
				&& isInForce(record, onDate, STATE_FINISHED);
	}

	/**
	 * Документ действует на дату: состояние ACTIVE или closedState с датой закрытия не раньше даты;
	 * дата открытия, если задана, - не позже даты. Документ без состояния (связь, переданная без
	 * чтения из хранилища) считается действующим.
	 */
	private static boolean isInForce(PbDocument doc, LocalDate onDate, String closedState) {
		Date dateOpen = doc.get(DATE_OPEN);
		if (dateOpen != null && toLocalDate(dateOpen).isAfter(onDate)) {
			return false;
		}
		String state = doc.getState() == null ? null : doc.getState().getCode();
		if (state == null || STATE_ACTIVE.equals(state)) {
			return true;
		}
		if (closedState.equals(state)) {
			Date dateClose = doc.get(DATE_CLOSE);
			return dateClose == null || !toLocalDate(dateClose).isBefore(onDate);
		}
		return false;
	}

	private static LocalDate toLocalDate(Date date) {
		return new java.sql.Date(date.getTime()).toLocalDate();
	}
}
