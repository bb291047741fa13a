/*
 * Maps each XML token of an invalidity reason to a constant; JAXB uses the @XmlEnumValue strings,
 * while value() and fromValue convert by hand between constant and token.
 */
package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "InvalidityReasonType", namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
@XmlEnum
public enum DTOEsiaInvalidityReasonType {

    @XmlEnumValue("expired")
    EXPIRED("expired"),
    @XmlEnumValue("replaced")
    REPLACED("replaced"),
    @XmlEnumValue("withViolation")
    WITH_VIOLATION("withViolation"),
    @XmlEnumValue("inSearch")
    IN_SEARCH("inSearch"),
    @XmlEnumValue("destroyed")
    DESTROYED("destroyed"),
    @XmlEnumValue("ownerDeath")
    OWNER_DEATH("ownerDeath"),
    @XmlEnumValue("technicalDefect")
    TECHNICAL_DEFECT("technicalDefect"),
    @XmlEnumValue("lost")
    LOST("lost");
    private final String value;

    DTOEsiaInvalidityReasonType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Linear, case-sensitive search over all eight constants: fromValue("lost") returns LOST, but
     * "Lost", an unknown token or null matches none and throws IllegalArgumentException.
     */
    public static DTOEsiaInvalidityReasonType fromValue(String v) {
        for (DTOEsiaInvalidityReasonType c: DTOEsiaInvalidityReasonType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
