package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Типы пенсии по инвалидности
 * <p>
 * <p>
 * <p>Java class for VidInsPension.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="VidInsPension">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="TYPE_1"/>
 *     &lt;enumeration value="TYPE_2"/>
 *     &lt;enumeration value="TYPE_3"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "VidInsPension", namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
@XmlEnum
public enum DTOEsiaVidInsPension {


    /**
     * не ранее чем через 24 месяца со дня прекращения периода временной нетрудоспособности
     */
    TYPE_1,

    /**
     * не ранее чем через 12 месяцев со дня прекращения периода временной нетрудоспособности
     */
    TYPE_2,

    /**
     * не ранее чем через 6 месяцев со дня прекращения периода временной нетрудоспособности
     */
    TYPE_3;

    /**
     * The text form is the constant's name, so TYPE_1 is written as "TYPE_1". Renaming a constant
     * changes the wire value.
     */
    public String value() {
        return name();
    }

    /**
     * Uses valueOf, so the match is exact and case-sensitive. Unknown text throws
     * IllegalArgumentException and null throws NullPointerException.
     */
    public static DTOEsiaVidInsPension fromValue(String v) {
        return valueOf(v);
    }

}
