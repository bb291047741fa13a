package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for ustanovlenieFVType complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="ustanovlenieFVType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{urn:welvatec-ru:pbdto:esia.v1.0}vid" minOccurs="0"/>
 *         &lt;element ref="{urn:welvatec-ru:pbdto:esia.v1.0}chastFV" minOccurs="0"/>
 *         &lt;element ref="{urn:welvatec-ru:pbdto:esia.v1.0}chastPovyshenieFV" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ustanovlenieFVType",
        namespace = "urn:welvatec-ru:pbdto:esia.v1.0",
        propOrder = {
                "vid",
                "chastFV",
                "chastPovyshenieFV"
        })
public class DTOEsiaUstanovlenieFVType implements Serializable {

    // XmlEnum without XmlEnumValue, so the element text is the constant name (TYPE_1, TYPE_2,
    // TYPE_3). Renaming a constant changes what is written and what can be read back.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlSchemaType(name = "string")
    protected DTOEsiaVidInsPension vid;
    // Kept as plain text. No number or format check happens on set or on unmarshal, so any string
    // passes through unchanged.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String chastFV;
    // Plain string like chastFV and equally unvalidated. All three fields are optional and are
    // written in the order vid, chastFV, chastPovyshenieFV.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String chastPovyshenieFV;

    /**
     * Gets the value of the vid property.
     *
     * @return possible object is
     * {@link DTOEsiaVidInsPension }
     */
    public DTOEsiaVidInsPension getVid() {
        return vid;
    }

    /**
     * Sets the value of the vid property.
     *
     * @param value allowed object is
     *              {@link DTOEsiaVidInsPension }
     */
    public void setVid(DTOEsiaVidInsPension value) {
        this.vid = value;
    }

    /**
     * Gets the value of the chastFV property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getChastFV() {
        return chastFV;
    }

    /**
     * Sets the value of the chastFV property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setChastFV(String value) {
        this.chastFV = value;
    }

    /**
     * Gets the value of the chastPovyshenieFV property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getChastPovyshenieFV() {
        return chastPovyshenieFV;
    }

    /**
     * Sets the value of the chastPovyshenieFV property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setChastPovyshenieFV(String value) {
        this.chastPovyshenieFV = value;
    }

    // The with-methods set the field through its setter and return this instance, which allows
    // chained construction.
    public DTOEsiaUstanovlenieFVType withVid(DTOEsiaVidInsPension value) {
        setVid(value);
        return this;
    }

    public DTOEsiaUstanovlenieFVType withChastFV(String value) {
        setChastFV(value);
        return this;
    }

    public DTOEsiaUstanovlenieFVType withChastPovyshenieFV(String value) {
        setChastPovyshenieFV(value);
        return this;
    }

}
