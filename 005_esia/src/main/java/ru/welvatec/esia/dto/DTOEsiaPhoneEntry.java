/*
 * Wraps a single phoneNumber string as a JAXB-bound XML type with one element. The value is stored
 * as given with no format check, and withPhoneNumber sets it and returns this for chaining.
 */
package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="PhoneEntry", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder={"phoneNumber"})
public class DTOEsiaPhoneEntry implements Serializable
{

	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String phoneNumber;

    public String getPhoneNumber()
    {
        return phoneNumber;
    }

    public void setPhoneNumber(String value)
    {
        this.phoneNumber = value;
    }

    public DTOEsiaPhoneEntry withPhoneNumber(String value) {
        setPhoneNumber(value);
        return this;
    }
}
