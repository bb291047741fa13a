package ru.welvatec.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import ru.welvatec.GlossaryService;

/**
 * Запись справочника: код, отображаемое значение и дополнительные поля, значения которых имеют тип,
 * объявленный для поля справочника (ссылка на запись справочника хранится как её ИД Long).
 */
public class Glossary implements Serializable {
	private Long id;
	private final String listCode;
	private String code;
	private String visibleValue;
	private final boolean active;
	private final Map<String, Object> addFields;

	public Glossary(Long id, String listCode, String code, String visibleValue, boolean active,
			Map<String, Object> addFields) {
		this.id = id;
		this.listCode = listCode;
		this.code = code;
		this.visibleValue = visibleValue;
		this.active = active;
		this.addFields = new HashMap<>(addFields);
	}

	public Long getId() {
		return id;
	}

	/** ИД записи, присвоенный хранилищем при создании. */
	public void setId(Long id) {
		this.id = id;
	}

	public String getListCode() {
		return listCode;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getVisibleValue() {
		return visibleValue;
	}

	public void setVisibleValue(String visibleValue) {
		this.visibleValue = visibleValue;
	}

	/** Значения дополнительных полей по кодам. */
	public Map<String, Object> obtainAddFields() {
		return addFields;
	}

	public boolean isActive() {
		return active;
	}

	public Object obtainAddFieldValue(String fieldCode) {
		return addFields.get(fieldCode);
	}

	@SuppressWarnings("unchecked")
	public <T> T get(String fieldCode) {
		return (T) addFields.get(fieldCode);
	}

	/** Запись справочника, на которую ссылается поле, или null. */
	public Glossary obtainGlossary(String fieldCode) {
		Object id = addFields.get(fieldCode);
		return id == null ? null : GlossaryService.find((Long) id);
	}
}
