package ru.welvatec.aml.transport;

/**
 * Тип платежа/перевода.<br>
 * Возможные значения: {@code Incoming}, {@code Outgoing}, {@code Internal}, {@code Correspondent}, {@code InternalVp}, {@code Acquiring}:<br>
 * <ul>
 * <li>{@link AmlPaymentType#Incoming} - описание: "Входящий платеж"</li>
 * <li>{@link AmlPaymentType#Outgoing} - описание: "Исходящий платеж"</li>
 * <li>{@link AmlPaymentType#Internal} - описание: "Внутренний платеж"</li>
 * <li>{@link AmlPaymentType#Correspondent} - описание: "Корреспондентский перевод"</li>
 * <li>{@link AmlPaymentType#InternalVp} - описание: "Внутренний валютный перевод"</li>
 * <li>{@link AmlPaymentType#Acquiring} - описание: "Эквайринг"</li>
 * </ul>
 */
public enum AmlPaymentType {
    /**
     * Входящий платеж
     */
    Incoming,
    /**
     * Исходящий платеж
     */
    Outgoing,
    /**
     * Внутренний платеж
     */
    Internal,
    /**
     * Корреспондентский перевод
     */
    Correspondent,
    /**
     * Внутренний валютный перевод
     */
    InternalVp,
    /**
     * Эквайринг
     */
    Acquiring
}
