/*
 * JAXB bean that holds the single string element citizenship in the esia.v1.0 namespace; the text
 * is not checked.
 */
package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Гражданство в ЕСИА.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CitizenshipEntry", propOrder = {
    "citizenship"
}, namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
public class DTOEsiaCitizenshipEntry implements Serializable {

    // Null means the element is absent: JAXB omits it on output and leaves the field null when the
    // input lacks the element.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String citizenship;

    public String getCitizenship() {
        return citizenship;
    }

    public void setCitizenship(String value) {
        this.citizenship = value;
    }
    
    public DTOEsiaCitizenshipEntry withCitizenship(String value) {
        setCitizenship(value);
        return this;
    }

}
