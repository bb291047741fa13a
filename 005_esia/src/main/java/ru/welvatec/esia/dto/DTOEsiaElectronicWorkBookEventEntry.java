package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Field access with a fixed propOrder. All fields are optional and stay null when their element is
 * absent. Null fields are omitted on output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "electronicWorkBookEventEntry", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = {
    "type",
    "date",
    "orgName",
    "regNumber",
    "orgInn",
    "orgKpp",
    "uuid",
    "information",
    "position",
    "isPartTimeJob",
    "dateBegin",
    "dateEnd"
})
public class DTOEsiaElectronicWorkBookEventEntry
    implements Serializable
{

    // The event type is stored as the enum. Its XML text is the constant name itself, such as
    // TYPE_1.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlSchemaType(name = "string")
    protected DTOEsiaElWrkBookEventType type;
    // date, dateBegin and dateEnd are raw strings. Nothing here parses them or checks that
    // dateBegin precedes dateEnd.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String date;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String orgName;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String regNumber;
    // orgInn and orgKpp are strings, so leading zeros are kept.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String orgInn;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String orgKpp;
    // uuid is a plain string with no format check.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String uuid;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String information;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String position;
    // A Boolean wrapper rather than a primitive, so an absent element gives null, which is
    // distinct from false. Callers must check for null before unboxing.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected Boolean isPartTimeJob;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String dateBegin;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String dateEnd;

    /**
     * Получает значение свойства type.
     *
     * @return
     *     possible object is
     *     {@link DTOEsiaElWrkBookEventType }
     *
     */
    public DTOEsiaElWrkBookEventType getType() {
        return type;
    }

    /**
     * Задаёт значение свойства type.
     *
     * @param value
     *     allowed object is
     *     {@link DTOEsiaElWrkBookEventType }
     *
     */
    public void setType(DTOEsiaElWrkBookEventType value) {
        this.type = value;
    }

    /**
     * Получает значение свойства date.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getDate() {
        return date;
    }

    /**
     * Задаёт значение свойства date.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setDate(String value) {
        this.date = value;
    }

    /**
     * Получает значение свойства orgName.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getOrgName() {
        return orgName;
    }

    /**
     * Задаёт значение свойства orgName.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setOrgName(String value) {
        this.orgName = value;
    }

    /**
     * Получает значение свойства regNumber.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getRegNumber() {
        return regNumber;
    }

    /**
     * Задаёт значение свойства regNumber.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setRegNumber(String value) {
        this.regNumber = value;
    }

    /**
     * Получает значение свойства orgInn.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getOrgInn() {
        return orgInn;
    }

    /**
     * Задаёт значение свойства orgInn.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setOrgInn(String value) {
        this.orgInn = value;
    }

    /**
     * Получает значение свойства orgKpp.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getOrgKpp() {
        return orgKpp;
    }

    /**
     * Задаёт значение свойства orgKpp.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setOrgKpp(String value) {
        this.orgKpp = value;
    }

    /**
     * Получает значение свойства uuid.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getUuid() {
        return uuid;
    }

    /**
     * Задаёт значение свойства uuid.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setUuid(String value) {
        this.uuid = value;
    }

    /**
     * Получает значение свойства information.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getInformation() {
        return information;
    }

    /**
     * Задаёт значение свойства information.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setInformation(String value) {
        this.information = value;
    }

    /**
     * Получает значение свойства position.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getPosition() {
        return position;
    }

    /**
     * Задаёт значение свойства position.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setPosition(String value) {
        this.position = value;
    }

    /**
     * Получает значение свойства isPartTimeJob.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public Boolean isIsPartTimeJob() {
        // The accessor name isIsPartTimeJob does not affect binding, because JAXB uses the field
        // here.
        return isPartTimeJob;
    }

    /**
     * Задаёт значение свойства isPartTimeJob.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setIsPartTimeJob(Boolean value) {
        this.isPartTimeJob = value;
    }

    /**
     * Получает значение свойства dateBegin.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getDateBegin() {
        return dateBegin;
    }

    /**
     * Задаёт значение свойства dateBegin.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setDateBegin(String value) {
        this.dateBegin = value;
    }

    /**
     * Получает значение свойства dateEnd.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getDateEnd() {
        return dateEnd;
    }

    /**
     * Задаёт значение свойства dateEnd.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setDateEnd(String value) {
        this.dateEnd = value;
    }

    // With-methods set one field and return this same instance, so a chain builds up a single
    // object.
    public DTOEsiaElectronicWorkBookEventEntry withType(DTOEsiaElWrkBookEventType value) {
        setType(value);
        return this;
    }

    public DTOEsiaElectronicWorkBookEventEntry withDate(String value) {
        setDate(value);
        return this;
    }

    public DTOEsiaElectronicWorkBookEventEntry withOrgName(String value) {
        setOrgName(value);
        return this;
    }

    public DTOEsiaElectronicWorkBookEventEntry withRegNumber(String value) {
        setRegNumber(value);
        return this;
    }

    public DTOEsiaElectronicWorkBookEventEntry withOrgInn(String value) {
        setOrgInn(value);
        return this;
    }

    public DTOEsiaElectronicWorkBookEventEntry withOrgKpp(String value) {
        setOrgKpp(value);
        return this;
    }

    public DTOEsiaElectronicWorkBookEventEntry withUuid(String value) {
        setUuid(value);
        return this;
    }

    public DTOEsiaElectronicWorkBookEventEntry withInformation(String value) {
        setInformation(value);
        return this;
    }

    public DTOEsiaElectronicWorkBookEventEntry withPosition(String value) {
        setPosition(value);
        return this;
    }

    // Accepts null, which clears the flag back to "absent".
    public DTOEsiaElectronicWorkBookEventEntry withIsPartTimeJob(Boolean value) {
        setIsPartTimeJob(value);
        return this;
    }

    public DTOEsiaElectronicWorkBookEventEntry withDateBegin(String value) {
        setDateBegin(value);
        return this;
    }

    public DTOEsiaElectronicWorkBookEventEntry withDateEnd(String value) {
        setDateEnd(value);
        return this;
    }

}
