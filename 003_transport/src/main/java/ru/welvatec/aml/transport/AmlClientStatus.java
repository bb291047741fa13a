package ru.welvatec.aml.transport;

/**
 * Перечисление статусов клиентов.
 */
public enum AmlClientStatus {
    /**
     * Upper-case names, unlike AmlClientType; valueOf needs exact spelling.
     */
    ACTIVE,
    CLOSED
}
