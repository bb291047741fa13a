/*
 * JAXB bean that holds the single string element birthPlace, read and written verbatim in the
 * esia.v1.0 namespace.
 */
package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Место рождения в ЕСИА.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BirthPlaceEntry", propOrder = {
    "birthPlace"
}, namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
public class DTOEsiaBirthPlaceEntry implements Serializable {

    // A null value is left out of the marshalled XML, because the element is not declared
    // nillable.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String birthPlace;

    public String getBirthPlace() {
        return birthPlace;
    }

    public void setBirthPlace(String value) {
        this.birthPlace = value;
    }
    
    // Returns this so it can be chained after construction.
    public DTOEsiaBirthPlaceEntry withBirthPlace(String value) {
        setBirthPlace(value);
        return this;
    }

}
