/*
 * Wraps a single snils string as a JAXB-bound bean in the urn:welvatec-ru:pbdto:esia.v1.0
 * namespace, with a getter, a setter and a chaining withSnils that sets the value and returns this
 * instance.
 */
package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SnilsEntry", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = {
    "snils"
})
public class DTOEsiaSnilsEntry implements Serializable {

    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String snils;
    
    public String getSnils() {
        return snils;
    }
    
    public void setSnils(String value) {
        this.snils = value;
    }

	public DTOEsiaSnilsEntry withSnils(String value) {
		setSnils(value);
		return this;
	}

}
