/*
 * Maps an XML enumeration whose text equals each constant's name, converting both ways through
 * name() and valueOf.
 */
package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "IssuedCertType", namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
@XmlEnum
public enum DTOEsiaIssuedCertType {

    TYPE_1,
    TYPE_2;

    public String value() {
        return name();
    }

    /**
     * Unknown text makes valueOf throw IllegalArgumentException, and null throws
     * NullPointerException.
     */
    public static DTOEsiaIssuedCertType fromValue(String v) {
        return valueOf(v);
    }

}
