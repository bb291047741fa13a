package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for frgnPassportDocEntry complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "frgnPassportDocEntry", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = {
    "id",
    "relevance",
    "status",
    "series",
    "number",
    "issued",
    "issuedBy",
    "latinLastName",
    "latinFirstName",
    "expiryDate",
    "lastName",
    "firstName",
    "middleName",
    "birthDate",
    "birthPlace",
    "gender"
})
public class DTOEsiaFrgnPassportDocEntry
    implements Serializable
{

    // Elements are written in propOrder sequence, from id first to gender last. Every mapped field
    // has to be listed there; a field added without a propOrder entry stops the JAXB context from
    // being created. All sixteen fields are optional, and a null field is left out of the XML.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String id;
    // Written as the enum constant's text and declared as xsd:string.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlSchemaType(name = "string")
    protected DTOEsiaRelevanceType relevance;
    // Uses the same string mapping as relevance.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlSchemaType(name = "string")
    protected DTOEsiaStatusType status;
    // Series and number are kept as text, so leading zeros and any non-digit characters survive.
    // Converting them to numbers would lose these.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String series;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String number;
    // The dates issued, expiryDate and birthDate are plain strings with no parsing or format
    // check, and they are carried exactly as received. Nothing checks that expiryDate falls after
    // issued, and callers must parse the values before comparing them.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String issued;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String issuedBy;
    // The Latin forms of the surname and given name are fields separate from lastName and
    // firstName below. There is no Latin middle name, and nothing keeps the two spellings
    // consistent.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String latinLastName;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String latinFirstName;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String expiryDate;
    // These name parts repeat those of DTOEsiaFullNameEntry instead of nesting it, so they appear
    // as direct children of this element.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String lastName;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String firstName;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String middleName;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String birthDate;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String birthPlace;
    // Holds only F or M, as defined by DTOEsiaGenderType.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlSchemaType(name = "string")
    protected DTOEsiaGenderType gender;

    /**
     * Gets the value of the id property.
     * 
     * @return possible object is {@link String }
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the relevance property.
     * 
     * @return possible object is {@link DTOEsiaRelevanceType }
     */
    public DTOEsiaRelevanceType getRelevance() {
        return relevance;
    }

    /**
     * Sets the value of the relevance property.
     * 
     * @param value allowed object is {@link DTOEsiaRelevanceType }
     */
    public void setRelevance(DTOEsiaRelevanceType value) {
        this.relevance = value;
    }

    /**
     * Gets the value of the status property.
     * 
     * @return possible object is {@link DTOEsiaStatusType }
     */
    public DTOEsiaStatusType getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     * 
     * @param value allowed object is {@link DTOEsiaStatusType }
     */
    public void setStatus(DTOEsiaStatusType value) {
        this.status = value;
    }

    /**
     * Gets the value of the series property.
     * 
     * @return possible object is {@link String }
     */
    public String getSeries() {
        return series;
    }

    /**
     * Sets the value of the series property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setSeries(String value) {
        this.series = value;
    }

    /**
     * Gets the value of the number property.
     * 
     * @return possible object is {@link String }
     */
    public String getNumber() {
        return number;
    }

    /**
     * Sets the value of the number property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setNumber(String value) {
        this.number = value;
    }

    /**
     * Gets the value of the issued property.
     * 
     * @return possible object is {@link String }
     */
    public String getIssued() {
        return issued;
    }

    /**
     * Sets the value of the issued property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setIssued(String value) {
        this.issued = value;
    }

    /**
     * Gets the value of the issuedBy property.
     * 
     * @return possible object is {@link String }
     */
    public String getIssuedBy() {
        return issuedBy;
    }

    /**
     * Sets the value of the issuedBy property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setIssuedBy(String value) {
        this.issuedBy = value;
    }

    /**
     * Gets the value of the latinLastName property.
     * 
     * @return possible object is {@link String }
     */
    public String getLatinLastName() {
        return latinLastName;
    }

    /**
     * Sets the value of the latinLastName property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setLatinLastName(String value) {
        this.latinLastName = value;
    }

    /**
     * Gets the value of the latinFirstName property.
     * 
     * @return possible object is {@link String }
     */
    public String getLatinFirstName() {
        return latinFirstName;
    }

    /**
     * Sets the value of the latinFirstName property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setLatinFirstName(String value) {
        this.latinFirstName = value;
    }

    /**
     * Gets the value of the expiryDate property.
     * 
     * @return possible object is {@link String }
     */
    public String getExpiryDate() {
        return expiryDate;
    }

    /**
     * Sets the value of the expiryDate property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setExpiryDate(String value) {
        this.expiryDate = value;
    }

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

    /**
     * Gets the value of the birthDate property.
     * 
     * @return possible object is {@link String }
     */
    public String getBirthDate() {
        return birthDate;
    }

    /**
     * Sets the value of the birthDate property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setBirthDate(String value) {
        this.birthDate = value;
    }

    /**
     * Gets the value of the birthPlace property.
     * 
     * @return possible object is {@link String }
     */
    public String getBirthPlace() {
        return birthPlace;
    }

    /**
     * Sets the value of the birthPlace property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setBirthPlace(String value) {
        this.birthPlace = value;
    }

    /**
     * Gets the value of the gender property.
     * 
     * @return possible object is {@link DTOEsiaGenderType }
     */
    public DTOEsiaGenderType getGender() {
        return gender;
    }

    /**
     * Sets the value of the gender property.
     * 
     * @param value allowed object is {@link DTOEsiaGenderType }
     */
    public void setGender(DTOEsiaGenderType value) {
        this.gender = value;
    }

    // Each with-method calls the matching setter and returns this, so calls chain on one instance.
    // An overridden setter is therefore also used by its with-method.
    public DTOEsiaFrgnPassportDocEntry withId(String value) {
        setId(value);
        return this;
    }

    public DTOEsiaFrgnPassportDocEntry withRelevance(DTOEsiaRelevanceType value) {
        setRelevance(value);
        return this;
    }

    public DTOEsiaFrgnPassportDocEntry withStatus(DTOEsiaStatusType value) {
        setStatus(value);
        return this;
    }

    public DTOEsiaFrgnPassportDocEntry withSeries(String value) {
        setSeries(value);
        return this;
    }

    public DTOEsiaFrgnPassportDocEntry withNumber(String value) {
        setNumber(value);
        return this;
    }

    public DTOEsiaFrgnPassportDocEntry withIssued(String value) {
        setIssued(value);
        return this;
    }

    public DTOEsiaFrgnPassportDocEntry withIssuedBy(String value) {
        setIssuedBy(value);
        return this;
    }

    public DTOEsiaFrgnPassportDocEntry withLatinLastName(String value) {
        setLatinLastName(value);
        return this;
    }

    public DTOEsiaFrgnPassportDocEntry withLatinFirstName(String value) {
        setLatinFirstName(value);
        return this;
    }

    public DTOEsiaFrgnPassportDocEntry withExpiryDate(String value) {
        setExpiryDate(value);
        return this;
    }

    public DTOEsiaFrgnPassportDocEntry withLastName(String value) {
        setLastName(value);
        return this;
    }

    public DTOEsiaFrgnPassportDocEntry withFirstName(String value) {
        setFirstName(value);
        return this;
    }

    public DTOEsiaFrgnPassportDocEntry withMiddleName(String value) {
        setMiddleName(value);
        return this;
    }

    public DTOEsiaFrgnPassportDocEntry withBirthDate(String value) {
        setBirthDate(value);
        return this;
    }

    public DTOEsiaFrgnPassportDocEntry withBirthPlace(String value) {
        setBirthPlace(value);
        return this;
    }

    public DTOEsiaFrgnPassportDocEntry withGender(DTOEsiaGenderType value) {
        setGender(value);
        return this;
    }

}
