/*
 * Groups a quarter number with a list of employer details for JAXB. The list starts empty and is
 * written inside a detailEmployerList wrapper element, with one detailEmployer child per item. The
 * array and Collection with-methods append to it; the List one replaces it.
 */
package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementWrapper;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QuarterPeriodType", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = {
    "quarter",
    "detailEmployerList"
})
public class DTOEsiaQuarterPeriodType
    implements Serializable
{

    // No range check is made: any Integer is accepted, and null leaves the element out.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected Integer quarter;
    // Starts as an empty list so the appending methods work on a freshly built object.
    @XmlElementWrapper(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlElement(name = "detailEmployer", namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected List<DTOEsiaDetailEmployerType> detailEmployerList = new ArrayList<>();

    public Integer getQuarter() {
        return quarter;
    }

    public void setQuarter(Integer value) {
        this.quarter = value;
    }

    // Returns the live list, so adding to it changes this object directly.
    public List<DTOEsiaDetailEmployerType> getDetailEmployerList() {
        return detailEmployerList;
    }

    public void setDetailEmployerList(List<DTOEsiaDetailEmployerType> detailEmployerList) {
        this.detailEmployerList = detailEmployerList;
    }

    public DTOEsiaQuarterPeriodType withQuarter(Integer value) {
        setQuarter(value);
        return this;
    }

    public DTOEsiaQuarterPeriodType withDetailEmployerList(DTOEsiaDetailEmployerType... values) {
        // A null array is ignored, but null items inside a non-null array are appended as they
        // are.
        if (values!= null) {
            for (DTOEsiaDetailEmployerType value: values) {
                getDetailEmployerList().add(value);
            }
        }
        return this;
    }

    // A List argument matches the List overload instead, so only other Collection kinds, such as a
    // Set, reach this appending version.
    public DTOEsiaQuarterPeriodType withDetailEmployerList(Collection<DTOEsiaDetailEmployerType> values) {
        if (values!= null) {
            getDetailEmployerList().addAll(values);
        }
        return this;
    }

    // Unlike the other overloads, replaces the list instead of appending to it.
    public DTOEsiaQuarterPeriodType withDetailEmployerList(List<DTOEsiaDetailEmployerType> detailEmployerList) {
        // A bare null argument also lands here, because List is more specific than Collection. It
        // leaves the list null, and later appends then throw NullPointerException.
        setDetailEmployerList(detailEmployerList);
        return this;
    }

}
