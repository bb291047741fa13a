package ru.welvatec.aml.transport;

/**
 * Данные о юридическом лице.
 */
public class AmlLegalEntityData
{
}
