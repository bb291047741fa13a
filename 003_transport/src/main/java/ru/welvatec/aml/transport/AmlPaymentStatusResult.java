package ru.welvatec.aml.transport;

/**
 * Результат получения статуса платежа.
 */
public class AmlPaymentStatusResult
{
}
