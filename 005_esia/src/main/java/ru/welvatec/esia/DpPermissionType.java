/*
 * Lists the permission kinds used by request profiles, each carrying a code equal to its constant
 * name. fromValue maps a code to its constant and throws DigitalProfileException when nothing
 * matches, null included. exist gives the same answer as a Boolean instead of throwing.
 */
package ru.welvatec.esia;

import ru.welvatec.esia.exceptions.DigitalProfileException;

public enum DpPermissionType {
    REG_QUESTIONNAIRE("REG_QUESTIONNAIRE"),
    CREDIT("CREDIT"),
    BANK_CARD("BANK_CARD");

    private final String code;

    DpPermissionType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public static DpPermissionType fromValue(final String value) {
        for (DpPermissionType c : DpPermissionType.values()) {
            if (c.code.equals(value)) {
                return c;
            }
        }
        throw new DigitalProfileException("Передан неизвестный тип согласий '" + value + "'");
    }

    public static Boolean exist(final String value) {
        for (DpPermissionType c : DpPermissionType.values()) {
            if (c.code.equals(value)) {
                return true;
            }
        }
        return false;
    }

}
