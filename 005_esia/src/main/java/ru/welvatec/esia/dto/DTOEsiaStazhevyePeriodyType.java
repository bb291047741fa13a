/*
 * Holds an ordered list of period entries plus one optional uchtennyiStazh element, which JAXB
 * binds through fields in that order. @XmlSeeAlso registers DTOEsiaStazhevyePeriodyKormiltsaType,
 * so a context built from this class also knows the subclass. The list starts empty and the getter
 * hands it out live, so the with-methods and callers change it in place.
 */
package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementWrapper;
import jakarta.xml.bind.annotation.XmlSeeAlso;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@XmlAccessorType(XmlAccessType.FIELD)@XmlType(name = "stazhevyePeriodyType", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = { "stazhevyiPeriody", "uchtennyiStazh" })@XmlSeeAlso({
        DTOEsiaStazhevyePeriodyKormiltsaType.class
})
public class DTOEsiaStazhevyePeriodyType implements Serializable
{

    // The wrapper makes one stazhevyiPeriody element holding a stazhevyiPeriod child per list
    // item. The field starts as an empty ArrayList, so appends work before any setter is called.
    @XmlElementWrapper(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlElement(name = "stazhevyiPeriod", namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected List<DTOEsiaStazhevyiPeriodType> stazhevyiPeriody = new ArrayList<DTOEsiaStazhevyiPeriodType>();
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected DTOEsiaUchtennyiStazhType uchtennyiStazh;

    public DTOEsiaUchtennyiStazhType getUchtennyiStazh() {
        return uchtennyiStazh;
    }
    public void setUchtennyiStazh(DTOEsiaUchtennyiStazhType value) {
        this.uchtennyiStazh = value;
    }

    // Returns the stored list itself, not a copy, and changes made through it are what gets
    // marshalled.
    public List<DTOEsiaStazhevyiPeriodType> getStazhevyiPeriody() {
        return stazhevyiPeriody;
    }
    // Stores the given reference as is, replacing the whole list, with no copy and no null check.
    public void setStazhevyiPeriody(List<DTOEsiaStazhevyiPeriodType> stazhevyiPeriody) {
        this.stazhevyiPeriody = stazhevyiPeriody;
    }

    public DTOEsiaStazhevyePeriodyType withUchtennyiStazh(DTOEsiaUchtennyiStazhType value) {
        setUchtennyiStazh(value);
        return this;
    }
    // Appends in array order to the existing list. A null array is skipped, but null elements are
    // still added.
    public DTOEsiaStazhevyePeriodyType withStazhevyiPeriody(DTOEsiaStazhevyiPeriodType... values) {
        if (values!= null) {
            for (DTOEsiaStazhevyiPeriodType value: values) {
                getStazhevyiPeriody().add(value);
            }
        }
        return this;
    }
    // Adds all items to the existing list. A null collection changes nothing.
    public DTOEsiaStazhevyePeriodyType withStazhevyiPeriody(Collection<DTOEsiaStazhevyiPeriodType> values) {
        if (values!= null) {
            getStazhevyiPeriody().addAll(values);
        }
        return this;
    }

    // Replaces rather than appends, and is chosen whenever the argument's static type is List.
    public DTOEsiaStazhevyePeriodyType withStazhevyiPeriody(List<DTOEsiaStazhevyiPeriodType> stazhevyiPeriody) {
        setStazhevyiPeriody(stazhevyiPeriody);
        return this;
    }
}
