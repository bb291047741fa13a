package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.math.BigInteger;

/**
 * FIELD access binds the fields directly, so JAXB ignores the getters and setters. propOrder fixes
 * the XML element order as kod, then naimenovanie.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "vidStazhaType", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = {
    "kod",
    "naimenovanie"
})
public class DTOEsiaVidStazhaType
    implements Serializable
{

    // required = true marks the element as mandatory in the schema, yet the field stays null until
    // it is set or read.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", required = true)
    protected BigInteger kod;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", required = true)
    protected String naimenovanie;

    /**
     * Gets the value of the kod property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getKod() {
        return kod;
    }

    /**
     * Sets the value of the kod property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setKod(BigInteger value) {
        this.kod = value;
    }

    /**
     * Gets the value of the naimenovanie property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNaimenovanie() {
        return naimenovanie;
    }

    /**
     * Sets the value of the naimenovanie property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNaimenovanie(String value) {
        this.naimenovanie = value;
    }

    // Sets the value on this instance and returns it, so calls can be chained.
    public DTOEsiaVidStazhaType withKod(BigInteger value) {
        setKod(value);
        return this;
    }

    public DTOEsiaVidStazhaType withNaimenovanie(String value) {
        setNaimenovanie(value);
        return this;
    }

}
