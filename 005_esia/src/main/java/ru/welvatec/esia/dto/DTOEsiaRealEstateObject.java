/*
 * Describes one real-estate object for JAXB with six properties: relevance and status enums plus
 * four strings (id, propertyTypeValue, cadNumber and readableAddress). JAXB reads and writes the
 * fields in propOrder sequence. Getters and setters expose them to Java code, and each with-method
 * sets one value and returns this for chaining. Instances are the items of the estateObject list
 * in DTOEsiaRealEstateEntry.
 */
package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "realEstateObject", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = {
    "relevance",
    "status",
    "id",
    "propertyTypeValue",
    "cadNumber",
    "readableAddress"
})
public class DTOEsiaRealEstateObject
    implements Serializable
{

    // Written as xs:string text through @XmlSchemaType; a null value leaves the element out.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlSchemaType(name = "string")
    protected DTOEsiaRelevanceType relevance;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlSchemaType(name = "string")
    protected DTOEsiaStatusType status;
    // An ordinary element named id rather than an @XmlID property, so JAXB does no reference
    // resolution and no uniqueness check on it.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String id;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String propertyTypeValue;
    // cadNumber is kept as a string, so no numeric conversion alters it.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String cadNumber;
    // Free text with no structure; it is separate from the address entry types used by the
    // profile.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String readableAddress;

    public DTOEsiaRelevanceType getRelevance() {
        return relevance;
    }

    public void setRelevance(DTOEsiaRelevanceType value) {
        this.relevance = value;
    }

    public DTOEsiaStatusType getStatus() {
        return status;
    }

    public void setStatus(DTOEsiaStatusType value) {
        this.status = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        this.id = value;
    }

    public String getPropertyTypeValue() {
        return propertyTypeValue;
    }

    public void setPropertyTypeValue(String value) {
        this.propertyTypeValue = value;
    }

    public String getCadNumber() {
        return cadNumber;
    }

    public void setCadNumber(String value) {
        this.cadNumber = value;
    }

    public String getReadableAddress() {
        return readableAddress;
    }

    public void setReadableAddress(String value) {
        this.readableAddress = value;
    }

    public DTOEsiaRealEstateObject withRelevance(DTOEsiaRelevanceType value) {
        setRelevance(value);
        return this;
    }

    public DTOEsiaRealEstateObject withStatus(DTOEsiaStatusType value) {
        setStatus(value);
        return this;
    }

    // Like every with-method here it mutates and returns the same object; for example, new
    // DTOEsiaRealEstateObject().withId(i).withCadNumber(c) sets both fields on one instance.
    public DTOEsiaRealEstateObject withId(String value) {
        setId(value);
        return this;
    }

    public DTOEsiaRealEstateObject withPropertyTypeValue(String value) {
        setPropertyTypeValue(value);
        return this;
    }

    public DTOEsiaRealEstateObject withCadNumber(String value) {
        setCadNumber(value);
        return this;
    }

    // Overwrites any earlier address. Passing null removes the element from the next marshalled
    // output.
    public DTOEsiaRealEstateObject withReadableAddress(String value) {
        setReadableAddress(value);
        return this;
    }

}
