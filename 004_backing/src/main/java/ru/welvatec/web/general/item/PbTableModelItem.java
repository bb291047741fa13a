package ru.welvatec.web.general.item;

/**
 * Строка таблицы с ключом, по которому таблица узнает выбранную строку.
 */
public interface PbTableModelItem {
	Object getKey();
}
