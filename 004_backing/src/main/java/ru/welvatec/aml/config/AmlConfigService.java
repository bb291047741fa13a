/*
 * Reads AML settings versions from the document store and gives each a state relative to today's
 * date. findAllVersions builds light version objects with only number, start date and description,
 * and recomputes every state on each call. obtainActualConfig picks the one version marked ACTUAL
 * from that list. Rules (threshold and high-risk countries) are loaded separately by fetchConfig,
 * so a caller must fetch a version before reading its rules.
 */
package ru.welvatec.aml.config;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.inject.Named;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

import ru.welvatec.PbDoc.PbDocument;
import ru.welvatec.PbDocumentController;
import ru.welvatec.exception.BusinessLogicException;

/**
 * Версии настроек AML - документы типа AmlConfig в хранилище документов. Действующая версия -
 * самая новая (по дате начала действия ActiveFrom, затем по номеру Version) из версий в состоянии
 * ACTIVE, начавших действовать не позже сегодняшнего дня; предыдущие такие версии устарели, версии
 * с будущей датой запланированы, версии в других состояниях - черновики.
 */
@Named("amlConfigService")
@ApplicationScoped
public class AmlConfigService {
	public static final String DOC_CODE_AML_CONFIG = "AmlConfig";
	private static final String STATE_ACTIVE = "ACTIVE";
	private static final String DELETED = "DELETED";
	private static final String VERSION = "Version";
	private static final String ACTIVE_FROM = "ActiveFrom";
	private static final String DESCRIPTION = "Description";
	private static final String THRESHOLD_RUB = "ThresholdRub";
	private static final String HIGH_RISK_COUNTRIES = "HighRiskCountries";

	@Inject
	private PbDocumentController documentController;

	/** Все версии (кроме удаленных) с состоянием на сегодня, новые номера первыми; правила не читаются. */
	public List<AmlConfigVersion> findAllVersions() {
		List<AmlConfigVersion> versions = new ArrayList<>();
		List<AmlConfigVersion> started = new ArrayList<>();
		LocalDate today = LocalDate.now();
		for (PbDocument doc : documentController.find(DOC_CODE_AML_CONFIG)
				.state().ne(DELETED)
				.readFields(VERSION, ACTIVE_FROM, DESCRIPTION).getAll()) {
			Date activeFrom = doc.get(ACTIVE_FROM);
			AmlConfigVersion version = new AmlConfigVersion(doc.getId(), toInteger(doc.get(VERSION)),
					doc.obtainStringField(DESCRIPTION), activeFrom);
			// A missing state, any state other than ACTIVE, or an empty ActiveFrom makes a draft,
			// so an ACTIVE version without a start date can never become actual.
			if (doc.getState() == null || !STATE_ACTIVE.equals(doc.getState().getCode()) || activeFrom == null) {
				version.setState(AmlConfigVersion.State.DRAFT);
			} else if (toLocalDate(activeFrom).isAfter(today)) {
				version.setState(AmlConfigVersion.State.PLANNED);
			} else {
				started.add(version);
			}
			versions.add(version);
		}
		// The list is sorted oldest first so that the last element is the actual one. Equal start
		// dates fall back to version number, with a missing number counted oldest, then to ID.
		// Example: v1 started on day 10 and v2 on day 20, today after day 20, gives v1 OUTDATED
		// with dateOutdated set to day 20 and v2 ACTUAL.
		started.sort(Comparator.comparing(AmlConfigVersion::getDateActual)
				.thenComparing(AmlConfigVersion::getVersionNumber, Comparator.nullsFirst(Comparator.naturalOrder()))
				.thenComparing(AmlConfigVersion::getId));
		for (int i = 0; i < started.size(); i++) {
			AmlConfigVersion version = started.get(i);
			if (i == started.size() - 1) {
				version.setState(AmlConfigVersion.State.ACTUAL);
			} else {
				version.setState(AmlConfigVersion.State.OUTDATED);
				version.setDateOutdated(started.get(i + 1).getDateActual());
			}
		}
		// Display order puts the highest number first and versions without a number last. Equal
		// numbers put the larger ID first.
		versions.sort(Comparator.comparing(AmlConfigVersion::getVersionNumber, Comparator.nullsLast(Comparator.reverseOrder()))
				.thenComparing(AmlConfigVersion::getId, Comparator.reverseOrder()));
		return versions;
	}

	/** Действующая версия (правила не читаются) или null, если действующей нет. */
	public AmlConfigVersion obtainActualConfig() {
		// findAllVersions marks at most one version ACTUAL, so the first match is the actual
		// version. The result is null when no ACTIVE version has started yet.
		return findAllVersions().stream().filter(AmlConfigVersion::getIsActual).findFirst().orElse(null);
	}

	/**
	 * Читает в версию её правила (всякий раз заново: документ версии мог измениться). Без версии
	 * ничего не делает.
	 */
	public void fetchConfig(AmlConfigVersion version) {
		if (version == null) {
			return;
		}
		// Only the two rule fields are read, and the access check is bypassed.
		PbDocument doc = documentController.findNoAccessCheck(List.of(THRESHOLD_RUB, HIGH_RISK_COUNTRIES), version.getId());
		if (doc == null) {
			throw new BusinessLogicException("Версия настроек AML %s не найдена", version.getVersionNumber());
		}
		Object threshold = doc.get(THRESHOLD_RUB);
		BigDecimal thresholdRub;
		try {
			// The threshold is taken as a BigDecimal or parsed from its text. A null threshold
			// stays unset, so the sum rule of a check never fires.
			thresholdRub = threshold == null || threshold instanceof BigDecimal ? (BigDecimal) threshold
					: new BigDecimal(threshold.toString().trim());
		} catch (NumberFormatException e) {
			throw new BusinessLogicException("Версия настроек AML %s: неверный порог суммы '%s'", version.getVersionNumber(), threshold);
		}
		Set<Long> countries = new LinkedHashSet<>();
		// The field is a comma-separated ID list, and blank items are skipped: "12, ,34" gives
		// {12, 34}. The LinkedHashSet keeps input order and drops repeats.
		for (String countryId : StringUtils.split(StringUtils.defaultString(doc.obtainStringField(HIGH_RISK_COUNTRIES)), ',')) {
			if (StringUtils.isNotBlank(countryId)) {
				try {
					countries.add(Long.valueOf(countryId.trim()));
				} catch (NumberFormatException e) {
					throw new BusinessLogicException("Версия настроек AML %s: неверный ИД страны '%s'", version.getVersionNumber(), countryId.trim());
				}
			}
		}
		// Calling setRules is what makes isFetched true.
		version.setRules(thresholdRub, countries);
	}

	private static Integer toInteger(Object value) {
		if (value == null) {
			return null;
		}
		// A numeric value is cut to int, and text is trimmed before parsing, so " 3 " gives 3.
		return value instanceof Number ? ((Number) value).intValue() : Integer.valueOf(value.toString().trim());
	}

	private static LocalDate toLocalDate(Date date) {
		// The day is taken in the JVM default time zone, the same zone LocalDate.now() uses in
		// findAllVersions.
		return new java.sql.Date(date.getTime()).toLocalDate();
	}
}
