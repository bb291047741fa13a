/*
 * Pairs two date strings, registrationDate and unregistrationDate, as a JAXB bean with setters and
 * chainable with-methods.
 */
package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "registrationHistory", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = {
    "registrationDate",
    "unregistrationDate"
})
public class DTOEsiaRegistrationHistory
    implements Serializable
{

    // required = true marks both elements as mandatory in a generated schema. The fields still
    // start null and the setters accept null, so filling both is left to the caller.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", required = true)
    protected String registrationDate;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", required = true)
    protected String unregistrationDate;

    public String getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(String value) {
        this.registrationDate = value;
    }

    public String getUnregistrationDate() {
        return unregistrationDate;
    }

    public void setUnregistrationDate(String value) {
        this.unregistrationDate = value;
    }

    // Returns this so both dates can be set in one chain; neither date is parsed, and nothing
    // checks their order.
    public DTOEsiaRegistrationHistory withRegistrationDate(String value) {
        setRegistrationDate(value);
        return this;
    }

    public DTOEsiaRegistrationHistory withUnregistrationDate(String value) {
        setUnregistrationDate(value);
        return this;
    }

}
