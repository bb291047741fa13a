package ru.welvatec.PbDoc;

import java.util.Arrays;
import java.util.Objects;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import ru.welvatec.data.Document;
import ru.welvatec.entity.PbDocumentType;
import ru.welvatec.entity.State;

/**
 * Документ: тип, состояние и значения полей по кодам (в типах, объявленных для полей типа).
 */
public class PbDocument extends Document {
	private final PbDocumentType type;
	private final State state;
	private final Map<String, Object> fields;

	public PbDocument(Long id, PbDocumentType type, State state, Map<String, Object> fields) {
		super(id);
		this.type = type;
		this.state = state;
		this.fields = new HashMap<>(fields);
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

	/** Тип документа - один из перечисленных кодов. */
	public boolean typeEquals(String... typeCodes) {
		return Arrays.asList(typeCodes).contains(type.getCode());
	}
}
