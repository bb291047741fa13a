/*
 * Enum for the AddressType schema type; in XML each constant appears as its exact name.
 */
package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AddressType. 
 */
@XmlType(name = "AddressType", namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
@XmlEnum
public enum DTOEsiaAddressType {
    REG, FACT;

    public String value() {
        return name();
    }

    /**
     * Matching is exact and case-sensitive, as in Enum.valueOf, so any text other than REG or FACT
     * throws IllegalArgumentException.
     */
    public static DTOEsiaAddressType fromValue(String v) {
        return valueOf(v);
    }

}
