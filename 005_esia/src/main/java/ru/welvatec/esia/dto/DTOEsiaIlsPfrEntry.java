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
 * Binds the ilsPfrEntry schema type in the esia.v1.0 namespace. With field access, JAXB reads and
 * writes the fields directly and never calls the getters or setters, so logic added to an accessor
 * does not affect marshalling. Every name in propOrder must match a bound field exactly, and
 * elements are written in this order. Renaming or adding a field without updating the list makes
 * JAXB context creation fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ilsPfrEntry", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = {
    "id",
    "formationDate",
    "relevance",
    "status",
    "lastName",
    "firstName",
    "middleName",
    "spuNumber",
    "servLenYearsAll",
    "servLenMonthsAll",
    "servLenDaysAll",
    "ipkBefore2015",
    "ipkSince2015List",
    "ipkCurrentYear"
})
public class DTOEsiaIlsPfrEntry implements Serializable {

    // Each element names the namespace explicitly. Dropping it from one field puts that element in
    // no namespace, and it will no longer match documents that use the qualified name. A null
    // value omits the element.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String id;
    // Kept as plain text. Nothing here parses or checks the date format, so the value passes
    // through exactly as received.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String formationDate;
    // Declared as xs:string for the schema. Null leaves the element out rather than writing an
    // empty one.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlSchemaType(name = "string")
    protected DTOEsiaRelevanceType relevance;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlSchemaType(name = "string")
    protected DTOEsiaStatusType status;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String lastName;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String firstName;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String middleName;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String spuNumber;
    // The years, months and days parts are separate nullable Integers and nothing here normalises
    // them. For example, 14 months stays 14 rather than becoming 1 year 2 months.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected Integer servLenYearsAll;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected Integer servLenMonthsAll;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected Integer servLenDaysAll;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected DTOEsiaIpkBefore2015Type ipkBefore2015;
    // Written as an ipkSince2015List wrapper holding one ipkSince2015 element per item. The
    // wrapper name defaults to the field name, so renaming the field changes the XML. Because the
    // field starts as an empty list, an entry with no items still writes an empty wrapper; only a
    // null list omits it.
    @XmlElementWrapper(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlElement(name = "ipkSince2015", namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected List<DTOEsiaIpkSince2015Type> ipkSince2015List = new ArrayList<>();
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected DTOEsiaIpkCurrentYearType ipkCurrentYear;

    /**
     * Идентификатор.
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
     * Дата формирования по версии ПФР
     * 
     */
    public String getFormationDate() {
        return formationDate;
    }

    /**
     * Sets the value of the formationDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFormationDate(String value) {
        this.formationDate = value;
    }

    /**
     * Актуальность записи.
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
     * Статус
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
     * Фамилия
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
     * Имя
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
     * Отчество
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
     * СНИЛС
     * 
     */
    public String getSpuNumber() {
        return spuNumber;
    }

    /**
     * Sets the value of the spuNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSpuNumber(String value) {
        this.spuNumber = value;
    }

    /**
     * Стаж, годы.
     * 
     */
    public Integer getServLenYearsAll() {
        return servLenYearsAll;
    }

    /**
     * Sets the value of the servLenYearsAll property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setServLenYearsAll(Integer value) {
        this.servLenYearsAll = value;
    }

    /**
     * Стаж, месяцы.
     * 
     */
    public Integer getServLenMonthsAll() {
        return servLenMonthsAll;
    }

    /**
     * Sets the value of the servLenMonthsAll property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setServLenMonthsAll(Integer value) {
        this.servLenMonthsAll = value;
    }

    /**
     * Стаж, дни.
     * 
     */
    public Integer getServLenDaysAll() {
        return servLenDaysAll;
    }

    /**
     * Sets the value of the servLenDaysAll property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setServLenDaysAll(Integer value) {
        this.servLenDaysAll = value;
    }

    /**
     * Данные об объеме пенсионных прав по состоянию на 31.12.2014, ИПК.
     * 
     * @return
     *     possible object is
     *     {@link DTOEsiaIpkBefore2015Type }
     *     
     */
    public DTOEsiaIpkBefore2015Type getIpkBefore2015() {
        return ipkBefore2015;
    }

    /**
     * Sets the value of the ipkBefore2015 property.
     * 
     * @param value
     *     allowed object is
     *     {@link DTOEsiaIpkBefore2015Type }
     *     
     */
    public void setIpkBefore2015(DTOEsiaIpkBefore2015Type value) {
        this.ipkBefore2015 = value;
    }

    /**
     * Информация о текущем ИПК
     * 
     * @return
     *     possible object is
     *     {@link DTOEsiaIpkCurrentYearType }
     *     
     */
    public DTOEsiaIpkCurrentYearType getIpkCurrentYear() {
        return ipkCurrentYear;
    }

    /**
     * Sets the value of the ipkCurrentYear property.
     * 
     * @param value
     *     allowed object is
     *     {@link DTOEsiaIpkCurrentYearType }
     *     
     */
    public void setIpkCurrentYear(DTOEsiaIpkCurrentYearType value) {
        this.ipkCurrentYear = value;
    }

    /**
     * Данные ИПК за 2015 год и за последующие годы.
     * Gets the value of the ipkSince2015List property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DTOEsiaIpkSince2015Type }
     * 
     */
    public List<DTOEsiaIpkSince2015Type> getIpkSince2015List() {
        // Returns the list held by this object, so callers' additions and removals change what is
        // marshalled. Returns null only if a setter stored null.
        return ipkSince2015List;
    }

    /**
     * Данные ИПК за 2015 год и за последующие годы.
     * Sets the value of the ipkSince2015List property.
     * 
     */
    public void setIpkSince2015List(List<DTOEsiaIpkSince2015Type> ipkSince2015List) {
        // Stores the caller's reference as it is, so later changes to that list show up here. Null
        // is accepted, but the appending with-methods below need a non-null list.
        this.ipkSince2015List = ipkSince2015List;
    }

    /**
     * Идентификатор.
     * 
     */
    public DTOEsiaIlsPfrEntry withId(String id) {
        // The with-methods delegate to the setter and return this for chaining. They change this
        // instance rather than producing a copy.
        setId(id);
        return this;
    }

    /**
     * Дата формирования по версии ПФР
     * 
     */
    public DTOEsiaIlsPfrEntry withFormationDate(String formationDate) {
        setFormationDate(formationDate);
        return this;
    }

    /**
     * Актуальность записи.
     * 
     */
    public DTOEsiaIlsPfrEntry withRelevance(DTOEsiaRelevanceType relevance) {
        setRelevance(relevance);
        return this;
    }

    /**
     * Статус
     * 
     */
    public DTOEsiaIlsPfrEntry withStatus(DTOEsiaStatusType status) {
        setStatus(status);
        return this;
    }

    /**
     * Фамилия
     * 
     */
    public DTOEsiaIlsPfrEntry withLastName(String lastName) {
        setLastName(lastName);
        return this;
    }

    /**
     * Имя
     * 
     */
    public DTOEsiaIlsPfrEntry withFirstName(String firstName) {
        setFirstName(firstName);
        return this;
    }

    /**
     * Отчество
     * 
     */
    public DTOEsiaIlsPfrEntry withMiddleName(String middleName) {
        setMiddleName(middleName);
        return this;
    }

    /**
     * СНИЛС
     * 
     */
    public DTOEsiaIlsPfrEntry withSpuNumber(String spuNumber) {
        setSpuNumber(spuNumber);
        return this;
    }

    /**
     * Стаж, годы.
     * 
     */
    public DTOEsiaIlsPfrEntry withServLenYearsAll(Integer servLenYearsAll) {
        setServLenYearsAll(servLenYearsAll);
        return this;
    }

    /**
     * Стаж, месяцы.
     * 
     */
    public DTOEsiaIlsPfrEntry withServLenMonthsAll(Integer servLenMonthsAll) {
        setServLenMonthsAll(servLenMonthsAll);
        return this;
    }

    /**
     * Стаж, дни.
     * 
     */
    public DTOEsiaIlsPfrEntry withServLenDaysAll(Integer servLenDaysAll) {
        setServLenDaysAll(servLenDaysAll);
        return this;
    }

    /**
     * Данные об объеме пенсионных прав по состоянию на 31.12.2014, ИПК.
     * 
     */
    public DTOEsiaIlsPfrEntry withIpkBefore2015(DTOEsiaIpkBefore2015Type ipkBefore2015) {
        setIpkBefore2015(ipkBefore2015);
        return this;
    }

    /**
     * Информация о текущем ИПК
     * 
     */
    public DTOEsiaIlsPfrEntry withIpkCurrentYear(DTOEsiaIpkCurrentYearType ipkCurrentYear) {
        setIpkCurrentYear(ipkCurrentYear);
        return this;
    }

    /**
     * Данные ИПК за 2015 год и за последующие годы.
     * Adds the given items to the value of the ipkSince2015List property.
     * 
     * @param values
     *     Java instances representing xml elements' values.
     * @return
     *     reference to this instance of {@code DTOEsiaIlsPfrEntry}
     * @see #getIpkSince2015List
     */
    public DTOEsiaIlsPfrEntry withIpkSince2015List(DTOEsiaIpkSince2015Type... values) {
        // A null array is ignored. Null elements inside the array are added as null entries. Items
        // are appended after existing ones, and duplicates are kept.
        if (values!= null) {
            for (DTOEsiaIpkSince2015Type value: values) {
                getIpkSince2015List().add(value);
            }
        }
        return this;
    }

    /**
     * Данные ИПК за 2015 год и за последующие годы.
     * Adds the given items to the value of the ipkSince2015List property.
     * 
     * @param ipkSince2015List
     *     is a collection with instances of values for the xml elements' Java instances.
     * @return
     *     reference to this instance of {@code DTOEsiaIlsPfrEntry}
     */
    public DTOEsiaIlsPfrEntry withIpkSince2015List(Collection<DTOEsiaIpkSince2015Type> ipkSince2015List) {
        // Appends and ignores a null collection. Only arguments not statically typed as List reach
        // this overload, for example a Set.
        if (ipkSince2015List!= null) {
            getIpkSince2015List().addAll(ipkSince2015List);
        }
        return this;
    }

    /**
     * Данные ИПК за 2015 год и за последующие годы.
     * Sets the new value of the ipkSince2015List property.
     * 
     * @param ipkSince2015List
     *     is a collection with instances of values for the xml elements' Java instances.
     * @return
     *     reference to this instance of {@code DTOEsiaIlsPfrEntry}
     */
    public DTOEsiaIlsPfrEntry withIpkSince2015List(List<DTOEsiaIpkSince2015Type> ipkSince2015List) {
        // Replaces instead of appending, discarding existing items and adopting the caller's list.
        // Java picks the most specific overload, so an argument typed as List lands here, while
        // the same items passed as a Set would be appended.
        setIpkSince2015List(ipkSince2015List);
        return this;
    }

}
