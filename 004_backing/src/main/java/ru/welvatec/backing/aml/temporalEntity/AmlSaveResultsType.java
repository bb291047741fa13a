package ru.welvatec.backing.aml.temporalEntity;

/**
 * Сохранение результатов проверки платежа, заданное карточке платежа явно (вместо настройки
 * контроля): Enabled - сохранять, Disabled - не сохранять.
 */
public enum AmlSaveResultsType {
	Enabled,
	Disabled
}
