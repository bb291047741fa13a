package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for GenderEntry complex type.
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <pre>
 * &lt;complexType name="GenderEntry">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{urn:welvatec-ru:pbdto:esia.v1.0}gender" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GenderEntry", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = {
    "gender"
})
public class DTOEsiaGenderEntry
    implements Serializable
{

    // Matches minOccurs="0" in the schema above: a null gender leaves the element out, and a
    // missing element unmarshals to null.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlSchemaType(name = "string")
    protected DTOEsiaGenderType gender;

    /**
     * Gets the value of the gender property.
     * 
     * @return possible object is {@link DTOEsiaGenderType }
     */
    public DTOEsiaGenderType getGender() {
        return gender;
    }

    /**
     * Sets the value of the gender property.
     * 
     * @param value allowed object is {@link DTOEsiaGenderType }
     */
    public void setGender(DTOEsiaGenderType value) {
        this.gender = value;
    }

    // Sets the value through setGender and returns this so that the call can be chained.
    public DTOEsiaGenderEntry withGender(DTOEsiaGenderType value) {
        setGender(value);
        return this;
    }

}
