/*
 * Maps each driving-licence category to the exact text used in XML. Constants whose Java names
 * differ from that text (A_1 for "A1", TM for "Tm") carry @XmlEnumValue so JAXB writes and reads
 * the text. fromValue turns text back into a constant.
 */
package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Категории водительского удостоверения.
 *
 */
@XmlType(name = "DrivingCategoryType", namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
@XmlEnum
public enum DTOEsiaDrivingCategoryType {

    A("A"),
    @XmlEnumValue("A1")
    A_1("A1"),
    B("B"),
    BE("BE"),
    @XmlEnumValue("B1")
    B_1("B1"),
    C("C"),
    CE("CE"),
    @XmlEnumValue("C1")
    C_1("C1"),
    @XmlEnumValue("C1E")
    C_1_E("C1E"),
    D("D"),
    DE("DE"),
    @XmlEnumValue("D1")
    D_1("D1"),
    @XmlEnumValue("D1E")
    D_1_E("D1E"),
    M("M"),
    @XmlEnumValue("Tm")
    TM("Tm"),
    @XmlEnumValue("Tb")
    TB("Tb");
    private final String value;

    private DTOEsiaDrivingCategoryType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans values() and compares the stored text case-sensitively, so "Tm" gives TM, while "TM"
     * or null throws IllegalArgumentException.
     */
    public static DTOEsiaDrivingCategoryType fromValue(String v) {
        for (DTOEsiaDrivingCategoryType c: DTOEsiaDrivingCategoryType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
