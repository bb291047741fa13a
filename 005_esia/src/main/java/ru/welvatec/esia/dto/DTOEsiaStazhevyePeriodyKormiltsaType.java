/*
 * Extends the period-list type with one optional kormilets element, which JAXB writes after the
 * inherited stazhevyiPeriody and uchtennyiStazh elements. Each with-method sets or appends a value
 * and returns this, so calls chain. The inherited with-methods are overridden only to narrow their
 * return type to this subclass, so a chain started here can still reach withKormilets.
 */
package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

@XmlAccessorType(XmlAccessType.FIELD)@XmlType(name = "stazhevyePeriodyKormiltsaType", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = { "kormilets" })
public class DTOEsiaStazhevyePeriodyKormiltsaType extends DTOEsiaStazhevyePeriodyType implements Serializable
{

    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected DTOEsiaKormiletsType kormilets;

    public DTOEsiaKormiletsType getKormilets() {
        return kormilets;
    }

    public void setKormilets(DTOEsiaKormiletsType value) {
        this.kormilets = value;
    }

    public DTOEsiaStazhevyePeriodyKormiltsaType withKormilets(DTOEsiaKormiletsType value) {
        setKormilets(value);
        return this;
    }

    @Override
    public DTOEsiaStazhevyePeriodyKormiltsaType withUchtennyiStazh(DTOEsiaUchtennyiStazhType value) {
        setUchtennyiStazh(value);
        return this;
    }
    // Appends each array element to the current list in order. A null array adds nothing, but null
    // elements inside it are added.
    @Override
    public DTOEsiaStazhevyePeriodyKormiltsaType withStazhevyiPeriody(DTOEsiaStazhevyiPeriodType... values) {
        if (values!= null) {
            for (DTOEsiaStazhevyiPeriodType value: values) {
                getStazhevyiPeriody().add(value);
            }
        }
        return this;
    }
    // Adds every item to the existing list instead of replacing it. A null collection is ignored.
    @Override
    public DTOEsiaStazhevyePeriodyKormiltsaType withStazhevyiPeriody(Collection<DTOEsiaStazhevyiPeriodType> values) {
        if (values!= null) {
            getStazhevyiPeriody().addAll(values);
        }
        return this;
    }

    // A List argument picks this overload over the Collection one, so a List replaces the list
    // reference while any other Collection appends. Passing null leaves getStazhevyiPeriody()
    // returning null.
    @Override
    public DTOEsiaStazhevyePeriodyKormiltsaType withStazhevyiPeriody(List<DTOEsiaStazhevyiPeriodType> stazhevyiPeriody) {
        setStazhevyiPeriody(stazhevyiPeriody);
        return this;
    }
}
