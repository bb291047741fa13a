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
 * Field access with a fixed propOrder. events is a list wrapped in its own element; the other
 * fields are single optional values.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "electronicWorkbookEntry", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = {
    "id",
    "provisionDate",
    "continuationDate",
    "relevance",
    "status",
    "events"
})
public class DTOEsiaElectronicWorkbookEntry
    implements Serializable
{

    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String id;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String provisionDate;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String continuationDate;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlSchemaType(name = "string")
    protected DTOEsiaRelevanceType relevance;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlSchemaType(name = "string")
    protected DTOEsiaStatusType status;
    // Output is an <events> wrapper holding one <event> per item. The list starts empty, so an
    // untouched entry writes an empty wrapper. If setEvents(null) was called, the wrapper is
    // omitted entirely.
    @XmlElementWrapper(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlElement(name = "event", namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected List<DTOEsiaElectronicWorkBookEventEntry> events = new ArrayList<>();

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
     * Получает значение свойства provisionDate.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getProvisionDate() {
        return provisionDate;
    }

    /**
     * Задаёт значение свойства provisionDate.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setProvisionDate(String value) {
        this.provisionDate = value;
    }

    /**
     * Получает значение свойства continuationDate.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getContinuationDate() {
        return continuationDate;
    }

    /**
     * Задаёт значение свойства continuationDate.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setContinuationDate(String value) {
        this.continuationDate = value;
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
     * Gets the value of the events property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getEvents().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DTOEsiaElectronicWorkBookEventEntry }
     *
     *
     */
    public List<DTOEsiaElectronicWorkBookEventEntry> getEvents() {
        return this.events;
    }

    // Stores the given list reference without copying. Later changes by the caller show through.
    // After null, getEvents returns null and the appending withEvents overloads throw
    // NullPointerException.
    public void setEvents(List<DTOEsiaElectronicWorkBookEventEntry> events) {
        this.events = events;
    }

    public DTOEsiaElectronicWorkbookEntry withId(String value) {
        setId(value);
        return this;
    }

    public DTOEsiaElectronicWorkbookEntry withProvisionDate(String value) {
        setProvisionDate(value);
        return this;
    }

    public DTOEsiaElectronicWorkbookEntry withContinuationDate(String value) {
        setContinuationDate(value);
        return this;
    }

    public DTOEsiaElectronicWorkbookEntry withRelevance(DTOEsiaRelevanceType value) {
        setRelevance(value);
        return this;
    }

    public DTOEsiaElectronicWorkbookEntry withStatus(DTOEsiaStatusType value) {
        setStatus(value);
        return this;
    }

    // Appends to the current list rather than replacing it. A null array is ignored; null items
    // inside it are added as-is.
    public DTOEsiaElectronicWorkbookEntry withEvents(DTOEsiaElectronicWorkBookEventEntry... values) {
        if (values!= null) {
            for (DTOEsiaElectronicWorkBookEventEntry value: values) {
                getEvents().add(value);
            }
        }
        return this;
    }

    // Also appends. A null collection is ignored.
    public DTOEsiaElectronicWorkbookEntry withEvents(Collection<DTOEsiaElectronicWorkBookEventEntry> values) {
        if (values!= null) {
            getEvents().addAll(values);
        }
        return this;
    }

    // Replaces the list instead of appending. A List argument resolves to this overload, being
    // more specific than Collection, so withEvents(list) replaces while withEvents(set) appends.
    public DTOEsiaElectronicWorkbookEntry withEvents(List<DTOEsiaElectronicWorkBookEventEntry> events) {
        setEvents(events);
        return this;
    }

}
