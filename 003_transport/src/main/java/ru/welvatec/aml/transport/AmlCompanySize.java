/*
 * Company sizes; declaration order makes ordinal rise from MICRO to LARGE.
 */
package ru.welvatec.aml.transport;

public enum AmlCompanySize {
    MICRO,
    SMALL,
    MEDIUM,
    LARGE,
    ;
}
