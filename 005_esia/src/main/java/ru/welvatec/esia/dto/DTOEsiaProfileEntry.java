/*
 * Holds a profile record as a JAXB-bound bean with twelve properties: two address entries, a
 * full-name entry, a gender enum and eight plain strings. JAXB reads and writes the fields
 * directly, so the getters and setters serve only Java callers. Each with-method calls the
 * matching setter and returns the same instance, so a profile can be filled in one chained
 * expression. No method checks or converts its input: every property starts null and keeps
 * whatever was last set.
 */
package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * FIELD access binds every non-static, non-transient field, and propOrder fixes the output order
 * of child elements to the listed sequence. A new field must therefore be added both here and to
 * propOrder, or JAXB rejects the mapping with an IllegalAnnotationsException.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "profileEntry", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = {
    "homeAddress",
    "regAddress",
    "birthDate",
    "birthPlace",
    "gender",
    "fullName",
    "email",
    "citizenship",
    "homePhone",
    "mobilePhone",
    "snils",
    "inn"
})
public class DTOEsiaProfileEntry
    implements Serializable
{

    // Both addresses use the same type and differ only by element name, homeAddress versus
    // regAddress.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected DTOEsiaAddressEntry homeAddress;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected DTOEsiaAddressEntry regAddress;
    // Kept as raw text: nothing here parses the date or checks its format, so the string is
    // marshalled exactly as set.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String birthDate;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String birthPlace;
    // @XmlSchemaType declares the enum's schema type as xs:string, so the gender is written as
    // element text rather than as a nested element.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlSchemaType(name = "string")
    protected DTOEsiaGenderType gender;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected DTOEsiaFullNameEntry fullName;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String email;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String citizenship;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String homePhone;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String mobilePhone;
    // snils and inn are held as free strings with no length or digit check. Nothing converts them
    // to numbers, so leading zeros are kept.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String snils;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String inn;

    // Returns the stored reference itself, not a copy, so edits made through the returned address
    // show up in this profile.
    public DTOEsiaAddressEntry getHomeAddress() {
        return homeAddress;
    }

    // Stores the given reference as it is; null leaves the homeAddress element out of marshalled
    // output.
    public void setHomeAddress(DTOEsiaAddressEntry value) {
        this.homeAddress = value;
    }

    public DTOEsiaAddressEntry getRegAddress() {
        return regAddress;
    }

    public void setRegAddress(DTOEsiaAddressEntry value) {
        this.regAddress = value;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String value) {
        this.birthDate = value;
    }

    public String getBirthPlace() {
        return birthPlace;
    }

    public void setBirthPlace(String value) {
        this.birthPlace = value;
    }

    // May return null when no gender was set or read, so callers that switch on the result must
    // handle null first.
    public DTOEsiaGenderType getGender() {
        return gender;
    }

    public void setGender(DTOEsiaGenderType value) {
        this.gender = value;
    }

    public DTOEsiaFullNameEntry getFullName() {
        return fullName;
    }

    public void setFullName(DTOEsiaFullNameEntry value) {
        this.fullName = value;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String value) {
        this.email = value;
    }

    public String getCitizenship() {
        return citizenship;
    }

    public void setCitizenship(String value) {
        this.citizenship = value;
    }

    public String getHomePhone() {
        return homePhone;
    }

    public void setHomePhone(String value) {
        this.homePhone = value;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String value) {
        this.mobilePhone = value;
    }

    public String getSnils() {
        return snils;
    }

    public void setSnils(String value) {
        this.snils = value;
    }

    public String getInn() {
        return inn;
    }

    public void setInn(String value) {
        this.inn = value;
    }

    // Same effect as setHomeAddress but returns this; for example, new
    // DTOEsiaProfileEntry().withEmail(e).withInn(i) yields one object with two fields set and
    // nothing copied.
    public DTOEsiaProfileEntry withHomeAddress(DTOEsiaAddressEntry value) {
        setHomeAddress(value);
        return this;
    }

    public DTOEsiaProfileEntry withRegAddress(DTOEsiaAddressEntry value) {
        setRegAddress(value);
        return this;
    }

    public DTOEsiaProfileEntry withBirthDate(String value) {
        setBirthDate(value);
        return this;
    }

    public DTOEsiaProfileEntry withBirthPlace(String value) {
        setBirthPlace(value);
        return this;
    }

    public DTOEsiaProfileEntry withGender(DTOEsiaGenderType value) {
        setGender(value);
        return this;
    }

    public DTOEsiaProfileEntry withFullName(DTOEsiaFullNameEntry value) {
        setFullName(value);
        return this;
    }

    public DTOEsiaProfileEntry withEmail(String value) {
        setEmail(value);
        return this;
    }

    public DTOEsiaProfileEntry withCitizenship(String value) {
        setCitizenship(value);
        return this;
    }

    public DTOEsiaProfileEntry withHomePhone(String value) {
        setHomePhone(value);
        return this;
    }

    public DTOEsiaProfileEntry withMobilePhone(String value) {
        setMobilePhone(value);
        return this;
    }

    public DTOEsiaProfileEntry withSnils(String value) {
        setSnils(value);
        return this;
    }

    // Last link of the chainable setters; like the others it overwrites any earlier value instead
    // of merging with it.
    public DTOEsiaProfileEntry withInn(String value) {
        setInn(value);
        return this;
    }

}
