package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for vehicleEntry complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="vehicleEntry">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{urn:welvatec-ru:pbdto:esia.v1.0}id" minOccurs="0"/>
 *         &lt;element ref="{urn:welvatec-ru:pbdto:esia.v1.0}relevance" minOccurs="0"/>
 *         &lt;element ref="{urn:welvatec-ru:pbdto:esia.v1.0}status" minOccurs="0"/>
 *         &lt;element ref="{urn:welvatec-ru:pbdto:esia.v1.0}series" minOccurs="0"/>
 *         &lt;element ref="{urn:welvatec-ru:pbdto:esia.v1.0}number" minOccurs="0"/>
 *         &lt;element ref="{urn:welvatec-ru:pbdto:esia.v1.0}issued" minOccurs="0"/>
 *         &lt;element ref="{urn:welvatec-ru:pbdto:esia.v1.0}name" minOccurs="0"/>
 *         &lt;element ref="{urn:welvatec-ru:pbdto:esia.v1.0}numberPlate" minOccurs="0"/>
 *         &lt;element ref="{urn:welvatec-ru:pbdto:esia.v1.0}vin" minOccurs="0"/>
 *         &lt;element ref="{urn:welvatec-ru:pbdto:esia.v1.0}brand" minOccurs="0"/>
 *         &lt;element ref="{urn:welvatec-ru:pbdto:esia.v1.0}model" minOccurs="0"/>
 *         &lt;element ref="{urn:welvatec-ru:pbdto:esia.v1.0}vehicleCategory" minOccurs="0"/>
 *         &lt;element ref="{urn:welvatec-ru:pbdto:esia.v1.0}productionYear" minOccurs="0"/>
 *         &lt;element ref="{urn:welvatec-ru:pbdto:esia.v1.0}engineNumber" minOccurs="0"/>
 *         &lt;element ref="{urn:welvatec-ru:pbdto:esia.v1.0}bodyNumber" minOccurs="0"/>
 *         &lt;element ref="{urn:welvatec-ru:pbdto:esia.v1.0}chassisNumber" minOccurs="0"/>
 *         &lt;element ref="{urn:welvatec-ru:pbdto:esia.v1.0}categories" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "vehicleEntry",
        namespace = "urn:welvatec-ru:pbdto:esia.v1.0",
        propOrder = {
                "id",
                "relevance",
                "status",
                "series",
                "number",
                "issued",
                "name",
                "numberPlate",
                "vin",
                "brand",
                "model",
                "vehicleCategory",
                "productionYear",
                "engineNumber",
                "bodyNumber",
                "chassisNumber",
                "categories"
        })
public class DTOEsiaVehicleEntry implements Serializable {

    // Every element of vehicleEntry is optional (minOccurs 0). Any field left null is omitted on
    // output, and a missing element leaves the field null on input. The field order must match the
    // 17 names in propOrder, so add, rename or remove a field there as well.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String id;
    // Enum written as a string (XmlSchemaType string). The XML text is the constant's name as
    // mapped by DTOEsiaRelevanceType.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlSchemaType(name = "string")
    protected DTOEsiaRelevanceType relevance;
    // Enum bound like relevance; its text comes from the DTOEsiaStatusType mapping.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlSchemaType(name = "string")
    protected DTOEsiaStatusType status;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String series;
    // number and numberPlate are separate elements with separate values. Setting one never fills
    // the other.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String number;
    // Stored as a raw string, not a date type. No parsing or format check is done, so the text is
    // passed through as received.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String issued;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String name;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String numberPlate;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String vin;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String brand;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String model;
    // Free-text category. It is distinct from the categories field below, which is bound to an
    // enum, and nothing keeps the two consistent.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String vehicleCategory;
    // A boxed Integer, so an absent element stays null instead of becoming 0. Element text that is
    // not an integer cannot be converted to this field.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected Integer productionYear;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String engineNumber;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String bodyNumber;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String chassisNumber;
    // Despite the plural name, this holds a single DTOEsiaDrivingCategoryType value, not a list.
    // It is the last element in propOrder.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlSchemaType(name = "string")
    protected DTOEsiaDrivingCategoryType categories;

    /**
     * Gets the value of the id property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setId(String value) {
        this.id = value;
    }

    /**
     * Gets the value of the relevance property.
     *
     * @return possible object is
     * {@link DTOEsiaRelevanceType }
     */
    public DTOEsiaRelevanceType getRelevance() {
        return relevance;
    }

    /**
     * Sets the value of the relevance property.
     *
     * @param value allowed object is
     *              {@link DTOEsiaRelevanceType }
     */
    public void setRelevance(DTOEsiaRelevanceType value) {
        this.relevance = value;
    }

    /**
     * Gets the value of the status property.
     *
     * @return possible object is
     * {@link DTOEsiaStatusType }
     */
    public DTOEsiaStatusType getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     *
     * @param value allowed object is
     *              {@link DTOEsiaStatusType }
     */
    public void setStatus(DTOEsiaStatusType value) {
        this.status = value;
    }

