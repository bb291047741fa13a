package ru.welvatec.aml.transport;

/**
 * Перечисление типов наличных платежей: взнос и выдача.
 */
public enum  AmlCashPaymentType {
    /**
     * Enum.valueOf matches these names exactly, including case.
     */
    Add,
    Withdraw;
}
