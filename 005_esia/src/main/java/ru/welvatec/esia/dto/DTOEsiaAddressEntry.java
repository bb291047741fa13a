package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for AddressEntry complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddressEntry", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = {
    "addressStr",
    "countryId",
    "zipCode",
    "region",
    "area",
    "additionArea",
    "city",
    "district",
    "settlement",
    "street",
    "additionAreaStreet",
    "house",
    "frame",
    "building",
    "flat",
    "fiasCode",
    "type"
})
public class DTOEsiaAddressEntry implements Serializable {
    
    // With field access, JAXB reads and writes the fields directly, so the getters and setters are
    // not called during marshalling. Element names come from the field names and must match the
    // propOrder list above; renaming a field without updating propOrder makes JAXB reject the
    // class. A null field leaves its element out of the XML, and a missing element leaves the
    // field null.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String addressStr;
    
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String countryId;
    
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String zipCode;
    
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String region;
    
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String area;
    
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String additionArea;
    
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String city;
    
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String district;
    
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String settlement;
    
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String street;
    
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String additionAreaStreet;
    
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String house;
    
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String frame;
    
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String building;
    
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String flat;
    
    // fiasCode is kept as text; nothing here checks its length or format.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String fiasCode;
    
    // The enum is written as its constant name, REG or FACT.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlSchemaType(name = "string")
    protected DTOEsiaAddressType type;
    
    
    /** Gets the value of the addressStr property. */
    public String getAddressStr() {
        return addressStr;
    }

    /** Sets the value of the addressStr property. */
    public void setAddressStr(String value) {
        // The value is stored as given, with no trimming. An empty string is written as an empty
        // element, while null leaves the element out.
        this.addressStr = value;
    }

    /** Gets the value of the countryId property. */
    public String getCountryId() {
        return countryId;
    }

    /** Sets the value of the countryId property. */
    public void setCountryId(String value) {
        this.countryId = value;
    }

    /** Gets the value of the zipCode property. */
    public String getZipCode() {
        return zipCode;
    }

    /** Sets the value of the zipCode property. */
    public void setZipCode(String value) {
        this.zipCode = value;
    }

    /** Gets the value of the region property. */
    public String getRegion() {
        return region;
    }

    /** Sets the value of the region property. */
    public void setRegion(String value) {
        this.region = value;
    }

    /** Gets the value of the area property. */
    public String getArea() {
        return area;
    }

    /** Sets the value of the area property. */
    public void setArea(String value) {
        this.area = value;
    }

    /** Gets the value of the additionArea property. */
    public String getAdditionArea() {
        return additionArea;
    }

    /** Sets the value of the additionArea property. */
    public void setAdditionArea(String value) {
        this.additionArea = value;
    }

    /** Gets the value of the city property. */
    public String getCity() {
        return city;
    }

    /** Sets the value of the city property. */
    public void setCity(String value) {
        this.city = value;
    }

    /** Gets the value of the district property. */
    public String getDistrict() {
        return district;
    }

    /** Sets the value of the district property. */
    public void setDistrict(String value) {
        this.district = value;
    }

    /** Gets the value of the settlement property. */
    public String getSettlement() {
        return settlement;
    }

    /** Sets the value of the settlement property. */
    public void setSettlement(String value) {
        this.settlement = value;
    }

    /** Gets the value of the street property. */
    public String getStreet() {
        return street;
    }

    /** Sets the value of the street property. */
    public void setStreet(String value) {
        this.street = value;
    }

    /** Gets the value of the additionAreaStreet property. */
    public String getAdditionAreaStreet() {
        return additionAreaStreet;
    }

    /** Sets the value of the additionAreaStreet property. */
    public void setAdditionAreaStreet(String value) {
        this.additionAreaStreet = value;
    }

    /** Gets the value of the house property. */
    public String getHouse() {
        return house;
    }

    /** Sets the value of the house property. */
    public void setHouse(String value) {
        this.house = value;
    }

    /** Gets the value of the frame property. */
    public String getFrame() {
        return frame;
    }

    /** Sets the value of the frame property. */
    public void setFrame(String value) {
        this.frame = value;
    }

    /** Gets the value of the building property. */
    public String getBuilding() {
        return building;
    }

    /** Sets the value of the building property. */
    public void setBuilding(String value) {
        this.building = value;
    }

    /** Gets the value of the flat property. */
    public String getFlat() {
        return flat;
    }

    /** Sets the value of the flat property. */
    public void setFlat(String value) {
        this.flat = value;
    }

    /** Gets the value of the fiasCode property. */
    public String getFiasCode() {
        return fiasCode;
    }

    /** Sets the value of the fiasCode property. */
    public void setFiasCode(String value) {
        this.fiasCode = value;
    }

    /** Gets the value of the type property. */
    public DTOEsiaAddressType getType() {
        return type;
    }

    /** Sets the value of the type property. */
    public void setType(DTOEsiaAddressType value) {
        // Null is accepted and drops the type element on output.
        this.type = value;
    }

    // The with methods call the matching setter and return this same instance, so a chain mutates
    // one object and no copy is made. Like the setters, they accept null.
    public DTOEsiaAddressEntry withAddressStr(String value) {
        setAddressStr(value);
        return this;
    }

    public DTOEsiaAddressEntry withCountryId(String value) {
        setCountryId(value);
        return this;
    }

    public DTOEsiaAddressEntry withZipCode(String value) {
        setZipCode(value);
        return this;
    }

    public DTOEsiaAddressEntry withRegion(String value) {
        setRegion(value);
        return this;
    }

    public DTOEsiaAddressEntry withArea(String value) {
        setArea(value);
        return this;
    }

    public DTOEsiaAddressEntry withAdditionArea(String value) {
        setAdditionArea(value);
        return this;
    }

    public DTOEsiaAddressEntry withCity(String value) {
        setCity(value);
        return this;
    }

    public DTOEsiaAddressEntry withDistrict(String value) {
        setDistrict(value);
        return this;
    }

    public DTOEsiaAddressEntry withSettlement(String value) {
        setSettlement(value);
        return this;
    }

    public DTOEsiaAddressEntry withStreet(String value) {
        setStreet(value);
        return this;
    }

    public DTOEsiaAddressEntry withAdditionAreaStreet(String value) {
        setAdditionAreaStreet(value);
        return this;
    }

    public DTOEsiaAddressEntry withHouse(String value) {
        setHouse(value);
        return this;
    }

    public DTOEsiaAddressEntry withFrame(String value) {
        setFrame(value);
        return this;
    }

    public DTOEsiaAddressEntry withBuilding(String value) {
        setBuilding(value);
        return this;
    }

    public DTOEsiaAddressEntry withFlat(String value) {
        setFlat(value);
        return this;
    }

    public DTOEsiaAddressEntry withFiasCode(String value) {
        setFiasCode(value);
        return this;
    }

    public DTOEsiaAddressEntry withType(DTOEsiaAddressType value) {
        setType(value);
        return this;
    }
    
}
