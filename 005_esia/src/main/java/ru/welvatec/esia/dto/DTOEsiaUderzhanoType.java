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
 * <p>Java class for uderzhanoType complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="uderzhanoType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{urn:welvatec-ru:pbdto:esia.v1.0}vidySV" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "uderzhanoType",
        namespace = "urn:welvatec-ru:pbdto:esia.v1.0",
        propOrder = {
                "vidySV"
        })
public class DTOEsiaUderzhanoType implements Serializable {

    // Written as a vidySV wrapper element with one vidSV child per entry. The field starts as an
    // empty list, so getVidySV() is not null unless setVidySV(null) was called.
    @XmlElementWrapper(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlElement(name = "vidSV", namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected List<DTOEsiaVidySVType> vidySV = new ArrayList<>();

    /**
     * Gets the value of the vidySV property.
     * <p>
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * <p>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getVidySV().add(newItem);
     * </pre>
     * <p>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DTOEsiaVidySVType }
     */
    public List<DTOEsiaVidySVType> getVidySV() {
        return vidySV;
    }

    /**
     * Sets the value of the vidySV property.
     *
     * @param vidySV allowed object is
     *               {@link DTOEsiaVidySVType }
     */
    public void setVidySV(List<DTOEsiaVidySVType> vidySV) {
        // Keeps the given list by reference; storing null makes the appending with-methods throw
        // NullPointerException.
        this.vidySV = vidySV;
    }

    // Adds to the existing entries instead of replacing them. A null array is skipped; null items
    // within it are kept.
    public DTOEsiaUderzhanoType withVidySV(DTOEsiaVidySVType... values) {
        if (values != null) {
            for (DTOEsiaVidySVType value : values) {
                getVidySV().add(value);
            }
        }
        return this;
    }

    // Appends the whole collection; null is ignored.
    public DTOEsiaUderzhanoType withVidySV(Collection<DTOEsiaVidySVType> values) {
        if (values != null) {
            getVidySV().addAll(values);
        }
        return this;
    }

    // Chosen over the Collection overload for List arguments. It replaces the list with the
    // caller's instance rather than appending.
    public DTOEsiaUderzhanoType withVidySV(List<DTOEsiaVidySVType> vidySV) {
        setVidySV(vidySV);
        return this;
    }

}
