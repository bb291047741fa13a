package ru.welvatec.PbDoc;

import java.util.Arrays;
import java.util.Objects;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import ru.welvatec.GlossaryService;
import ru.welvatec.data.Document;
import ru.welvatec.entity.Glossary;
import ru.welvatec.entity.PbDocumentType;
import ru.welvatec.entity.State;

/**
 * Документ: тип, состояние и значения полей по кодам (в типах, объявленных для полей типа).
 */
public class PbDocument extends Document {
	/** Поле с ИД родительского документа. */
	public static final String PARENT_FIELD = "Parent";

	private final PbDocumentType type;
	private State state;
	private final Map<String, Object> fields;
	private final Date docDate;
	/** коды полей, объявленных для типа (PBDOCFIELDMETA) */
	private final Set<String> fieldCodes;

	public PbDocument(Long id, PbDocumentType type, State state, Date docDate, Map<String, Object> fields) {
		this(id, type, state, docDate, fields, Set.of());
	}

	public PbDocument(Long id, PbDocumentType type, State state, Date docDate, Map<String, Object> fields,
			Set<String> fieldCodes) {
		super(id);
		this.type = type;
		this.state = state;
		this.docDate = docDate;
		this.fields = new HashMap<>(fields);
		this.fieldCodes = Set.copyOf(fieldCodes);
	}

	/** Дата документа. */
	public Date getDocDate() {
		return docDate;
	}

	/** Дата документа как java.sql.Date. */
	public java.sql.Date getDat() {
		if (docDate == null || docDate instanceof java.sql.Date) {
			return (java.sql.Date) docDate;
		}
		return new java.sql.Date(docDate.getTime());
	}

	public PbDocumentType getType() {
		return type;
	}

	public State getState() {
		return state;
	}

	/** Состояние после перевода документа (сам перевод сохраняет документооборот). */
	public void setState(State state) {
		this.state = state;
	}

	/** Состояние документа - одно из перечисленных кодов. */
	public boolean stateEquals(String... stateCodes) {
		return state != null && Arrays.asList(stateCodes).contains(state.getCode());
	}

	public Long getStateId() {
		return state == null ? null : state.getId();
	}

	@SuppressWarnings("unchecked")
	public <T> T get(String fieldCode) {
		return (T) fields.get(fieldCode);
	}

	/** Значение поля (сохраняется вместе с документом). */
	public void put(String fieldCode, Object value) {
		fields.put(fieldCode, value);
	}

	public Map<String, Object> obtainFields() {
		return Collections.unmodifiableMap(fields);
	}

	public String obtainStringField(String fieldCode) {
		Object value = fields.get(fieldCode);
		return value == null ? null : value.toString();
	}

	/** Числовое поле как Long (ссылки на документы и записи справочников хранят ИД). */
	public Long obtainLngField(String fieldCode) {
		Object value = fields.get(fieldCode);
		return value == null ? null : ((Number) value).longValue();
	}

	/** Поле-дата или null; значение без объявленного типа разбирается из вида yyyy-MM-dd. */
	public Date obtainDateField(String fieldCode) {
		Object value = fields.get(fieldCode);
		if (value == null || value instanceof Date) {
			return (Date) value;
		}
		return java.sql.Date.valueOf(value.toString().trim());
	}

	/**
	 * ИД документа, на который ссылается поле, или null (поле пусто или не задано). Значение
	 * без объявленного типа хранится строкой и разбирается как число.
	 */
	public Long obtainPbDocIdField(String fieldCode) {
		Object value = fieldCode == null ? null : fields.get(fieldCode);
		if (value instanceof Number number) {
			return number.longValue();
		}
		if (value instanceof PbDocument doc) {
			return doc.getId();
		}
		return value == null || value.toString().isBlank() ? null : Long.valueOf(value.toString().trim());
	}

	/** Поле объявлено для типа документа (или прочитано у документа). */
	public boolean isValidFieldCode(String fieldCode) {
		return fieldCodes.contains(fieldCode) || fields.containsKey(fieldCode);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof PbDocument && Objects.equals(getId(), ((PbDocument) o).getId());
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(getId());
	}

	/** Запись справочника, на которую ссылается поле, или null. */
	public Glossary obtainGlossary(String fieldCode) {
		Long id = obtainLngField(fieldCode);
		return id == null ? null : GlossaryService.find(id);
	}

	/** Запись справочника, на которую ссылается поле, или null (то же, что obtainGlossary). */
	public Glossary obtainDictField(String fieldCode) {
		return obtainGlossary(fieldCode);
	}

	/** Тип документа - один из перечисленных кодов. */
	public boolean typeEquals(String... typeCodes) {
		return Arrays.asList(typeCodes).contains(type.getCode());
	}
}
