package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * One optional element. When email is null, nothing is written for it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EmailEntry", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = {
    "email"
})
public class DTOEsiaEmailEntry
    implements Serializable
{

    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String email;

    /**
     * Получает значение свойства email.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getEmail() {
        return email;
    }

    /**
     * Задаёт значение свойства email.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setEmail(String value) {
        this.email = value;
    }

    // Sets email and returns this same instance for chaining.
    public DTOEsiaEmailEntry withEmail(String value) {
        setEmail(value);
        return this;
    }

}
