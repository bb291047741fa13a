package ru.welvatec.aml.transport;

/**
 * Данные о физическом лице.
 */
public class AmlNaturalPersonData
{
}
