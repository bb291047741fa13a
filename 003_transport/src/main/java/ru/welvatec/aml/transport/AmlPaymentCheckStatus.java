package ru.welvatec.aml.transport;

/**
 * Статус проверки платежа внешней системой AML.<br>
 * Возможные значения: {@code Hold}, {@code Pass}, {@code Block}
 */
public enum AmlPaymentCheckStatus {
    /**
     * Платеж приостановлен (HOLD)
     */
    Hold,
    /**
     * Проверка пройдена (PASS)
     */
    Pass,
    /**
     * Платеж заблокирован (BLOCK)
     */
    Block
}
