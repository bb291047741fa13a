/*
 * Client risk ratings from HIGH down to LOW, plus NONE.
 */
package ru.welvatec.aml.transport;

public enum AmlClientRiskRatingType {
    HIGH,
    MEDIUM,
    LOW,
    NONE
}
