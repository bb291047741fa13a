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
 * <p>Java class for uderzhaniiaType complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="uderzhaniiaType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{urn:welvatec-ru:pbdto:esia.v1.0}uderzhanie" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "uderzhaniiaType",
        namespace = "urn:welvatec-ru:pbdto:esia.v1.0",
        propOrder = {
                "uderzhanie"
        })
public class DTOEsiaUderzhaniiaType implements Serializable {

    // The wrapper produces an outer uderzhanie element holding one uderzhanieObject child per list
    // entry. The Java field name and the item element name differ on purpose. The list starts
    // empty, so the getter returns a list and not null until setUderzhanie(null) is called.
    @XmlElementWrapper(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlElement(name = "uderzhanieObject", namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected List<DTOEsiaUderzhanieType> uderzhanie = new ArrayList<>();

    /**
     * Gets the value of the uderzhanie property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getUderzhanie().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DTOEsiaUderzhanieType }
     */
    public List<DTOEsiaUderzhanieType> getUderzhanie() {
        return uderzhanie;
    }

    /**
     * Sets the value of the uderzhanie property.
     *
     * @param uderzhanie allowed object is
     *                   {@link DTOEsiaUderzhanieType }
     */
    public void setUderzhanie(List<DTOEsiaUderzhanieType> uderzhanie) {
        // The caller's list is stored by reference, so later edits through either reference show
        // in both. After a null is stored, the appending with-methods fail with
        // NullPointerException.
        this.uderzhanie = uderzhanie;
    }

    // Appends to the current list rather than replacing it. A null array is ignored, but null
    // entries inside it are added as they are.
    public DTOEsiaUderzhaniiaType withUderzhanie(DTOEsiaUderzhanieType... values) {
        if (values != null) {
            for (DTOEsiaUderzhanieType value : values) {
                getUderzhanie().add(value);
            }
        }
        return this;
    }

    // Appends every element of the collection. A null collection leaves the list unchanged.
    public DTOEsiaUderzhaniiaType withUderzhanie(Collection<DTOEsiaUderzhanieType> values) {
        if (values != null) {
            getUderzhanie().addAll(values);
        }
        return this;
    }

    // Any argument typed as a List resolves to this overload, not the Collection one. This
    // overload replaces the list with the caller's own instance instead of appending to it.
    public DTOEsiaUderzhaniiaType withUderzhanie(List<DTOEsiaUderzhanieType> uderzhanie) {
        setUderzhanie(uderzhanie);
        return this;
    }

}
