package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Bound by field access: JAXB reads and writes these four fields directly in propOrder order and
 * ignores the accessors. Renaming a field also needs its propOrder entry changed, or JAXB context
 * creation fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "kormiletsType", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = {"snils","lastName","firstName","middleName"})
public class DTOEsiaKormiletsType implements Serializable {


    // snils is kept as plain text with no format check here. A null value leaves the element out.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String snils;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String lastName;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String firstName;
    // Each element names its namespace explicitly. A new field needs the same namespace to sit
    // beside these.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String middleName;

    /**
     * Gets the value of the snils property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getSnils() {
        return snils;
    }

    /**
     * Sets the value of the snils property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setSnils(String value) {
        this.snils = value;
    }

    /**
     * Gets the value of the lastName property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * Sets the value of the lastName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setLastName(String value) {
        this.lastName = value;
    }

    /**
     * Gets the value of the firstName property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * Sets the value of the firstName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setFirstName(String value) {
        this.firstName = value;
    }

    /**
     * Gets the value of the middleName property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getMiddleName() {
        return middleName;
    }

    /**
     * Sets the value of the middleName property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setMiddleName(String value) {
        this.middleName = value;
    }

    // Each with method sets one field and returns this same instance, so chained calls change one
    // object.
    public DTOEsiaKormiletsType withSnils(String value) {
        setSnils(value);
        return this;
    }

    public DTOEsiaKormiletsType withLastName(String value) {
        setLastName(value);
        return this;
    }

    public DTOEsiaKormiletsType withFirstName(String value) {
        setFirstName(value);
        return this;
    }

    public DTOEsiaKormiletsType withMiddleName(String value) {
        setMiddleName(value);
        return this;
    }

}
