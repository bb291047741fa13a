/*
 * Work-book event types whose XML text is the constant name itself, so value() returns name().
 */
package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Типы событий в трудовой книжке.
 *
 */
@XmlType(name = "ElWrkBookEventType", namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
@XmlEnum
public enum DTOEsiaElWrkBookEventType {

    TYPE_1,
    TYPE_2,
    TYPE_3,
    TYPE_4,
    TYPE_5,
    TYPE_6;

    public String value() {
        return name();
    }

    /**
     * Enum.valueOf needs an exact match: "type_1" throws IllegalArgumentException, and null throws
     * NullPointerException.
     */
    public static DTOEsiaElWrkBookEventType fromValue(String v) {
        return valueOf(v);
    }

}
