/*
 * Holds a real-estate block for JAXB: a relevance enum, a status enum, a receipt date string and a
 * list of estate objects. Fields are bound directly in propOrder sequence. The list starts empty
 * and is written inside an estateObjectList wrapper, with one estateObject child per item. The
 * scalar with-methods set a value and return this. The list with-methods append for an array or a
 * non-List Collection and replace for a List, which matters when calls are chained.
 */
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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "realEstateEntry", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = {
    "relevance",
    "status",
    "receiptDocDate",
    "estateObjectList"
})
public class DTOEsiaRealEstateEntry
    implements Serializable
{

    // Each DTOEsiaRealEstateObject carries its own relevance and status too; nothing here keeps
    // the entry's values and its objects' values in step.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlSchemaType(name = "string")
    protected DTOEsiaRelevanceType relevance;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlSchemaType(name = "string")
    protected DTOEsiaStatusType status;
    // Stored as a raw string with no date parsing or format check.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String receiptDocDate;
    // Initialised so the appending methods work without a prior set call.
    @XmlElementWrapper(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlElement(name = "estateObject", namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected List<DTOEsiaRealEstateObject> estateObjectList = new ArrayList<>();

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

    public String getReceiptDocDate() {
        return receiptDocDate;
    }

    public void setReceiptDocDate(String value) {
        this.receiptDocDate = value;
    }

    // Returns the live list rather than a copy, so changes through it affect this entry.
    public List<DTOEsiaRealEstateObject> getEstateObjectList() {
        return estateObjectList;
    }

    // Stores the caller's list itself, so later changes to that list show up here. Passing null
    // makes the appending methods throw NullPointerException.
    public void setEstateObjectList(List<DTOEsiaRealEstateObject> estateObjectList) {
        this.estateObjectList = estateObjectList;
    }

    public DTOEsiaRealEstateEntry withRelevance(DTOEsiaRelevanceType value) {
        setRelevance(value);
        return this;
    }

    public DTOEsiaRealEstateEntry withStatus(DTOEsiaStatusType value) {
        setStatus(value);
        return this;
    }

    public DTOEsiaRealEstateEntry withReceiptDocDate(String value) {
        setReceiptDocDate(value);
        return this;
    }

    // Nothing is cleared first: withEstateObjectList(a, b) on a fresh entry gives size 2, and a
    // further withEstateObjectList(c) gives size 3.
    public DTOEsiaRealEstateEntry withEstateObjectList(DTOEsiaRealEstateObject... values) {
        if (values!= null) {
            for (DTOEsiaRealEstateObject value: values) {
                getEstateObjectList().add(value);
            }
        }
        return this;
    }

    // An ArrayList or any other List argument binds to the List overload instead, so only non-List
    // collections append here.
    public DTOEsiaRealEstateEntry withEstateObjectList(Collection<DTOEsiaRealEstateObject> values) {
        if (values!= null) {
            getEstateObjectList().addAll(values);
        }
        return this;
    }

    // Unlike the other overloads, replaces the list instead of appending to it.
    public DTOEsiaRealEstateEntry withEstateObjectList(List<DTOEsiaRealEstateObject> estateObjectList) {
        // After two appends, passing Arrays.asList(x) leaves exactly one item, because the earlier
        // list is dropped rather than merged. That list is also fixed-size, so a later append
        // throws UnsupportedOperationException.
        setEstateObjectList(estateObjectList);
        return this;
    }

}
