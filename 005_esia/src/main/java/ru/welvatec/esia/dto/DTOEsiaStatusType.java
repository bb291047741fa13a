/*
 * Maps four XML tokens in the esia.v1.0 namespace to enum constants for JAXB. Each constant stores
 * its exact token, which value() returns and fromValue() looks up.
 */
package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "StatusType", namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
@XmlEnum
public enum DTOEsiaStatusType {

    @XmlEnumValue("verified_by_validate")
    VERIFIED_BY_VALIDATE("verified_by_validate"),
    @XmlEnumValue("verified_by_request")
    VERIFIED_BY_REQUEST("verified_by_request"),
    @XmlEnumValue("verified_by_push")
    VERIFIED_BY_PUSH("verified_by_push"),
    @XmlEnumValue("unverified")
    UNVERIFIED("unverified");
    private final String value;

    DTOEsiaStatusType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans values() in order and compares tokens exactly, so case matters. A null or unknown
     * token throws IllegalArgumentException carrying that token.
     */
    public static DTOEsiaStatusType fromValue(String v) {
        for (DTOEsiaStatusType c: DTOEsiaStatusType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
