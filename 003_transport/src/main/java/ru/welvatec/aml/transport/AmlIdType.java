package ru.welvatec.aml.transport;

/**
 * Enum для хранения типа ИД
 */
public enum AmlIdType
{
    /**
     * Основной тип идентификатора
     */
    MAIN,

    /**
     * Вспомогательный тип для случаев, когда id в АБС не задан
     */
    ALT
}