    /**
     * Gets the value of the series property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getSeries() {
        return series;
    }

    /**
     * Sets the value of the series property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setSeries(String value) {
        this.series = value;
    }

    /**
     * Gets the value of the number property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getNumber() {
        return number;
    }

    /**
     * Sets the value of the number property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setNumber(String value) {
        this.number = value;
    }

    /**
     * Gets the value of the issued property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getIssued() {
        return issued;
    }

    /**
     * Sets the value of the issued property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setIssued(String value) {
        this.issued = value;
    }

    /**
     * Gets the value of the name property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the numberPlate property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getNumberPlate() {
        return numberPlate;
    }

    /**
     * Sets the value of the numberPlate property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setNumberPlate(String value) {
        this.numberPlate = value;
    }

    /**
     * Gets the value of the vin property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getVin() {
        return vin;
    }

    /**
     * Sets the value of the vin property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setVin(String value) {
        this.vin = value;
    }

    /**
     * Gets the value of the brand property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getBrand() {
        return brand;
    }

    /**
     * Sets the value of the brand property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setBrand(String value) {
        this.brand = value;
    }

    /**
     * Gets the value of the model property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getModel() {
        return model;
    }

    /**
     * Sets the value of the model property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setModel(String value) {
        this.model = value;
    }

    /**
     * Gets the value of the vehicleCategory property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getVehicleCategory() {
        return vehicleCategory;
    }

    /**
     * Sets the value of the vehicleCategory property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setVehicleCategory(String value) {
        this.vehicleCategory = value;
    }

    /**
     * Gets the value of the productionYear property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getProductionYear() {
        return productionYear;
    }

    /**
     * Sets the value of the productionYear property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setProductionYear(Integer value) {
        this.productionYear = value;
    }

    /**
     * Gets the value of the engineNumber property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getEngineNumber() {
        return engineNumber;
    }

    /**
     * Sets the value of the engineNumber property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setEngineNumber(String value) {
        this.engineNumber = value;
    }

    /**
     * Gets the value of the bodyNumber property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getBodyNumber() {
        return bodyNumber;
    }

    /**
     * Sets the value of the bodyNumber property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setBodyNumber(String value) {
        this.bodyNumber = value;
    }

    /**
     * Gets the value of the chassisNumber property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getChassisNumber() {
        return chassisNumber;
    }

    /**
     * Sets the value of the chassisNumber property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setChassisNumber(String value) {
        this.chassisNumber = value;
    }

    /**
     * Gets the value of the categories property.
     *
     * @return possible object is
     * {@link DTOEsiaDrivingCategoryType }
     */
    public DTOEsiaDrivingCategoryType getCategories() {
        return categories;
    }

    /**
     * Sets the value of the categories property.
     *
     * @param value allowed object is
     *              {@link DTOEsiaDrivingCategoryType }
     */
    public void setCategories(DTOEsiaDrivingCategoryType value) {
        this.categories = value;
    }

    // Each with-method calls the matching setter and returns this same object. No copy is made, so
    // a shared instance seen elsewhere changes too.
    public DTOEsiaVehicleEntry withId(String value) {
        setId(value);
        return this;
    }

    public DTOEsiaVehicleEntry withRelevance(DTOEsiaRelevanceType value) {
        setRelevance(value);
        return this;
    }

    public DTOEsiaVehicleEntry withStatus(DTOEsiaStatusType value) {
        setStatus(value);
        return this;
    }

    public DTOEsiaVehicleEntry withSeries(String value) {
        setSeries(value);
        return this;
    }

    public DTOEsiaVehicleEntry withNumber(String value) {
        setNumber(value);
        return this;
    }

    public DTOEsiaVehicleEntry withIssued(String value) {
        setIssued(value);
        return this;
    }

    public DTOEsiaVehicleEntry withName(String value) {
        setName(value);
        return this;
    }

    public DTOEsiaVehicleEntry withNumberPlate(String value) {
        setNumberPlate(value);
        return this;
    }

    public DTOEsiaVehicleEntry withVin(String value) {
        setVin(value);
        return this;
    }

    public DTOEsiaVehicleEntry withBrand(String value) {
        setBrand(value);
        return this;
    }

    public DTOEsiaVehicleEntry withModel(String value) {
        setModel(value);
        return this;
    }

    public DTOEsiaVehicleEntry withVehicleCategory(String value) {
        setVehicleCategory(value);
        return this;
    }

    // Accepts null, which clears productionYear so the element is no longer written.
    public DTOEsiaVehicleEntry withProductionYear(Integer value) {
        setProductionYear(value);
        return this;
    }

    public DTOEsiaVehicleEntry withEngineNumber(String value) {
        setEngineNumber(value);
        return this;
    }

    public DTOEsiaVehicleEntry withBodyNumber(String value) {
        setBodyNumber(value);
        return this;
    }

    public DTOEsiaVehicleEntry withChassisNumber(String value) {
        setChassisNumber(value);
        return this;
    }

    // Replaces any previous category, because the field holds one value only.
    public DTOEsiaVehicleEntry withCategories(DTOEsiaDrivingCategoryType value) {
        setCategories(value);
        return this;
    }

}
