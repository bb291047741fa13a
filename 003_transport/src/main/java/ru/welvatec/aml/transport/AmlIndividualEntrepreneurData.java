package ru.welvatec.aml.transport;

/**
 * Данные об индивидуальном предпринимателе.
 */
public class AmlIndividualEntrepreneurData
{
}
