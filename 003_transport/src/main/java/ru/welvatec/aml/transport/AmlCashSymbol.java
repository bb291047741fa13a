package ru.welvatec.aml.transport;

/**
 * Кассовый символ проводки.
 */
public class AmlCashSymbol
{
}
