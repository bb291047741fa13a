/*
 * Maps the viplataVidType XML type to a single int element, which JAXB reads and writes straight
 * through the field because access is by field.
 */
package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "viplataVidType", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = {
    "value"
})
public class DTOEsiaViplataVidType
    implements Serializable
{

    // A primitive int cannot be null, so a new object holds 0 until set and always marshals a
    // value.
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

    // Returns this so calls can be chained.
    public DTOEsiaViplataVidType withValue(int value) {
        setValue(value);
        return this;
    }

}
