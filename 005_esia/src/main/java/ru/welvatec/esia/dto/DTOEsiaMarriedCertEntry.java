package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Bound by field access: JAXB reads and writes the fields directly, in propOrder order, and never
 * calls the accessors. All thirteen propOrder entries must match field names, and a rename without
 * updating the list makes JAXB context creation fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "marriedCertEntry", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = {"id","relevance","status","series","number","issued","issuedBy","actNo","actDate","firstName","lastName","middleName","gender"})
public class DTOEsiaMarriedCertEntry implements Serializable {


    // The id is a string that nothing here parses, validates or generates.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String id;
    // Both enum fields are declared as xs:string in the schema. A null value leaves its element
    // out.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlSchemaType(name = "string")
    protected DTOEsiaRelevanceType relevance;
    // Each element names its namespace explicitly. A new field must do the same to stay in this
    // namespace.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlSchemaType(name = "string")
    protected DTOEsiaStatusType status;
    // series and number are separate optional strings. Nothing here requires them to be set
    // together.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String series;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String number;
    // issued and actDate stay as raw strings. Nothing here parses them or checks a format.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String issued;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String issuedBy;
    // actNo is a single string here, while the kid birth certificate type keeps two act number
    // fields.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String actNo;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String actDate;
    // propOrder writes firstName before lastName here. The kid birth certificate type writes
    // lastName first.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String firstName;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String lastName;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String middleName;
    // gender is last in propOrder, so it is written after the name elements.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlSchemaType(name = "string")
    protected DTOEsiaGenderType gender;

    /**
     * Gets the value of the id property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the relevance property.
     *
     * @return possible object is
     *     {@link DTOEsiaRelevanceType }
     *
     */
    public DTOEsiaRelevanceType getRelevance() {
        return relevance;
    }

    /**
     * Sets the value of the relevance property.
     *
     * @param value
     *     allowed object is
     *     {@link DTOEsiaRelevanceType }
     *
     */
    public void setRelevance(DTOEsiaRelevanceType value) {
        this.relevance = value;
    }

    /**
     * Gets the value of the status property.
     *
     * @return possible object is
     *     {@link DTOEsiaStatusType }
     *
     */
    public DTOEsiaStatusType getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     *
     * @param value
     *     allowed object is
     *     {@link DTOEsiaStatusType }
     *
     */
    public void setStatus(DTOEsiaStatusType value) {
        this.status = value;
    }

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
     * Gets the value of the issued property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getIssued() {
        return issued;
    }

    /**
     * Sets the value of the issued property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setIssued(String value) {
        this.issued = value;
    }

    /**
     * Gets the value of the issuedBy property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getIssuedBy() {
        return issuedBy;
    }

    /**
     * Sets the value of the issuedBy property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setIssuedBy(String value) {
        this.issuedBy = value;
    }

    /**
     * Gets the value of the actNo property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getActNo() {
        return actNo;
    }

    /**
     * Sets the value of the actNo property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setActNo(String value) {
        this.actNo = value;
    }

    /**
     * Gets the value of the actDate property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getActDate() {
        return actDate;
    }

    /**
     * Sets the value of the actDate property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setActDate(String value) {
        this.actDate = value;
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

    /**
     * Gets the value of the gender property.
     *
     * @return possible object is
     *     {@link DTOEsiaGenderType }
     *
     */
    public DTOEsiaGenderType getGender() {
        return gender;
    }

    /**
     * Sets the value of the gender property.
     *
     * @param value
     *     allowed object is
     *     {@link DTOEsiaGenderType }
     *
     */
    public void setGender(DTOEsiaGenderType value) {
        this.gender = value;
    }

    // Each with method sets one field and returns this same instance, so chained calls change one
    // object rather than build a copy.
    public DTOEsiaMarriedCertEntry withId(String value) {
        setId(value);
        return this;
    }

    public DTOEsiaMarriedCertEntry withRelevance(DTOEsiaRelevanceType value) {
        setRelevance(value);
        return this;
    }

    public DTOEsiaMarriedCertEntry withStatus(DTOEsiaStatusType value) {
        setStatus(value);
        return this;
    }

    public DTOEsiaMarriedCertEntry withSeries(String value) {
        setSeries(value);
        return this;
    }

    public DTOEsiaMarriedCertEntry withNumber(String value) {
        setNumber(value);
        return this;
    }

    public DTOEsiaMarriedCertEntry withIssued(String value) {
        setIssued(value);
        return this;
    }

    public DTOEsiaMarriedCertEntry withIssuedBy(String value) {
        setIssuedBy(value);
        return this;
    }

    public DTOEsiaMarriedCertEntry withActNo(String value) {
        setActNo(value);
        return this;
    }

    public DTOEsiaMarriedCertEntry withActDate(String value) {
        setActDate(value);
        return this;
    }

    public DTOEsiaMarriedCertEntry withFirstName(String value) {
        setFirstName(value);
        return this;
    }

    public DTOEsiaMarriedCertEntry withLastName(String value) {
        setLastName(value);
        return this;
    }

    public DTOEsiaMarriedCertEntry withMiddleName(String value) {
        setMiddleName(value);
        return this;
    }

    public DTOEsiaMarriedCertEntry withGender(DTOEsiaGenderType value) {
        setGender(value);
        return this;
    }

}
