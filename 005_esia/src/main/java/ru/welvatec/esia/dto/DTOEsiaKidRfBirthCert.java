package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementWrapper;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Bound by field access: JAXB reads and writes the fields directly, in propOrder order, and never
 * calls the accessors. Every propOrder entry must match a field name, so a rename needs both
 * changes or JAXB context creation fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "kidRfBirthCert", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = {"lastName","firstName","middleName","gender","birthDate","birthPlace","status","esiaKidId","actDate","actNo2018Before","actNo2018After","certs"})
public class DTOEsiaKidRfBirthCert implements Serializable {


    // Each element names its namespace explicitly, and a new field must do the same to stay in
    // this namespace. A null field leaves its element out.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String lastName;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String firstName;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String middleName;
    // The schema declares this element as xs:string, the text form of the enum.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlSchemaType(name = "string")
    protected DTOEsiaGenderType gender;
    // birthDate and actDate stay as raw strings. Nothing here parses them or checks their format.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String birthDate;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String birthPlace;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlSchemaType(name = "string")
    protected DTOEsiaStatusType status;
    // This is a boxed Long, so an absent element leaves null rather than zero.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected Long esiaKidId;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String actDate;
    // actNo2018Before and actNo2018After are separate elements. Nothing here ties them together,
    // so either, both or neither may be set.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String actNo2018Before;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String actNo2018After;
    // The items are written inside a certs wrapper element, each one as certificate.
    @XmlElementWrapper(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlElement(name = "certificate", namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected List<DTOEsiaIssuedCertRequisites> certs = new ArrayList<>();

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

    /**
     * Gets the value of the birthDate property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getBirthDate() {
        return birthDate;
    }

    /**
     * Sets the value of the birthDate property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setBirthDate(String value) {
        this.birthDate = value;
    }

    /**
     * Gets the value of the birthPlace property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getBirthPlace() {
        return birthPlace;
    }

    /**
     * Sets the value of the birthPlace property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setBirthPlace(String value) {
        this.birthPlace = value;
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
     * Gets the value of the esiaKidId property.
     *
     * @return possible object is
     *     {@link Long }
     *
     */
    public Long getEsiaKidId() {
        return esiaKidId;
    }

    /**
     * Sets the value of the esiaKidId property.
     *
     * @param value
     *     allowed object is
     *     {@link Long }
     *
     */
    public void setEsiaKidId(Long value) {
        this.esiaKidId = value;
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
     * Gets the value of the actNo2018Before property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getActNo2018Before() {
        return actNo2018Before;
    }

    /**
     * Sets the value of the actNo2018Before property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setActNo2018Before(String value) {
        this.actNo2018Before = value;
    }

    /**
     * Gets the value of the actNo2018After property.
     *
     * @return possible object is
     *     {@link String }
     *
     */
    public String getActNo2018After() {
        return actNo2018After;
    }

    /**
     * Sets the value of the actNo2018After property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setActNo2018After(String value) {
        this.actNo2018After = value;
    }

    /**
     * Gets the value of the certs property.
     *
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     *
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCerts().add(newItem);
     * </pre>
     *
     *
     * Objects of the following type(s) are allowed in the list
     * {@link DTOEsiaIssuedCertRequisites }
     *
     *
     */
    public List<DTOEsiaIssuedCertRequisites> getCerts() {
        return certs;
    }

    // This stores the caller's list itself, not a copy, so later changes by the caller show up
    // here. After a null is passed, the appending withCerts overloads throw NullPointerException
    // until a list is set again.
    public void setCerts(List<DTOEsiaIssuedCertRequisites> certs) {
        this.certs = certs;
    }

    // Each with method sets one field and returns this same instance, so a chain of calls changes
    // one object.
    public DTOEsiaKidRfBirthCert withLastName(String value) {
        setLastName(value);
        return this;
    }

    public DTOEsiaKidRfBirthCert withFirstName(String value) {
        setFirstName(value);
        return this;
    }

    public DTOEsiaKidRfBirthCert withMiddleName(String value) {
        setMiddleName(value);
        return this;
    }

    public DTOEsiaKidRfBirthCert withGender(DTOEsiaGenderType value) {
        setGender(value);
        return this;
    }

    public DTOEsiaKidRfBirthCert withBirthDate(String value) {
        setBirthDate(value);
        return this;
    }

    public DTOEsiaKidRfBirthCert withBirthPlace(String value) {
        setBirthPlace(value);
        return this;
    }

    public DTOEsiaKidRfBirthCert withStatus(DTOEsiaStatusType value) {
        setStatus(value);
        return this;
    }

    public DTOEsiaKidRfBirthCert withEsiaKidId(Long value) {
        setEsiaKidId(value);
        return this;
    }

    public DTOEsiaKidRfBirthCert withActDate(String value) {
        setActDate(value);
        return this;
    }

    public DTOEsiaKidRfBirthCert withActNo2018Before(String value) {
        setActNo2018Before(value);
        return this;
    }

    public DTOEsiaKidRfBirthCert withActNo2018After(String value) {
        setActNo2018After(value);
        return this;
    }

    // This appends to the current list. A null array adds nothing, and null elements are added as
    // they are.
    public DTOEsiaKidRfBirthCert withCerts(DTOEsiaIssuedCertRequisites... values) {
        if (values!= null) {
            for (DTOEsiaIssuedCertRequisites value: values) {
                getCerts().add(value);
            }
        }
        return this;
    }

    // This appends, while the List overload below replaces the list. Overload choice follows the
    // static type, so a List argument replaces and any other Collection appends.
    public DTOEsiaKidRfBirthCert withCerts(Collection<DTOEsiaIssuedCertRequisites> values) {
        if (values!= null) {
            getCerts().addAll(values);
        }
        return this;
    }

    // This replaces the list rather than appending to it, and keeps the given list by reference.
    public DTOEsiaKidRfBirthCert withCerts(List<DTOEsiaIssuedCertRequisites> certs) {
        setCerts(certs);
        return this;
    }

}
