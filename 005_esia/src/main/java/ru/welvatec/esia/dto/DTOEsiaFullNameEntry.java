package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for FullNameEntry complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FullNameEntry", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = {
    "lastName",
    "firstName",
    "middleName"
})
public class DTOEsiaFullNameEntry
    implements Serializable
{

    // Elements appear as lastName, firstName, middleName, following propOrder. Each part is
    // optional, and a null part, such as an absent middle name, is omitted from the XML.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String lastName;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String firstName;
    // An empty string, unlike null, is written as an empty element.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String middleName;

    /**
     * Gets the value of the lastName property.
     * 
     * @return possible object is {@link String }
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * Sets the value of the lastName property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setLastName(String value) {
        this.lastName = value;
    }

    /**
     * Gets the value of the firstName property.
     * 
     * @return possible object is {@link String }
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * Sets the value of the firstName property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setFirstName(String value) {
        this.firstName = value;
    }

    /**
     * Gets the value of the middleName property.
     * 
     * @return possible object is {@link String }
     */
    public String getMiddleName() {
        return middleName;
    }

    /**
     * Sets the value of the middleName property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setMiddleName(String value) {
        this.middleName = value;
    }

    // The with-methods delegate to the setters and return this so that calls can be chained.
    public DTOEsiaFullNameEntry withLastName(String value) {
        setLastName(value);
        return this;
    }

    public DTOEsiaFullNameEntry withFirstName(String value) {
        setFirstName(value);
        return this;
    }

    public DTOEsiaFullNameEntry withMiddleName(String value) {
        setMiddleName(value);
        return this;
    }

}
