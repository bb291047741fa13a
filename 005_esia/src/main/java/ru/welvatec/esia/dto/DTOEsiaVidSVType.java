package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for vidSVType complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="vidSVType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{urn:welvatec-ru:pbdto:esia.v1.0}value"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "vidSVType",
        namespace = "urn:welvatec-ru:pbdto:esia.v1.0",
        propOrder = {
                "value"
        })
public class DTOEsiaVidSVType implements Serializable {

    // A primitive int, so it is never null and is always written. When the value element is
    // missing on input, the field stays 0, which looks the same as a real 0.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected int value;

    /**
     * Gets the value of the value property.
     *
     */
    public int getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     */
    public void setValue(int value) {
        this.value = value;
    }

    // Sets the value and returns this for chaining. Any int is accepted, since no range is checked
    // here.
    public DTOEsiaVidSVType withValue(int value) {
        setValue(value);
        return this;
    }

}
