package ru.welvatec.aml.transport;

/**
 * Счёт клиента.
 */
public class AmlAccount
{
}
