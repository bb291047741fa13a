/*
 * JAXB bean with a single string element, birthDate, in the esia.v1.0 namespace; the value is
 * stored and written as given, with no date parsing or format check.
 */
package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Дата рождения человека
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BirthDateEntry", propOrder = {
    "birthDate"
}, namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
public class DTOEsiaBirthDateEntry implements Serializable {

    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String birthDate;

    /**
     * Возвращает дату рождения человека в виде строки
     */
    public String getBirthDate() {
        return birthDate;
    }

    /**
     * Устанавливает дату рождения человека в виде строки
     */
    public void setBirthDate(String value) {
        this.birthDate = value;
    }
    
    // Sets the value and returns this, so calls can be chained while building the object.
    public DTOEsiaBirthDateEntry withBirthDate(String value) {
        setBirthDate(value);
        return this;
    }
    
}
