package ru.welvatec.PbDoc;

import java.util.Arrays;
import java.util.Objects;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import ru.welvatec.GlossaryService;
import ru.welvatec.data.Document;
import ru.welvatec.entity.Glossary;
import ru.welvatec.entity.PbDocumentType;
import ru.welvatec.entity.State;

/**
 * Документ: тип, состояние и значения полей по кодам (в типах, объявленных для полей типа).
 */
public class PbDocument extends Document {
	private final PbDocumentType type;
	private final State state;
	private final Map<String, Object> fields;
	private final Date docDate;

	public PbDocument(Long id, PbDocumentType type, State state, Date docDate, Map<String, Object> fields) {
		super(id);
		this.type = type;
		this.state = state;
		this.docDate = docDate;
		this.fields = new HashMap<>(fields);
	}

	/** Дата документа. */
	public Date getDocDate() {
		return docDate;
	}

	public PbDocumentType getType() {
		return type;
	}

	public State getState() {
		return state;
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

	/** Тип документа - один из перечисленных кодов. */
	public boolean typeEquals(String... typeCodes) {
		return Arrays.asList(typeCodes).contains(type.getCode());
	}
}
