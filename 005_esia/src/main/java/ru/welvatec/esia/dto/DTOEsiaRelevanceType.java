/*
 * Enumerates three relevance states and maps each constant to its lowercase XML token.
 */
package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "RelevanceType", namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
@XmlEnum
public enum DTOEsiaRelevanceType {

    @XmlEnumValue("actual")
    ACTUAL("actual"),
    @XmlEnumValue("expired")
    EXPIRED("expired"),
    @XmlEnumValue("invalid")
    INVALID("invalid");
    private final String value;

    DTOEsiaRelevanceType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Does a linear, exact, case-sensitive search: fromValue("actual") returns ACTUAL, while
     * "Actual" or null matches nothing and throws IllegalArgumentException.
     */
    public static DTOEsiaRelevanceType fromValue(String v) {
        for (DTOEsiaRelevanceType c: DTOEsiaRelevanceType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
