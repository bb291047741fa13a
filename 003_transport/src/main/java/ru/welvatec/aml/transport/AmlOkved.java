package ru.welvatec.aml.transport;

/**
 * Данные об ОКВЭД клиента.
 */
public class AmlOkved
{
}
