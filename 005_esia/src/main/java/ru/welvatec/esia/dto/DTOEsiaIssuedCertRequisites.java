package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Bound by field access: JAXB writes the fields in propOrder order and ignores the accessors. Each
 * propOrder entry must name an existing field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "issuedCertRequisites", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = {"series","number","type","issueDate"})
public class DTOEsiaIssuedCertRequisites implements Serializable {


    // Each element names its namespace explicitly. A new field must do the same to sit in this
    // namespace.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String series;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String number;
    // The enum is written by its constant name and declared as xs:string in the schema.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlSchemaType(name = "string")
    protected DTOEsiaIssuedCertType type;
    // This is kept as raw text. Nothing here parses it or checks a date format.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String issueDate;

    /**
     * Gets the value of the series property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getSeries() {
        return series;
    }

    /**
     * Sets the value of the series property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setSeries(String value) {
        this.series = value;
    }

    /**
     * Gets the value of the number property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getNumber() {
        return number;
    }

    /**
     * Sets the value of the number property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setNumber(String value) {
        this.number = value;
    }

    /**
     * Gets the value of the type property.
     *
     * @return possible object is
     *     {@link DTOEsiaIssuedCertType }
     *
     */
    public DTOEsiaIssuedCertType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     *
     * @param value
     *     allowed object is
     *     {@link DTOEsiaIssuedCertType }
     *
     */
    public void setType(DTOEsiaIssuedCertType value) {
        this.type = value;
    }

    /**
     * Gets the value of the issueDate property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getIssueDate() {
        return issueDate;
    }

    /**
     * Sets the value of the issueDate property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setIssueDate(String value) {
        this.issueDate = value;
    }

    // Each with method sets one field and returns this same instance, so a chain of calls changes
    // one object.
    public DTOEsiaIssuedCertRequisites withSeries(String value) {
        setSeries(value);
        return this;
    }

    public DTOEsiaIssuedCertRequisites withNumber(String value) {
        setNumber(value);
        return this;
    }

    public DTOEsiaIssuedCertRequisites withType(DTOEsiaIssuedCertType value) {
        setType(value);
        return this;
    }

    public DTOEsiaIssuedCertRequisites withIssueDate(String value) {
        setIssueDate(value);
        return this;
    }

}
