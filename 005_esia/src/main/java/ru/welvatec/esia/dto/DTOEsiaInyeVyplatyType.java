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

/**
 * Holds only the wrapped list, written as a vyplataList wrapper with one vyplata element per item.
 * The list starts empty, so an empty wrapper is written by default, and only a null list omits it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "inyeVyplatyType", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = {
    "vyplataList"
})
public class DTOEsiaInyeVyplatyType implements Serializable {

    @XmlElementWrapper(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlElement(name = "vyplata", namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected List<DTOEsiaVyplataType> vyplataList = new ArrayList<>();

    /**
     * Соцсправка о доходах, справка о пенсии, ...
     * Gets the value of the vyplataList property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DTOEsiaVyplataType }
     * 
     */
    public List<DTOEsiaVyplataType> getVyplataList() {
        // Returns the list held by this object, not a copy. It is null only after null was passed
        // to the setter.
        return this.vyplataList;
    }

    /**
     * Соцсправка о доходах, справка о пенсии, ...
     * Sets the value of the vyplataList property.
     * 
     * @param vyplataList
     *     is a collection with instances of values for the xml elements' Java instances.
     */
    public void setVyplataList(List<DTOEsiaVyplataType> vyplataList) {
        // Adopts the caller's reference without copying. Null is accepted, but the appending
        // with-methods then need a non-null list.
        this.vyplataList = vyplataList;
    }

    /**
     * Соцсправка о доходах, справка о пенсии, ...
     * Adds the given items to the value of the vyplataList property.
     * 
     * @param values
     *     Java instances representing xml elements' values.
     * @return
     *     reference to this instance of {@code DTOEsiaInyeVyplatyType}
     * @see #getVyplataList
     */
    public DTOEsiaInyeVyplatyType withVyplataList(DTOEsiaVyplataType... values) {
        // A null array is ignored. Null elements are added as entries, and duplicates are kept.
        if (values!= null) {
            for (DTOEsiaVyplataType value: values) {
                getVyplataList().add(value);
            }
        }
        return this;
    }

    /**
     * Соцсправка о доходах, справка о пенсии, ...
     * Adds the given items to the value of the vyplataList property.
     * 
     * @param vyplataList
     *     is a collection with instances of values for the xml elements' Java instances.
     * @return
     *     reference to this instance of {@code DTOEsiaInyeVyplatyType}
     */
    public DTOEsiaInyeVyplatyType withVyplataList(Collection<DTOEsiaVyplataType> vyplataList) {
        // Appends. Only arguments not statically typed as List reach this overload.
        if (vyplataList!= null) {
            getVyplataList().addAll(vyplataList);
        }
        return this;
    }

    /**
     * Соцсправка о доходах, справка о пенсии, ...
     * Sets the new value of the vyplataList property.
     * 
     * @param vyplataList
     *     is a collection with instances of values for the xml elements' Java instances.
     * @return
     *     reference to this instance of {@code DTOEsiaInyeVyplatyType}
     */
    public DTOEsiaInyeVyplatyType withVyplataList(List<DTOEsiaVyplataType> vyplataList) {
        // Replaces the whole list. Any argument statically typed as List chooses this overload
        // over the appending one.
        setVyplataList(vyplataList);
        return this;
    }

}
