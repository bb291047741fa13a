package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Mapped by field access, so JAXB reads and writes the annotated fields directly and never calls
 * the getters or setters. propOrder fixes the order of child elements on output. Every name in it
 * must match a field here, or the JAXB context cannot be built for this class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "divorceCertEntry", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = {
    "id",
    "relevance",
    "status",
    "series",
    "number",
    "issued",
    "issuedBy",
    "actNo",
    "actDate",
    "firstName",
    "lastName",
    "middleName",
    "gender"
})
public class DTOEsiaDivorceCertEntry
    implements Serializable
{

    // No element in this class is marked required, so any of them may be absent. An absent element
    // leaves its field null, and a null field is left out on marshalling because nothing here is
    // nillable.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String id;
    // relevance, status and gender are enums written as plain strings. The schema type stays
    // "string" while Java holds a typed constant.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlSchemaType(name = "string")
    protected DTOEsiaRelevanceType relevance;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlSchemaType(name = "string")
    protected DTOEsiaStatusType status;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String series;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String number;
    // issued and actDate are kept as raw strings. No date parsing or format check happens here, so
    // whatever text arrives is passed through unchanged.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String issued;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String issuedBy;
    // actNo, series and number are strings, so leading zeros and any non-digit characters survive
    // a round trip.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String actNo;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String actDate;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String firstName;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String lastName;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String middleName;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlSchemaType(name = "string")
    protected DTOEsiaGenderType gender;

    /**
     * Получает значение свойства id.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getId() {
        return id;
    }

    /**
     * Задаёт значение свойства id.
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
     * Получает значение свойства relevance.
     *
     * @return
     *     possible object is
     *     {@link DTOEsiaRelevanceType }
     *
     */
    public DTOEsiaRelevanceType getRelevance() {
        return relevance;
    }

    /**
     * Задаёт значение свойства relevance.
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
     * Получает значение свойства status.
     *
     * @return
     *     possible object is
     *     {@link DTOEsiaStatusType }
     *
     */
    public DTOEsiaStatusType getStatus() {
        return status;
    }

    /**
     * Задаёт значение свойства status.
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
     * Получает значение свойства series.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getSeries() {
        return series;
    }

    /**
     * Задаёт значение свойства series.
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
     * Получает значение свойства number.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getNumber() {
        return number;
    }

    /**
     * Задаёт значение свойства number.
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
     * Получает значение свойства issued.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getIssued() {
        return issued;
    }

    /**
     * Задаёт значение свойства issued.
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
     * Получает значение свойства issuedBy.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getIssuedBy() {
        return issuedBy;
    }

    /**
     * Задаёт значение свойства issuedBy.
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
     * Получает значение свойства actNo.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getActNo() {
        return actNo;
    }

    /**
     * Задаёт значение свойства actNo.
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
     * Получает значение свойства actDate.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getActDate() {
        return actDate;
    }

    /**
     * Задаёт значение свойства actDate.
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
     * Получает значение свойства firstName.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * Задаёт значение свойства firstName.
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
     * Получает значение свойства lastName.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * Задаёт значение свойства lastName.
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
     * Получает значение свойства middleName.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getMiddleName() {
        return middleName;
    }

    /**
     * Задаёт значение свойства middleName.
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
     * Получает значение свойства gender.
     *
     * @return
     *     possible object is
     *     {@link DTOEsiaGenderType }
     *
     */
    public DTOEsiaGenderType getGender() {
        return gender;
    }

    /**
     * Задаёт значение свойства gender.
     *
     * @param value
     *     allowed object is
     *     {@link DTOEsiaGenderType }
     *
     */
    public void setGender(DTOEsiaGenderType value) {
        this.gender = value;
    }

    // Each with-method calls the matching setter and returns this same instance, not a copy.
    // Chained calls therefore all mutate one object.
    public DTOEsiaDivorceCertEntry withId(String value) {
        setId(value);
        return this;
    }

    // Passing null clears the field, exactly as the setter does.
    public DTOEsiaDivorceCertEntry withRelevance(DTOEsiaRelevanceType value) {
        setRelevance(value);
        return this;
    }

    public DTOEsiaDivorceCertEntry withStatus(DTOEsiaStatusType value) {
        setStatus(value);
        return this;
    }

    public DTOEsiaDivorceCertEntry withSeries(String value) {
        setSeries(value);
        return this;
    }

    public DTOEsiaDivorceCertEntry withNumber(String value) {
        setNumber(value);
        return this;
    }

    public DTOEsiaDivorceCertEntry withIssued(String value) {
        setIssued(value);
        return this;
    }

    public DTOEsiaDivorceCertEntry withIssuedBy(String value) {
        setIssuedBy(value);
        return this;
    }

    public DTOEsiaDivorceCertEntry withActNo(String value) {
        setActNo(value);
        return this;
    }

    public DTOEsiaDivorceCertEntry withActDate(String value) {
        setActDate(value);
        return this;
    }

    public DTOEsiaDivorceCertEntry withFirstName(String value) {
        setFirstName(value);
        return this;
    }

    public DTOEsiaDivorceCertEntry withLastName(String value) {
        setLastName(value);
        return this;
    }

    public DTOEsiaDivorceCertEntry withMiddleName(String value) {
        setMiddleName(value);
        return this;
    }

    // Last in the chain. Like the others, it only assigns and returns this.
    public DTOEsiaDivorceCertEntry withGender(DTOEsiaGenderType value) {
        setGender(value);
        return this;
    }

}
