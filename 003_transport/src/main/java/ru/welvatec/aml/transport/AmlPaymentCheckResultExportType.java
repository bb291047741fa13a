package ru.welvatec.aml.transport;

/**
 * Параметр, указывающий тип результатов проверки, который необходимо экспортировать.
 */
public enum AmlPaymentCheckResultExportType {
    /**
     * None is a real constant, distinct from a null parameter.
     */
    All,
    Automatic,
    Manual,
    None
}
