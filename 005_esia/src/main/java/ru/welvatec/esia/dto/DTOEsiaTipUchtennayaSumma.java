/*
 * Enum whose XML tokens are the constant names themselves, since no @XmlEnumValue is given.
 */
package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "TipUchtennayaSumma", namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
@XmlEnum
public enum DTOEsiaTipUchtennayaSumma {

    TYPE_1,
    TYPE_2,
    TYPE_3;

    public String value() {
        return name();
    }

    /**
     * valueOf is case-sensitive. It throws IllegalArgumentException for an unknown name and
     * NullPointerException for null.
     */
    public static DTOEsiaTipUchtennayaSumma fromValue(String v) {
        return valueOf(v);
    }

}
