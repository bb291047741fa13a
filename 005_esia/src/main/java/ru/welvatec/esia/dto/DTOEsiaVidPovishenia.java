package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>Java class for VidPovishenia.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="VidPovishenia">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="TYPE_0"/>
 *     &lt;enumeration value="TYPE_1"/>
 *     &lt;enumeration value="TYPE_2"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "VidPovishenia", namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
@XmlEnum
public enum DTOEsiaVidPovishenia {


    /**
     * размер страховой пенсии не повышается
     */
    TYPE_0,

    /**
     * работоспособное
     */
    TYPE_1,

    /**
     * нетрудоспособное
     */
    TYPE_2;

    /**
     * Returns the constant name unchanged. TYPE_0 becomes "TYPE_0", which matches the schema
     * enumeration.
     */
    public String value() {
        return name();
    }

    /**
     * Only the exact strings TYPE_0, TYPE_1 and TYPE_2 succeed. Anything else, including
     * lowercase, throws IllegalArgumentException.
     */
    public static DTOEsiaVidPovishenia fromValue(String v) {
        return valueOf(v);
    }

}
