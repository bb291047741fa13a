package ru.welvatec.aml.transport;

/**
 * Статус платежа/перевода.<br>
 * Возможные значения: {@code Check}, {@code Finished}, {@code Canceled}, {@code Deleted}, {@code Plan}
 */
public enum AmlPaymentStatus {
    /**
     * На проверке
     */
    Check,
    /**
     * Исполнен
     */
    Finished,
    /**
     * Аннулирован
     */
    Canceled,
    /**
     * Удален из операционного дня
     */
    Deleted,
    /**
     * Запланирован
     */
    Plan
}
