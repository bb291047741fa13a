/*
 * Holds one string value, the inn field, for XML binding in the esia.v1.0 namespace; setInn and
 * the chaining withInn both write that field, and getInn reads it back.
 */
package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Field access means JAXB reads and writes inn directly, so these accessors are not called during
 * marshalling and unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InnEntry", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = {
    "inn"
})
public class DTOEsiaInnEntry implements Serializable {

    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String inn;

    /**
     * Номер ИНН
     * 
     */
    public String getInn() {
        return inn;
    }

    /**
     * Sets the value of the inn property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInn(String value) {
        this.inn = value;
    }

    /**
     * Номер ИНН
     * 
     */
    public DTOEsiaInnEntry withInn(String inn) {
        setInn(inn);
        return this;
    }

}
