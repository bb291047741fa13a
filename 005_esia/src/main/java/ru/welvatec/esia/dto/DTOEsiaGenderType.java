package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>Java class for GenderType.
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <pre>
 * &lt;simpleType name="GenderType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="M"/>
 *     &lt;enumeration value="F"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "GenderType", namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
@XmlEnum
public enum DTOEsiaGenderType {

    F,
    M;

    /**
     * Returns the constant name, which is also the XML text, "F" or "M".
     */
    public String value() {
        return name();
    }

    /**
     * Matching is case-sensitive. Any other text throws IllegalArgumentException, and null throws
     * NullPointerException.
     */
    public static DTOEsiaGenderType fromValue(String v) {
        return valueOf(v);
    }

}
