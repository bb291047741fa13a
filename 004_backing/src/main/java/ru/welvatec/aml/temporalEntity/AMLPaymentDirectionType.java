package ru.welvatec.aml.temporalEntity;

/**
 * Направление платежа для клиента банка.
 */
public enum AMLPaymentDirectionType {
	IN,
	OUT
}
