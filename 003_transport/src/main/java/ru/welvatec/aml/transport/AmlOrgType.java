/*
 * Organisation type enum that declares only one constant, Credit.
 */
package ru.welvatec.aml.transport;

public enum AmlOrgType {
    Credit,
}
