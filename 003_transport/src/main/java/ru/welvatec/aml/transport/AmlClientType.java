/*
 * Separates legal entities, individual entrepreneurs and natural persons as client kinds.
 */
package ru.welvatec.aml.transport;

/**
 * Перечисление типов клиентов.
 */
public enum AmlClientType {
    LegalEntity,
    IndividualEntrepreneur,
    NaturalPerson
}
