package ru.welvatec.aml.transport;

/**
 * Перечисление источников результатов проверки платежа
 */
public enum AmlPaymentCheckResultSource {
    User,
    /**
     * Inside this enum the simple name System means this constant, so java.lang.System must be
     * written in full.
     */
    System
}
