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
 * <p>Java class for fixToPension complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "fixToPension", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = {
    "info",
    "infoFVvPeriodRaboty",
    "summarnoSPiFV",
    "summarnoSPiFVvPeriodRaboty",
    "ustanovlenieFV"
})
public class DTOEsiaFixToPension
    implements Serializable
{

    // Elements are written in the propOrder of the class annotation, not in field order. Every
    // mapped field must be listed there, so a new field needs a matching propOrder entry or the
    // JAXB context cannot be created.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected DTOEsiaFixToPensionInfo info;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected DTOEsiaFixToPensionInfo infoFVvPeriodRaboty;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected DTOEsiaTipSummarnoFV summarnoSPiFV;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected DTOEsiaTipSummarnoFV summarnoSPiFVvPeriodRaboty;
    // Marshalled as an ustanovlenieFV wrapper holding one ustanovlenieFVItem element per entry.
    // The list starts empty rather than null, so the appending with-methods work on a new
    // instance.
    @XmlElementWrapper(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlElement(name = "ustanovlenieFVItem", namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected List<DTOEsiaUstanovlenieFVType> ustanovlenieFV = new ArrayList<DTOEsiaUstanovlenieFVType>();

    /**
     * Gets the value of the info property.
     * 
     * @return possible object is {@link DTOEsiaFixToPensionInfo }
     */
    public DTOEsiaFixToPensionInfo getInfo() {
        return info;
    }

    /**
     * Sets the value of the info property.
     * 
     * @param value allowed object is {@link DTOEsiaFixToPensionInfo }
     */
    public void setInfo(DTOEsiaFixToPensionInfo value) {
        this.info = value;
    }

    /**
     * Gets the value of the infoFVvPeriodRaboty property.
     * 
     * @return possible object is {@link DTOEsiaFixToPensionInfo }
     */
    public DTOEsiaFixToPensionInfo getInfoFVvPeriodRaboty() {
        return infoFVvPeriodRaboty;
    }

    /**
     * Sets the value of the infoFVvPeriodRaboty property.
     * 
     * @param value allowed object is {@link DTOEsiaFixToPensionInfo }
     */
    public void setInfoFVvPeriodRaboty(DTOEsiaFixToPensionInfo value) {
        this.infoFVvPeriodRaboty = value;
    }

    /**
     * Gets the value of the summarnoSPiFV property.
     * 
     * @return possible object is {@link DTOEsiaTipSummarnoFV }
     */
    public DTOEsiaTipSummarnoFV getSummarnoSPiFV() {
        return summarnoSPiFV;
    }

    /**
     * Sets the value of the summarnoSPiFV property.
     * 
     * @param value allowed object is {@link DTOEsiaTipSummarnoFV }
     */
    public void setSummarnoSPiFV(DTOEsiaTipSummarnoFV value) {
        this.summarnoSPiFV = value;
    }

    /**
     * Gets the value of the summarnoSPiFVvPeriodRaboty property.
     * 
     * @return possible object is {@link DTOEsiaTipSummarnoFV }
     */
    public DTOEsiaTipSummarnoFV getSummarnoSPiFVvPeriodRaboty() {
        return summarnoSPiFVvPeriodRaboty;
    }

    /**
     * Sets the value of the summarnoSPiFVvPeriodRaboty property.
     * 
     * @param value allowed object is {@link DTOEsiaTipSummarnoFV }
     */
    public void setSummarnoSPiFVvPeriodRaboty(DTOEsiaTipSummarnoFV value) {
        this.summarnoSPiFVvPeriodRaboty = value;
    }

    /**
     * Gets the value of the ustanovlenieFV property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getUstanovlenieFV().add(newItem);
     * </pre>
     * 
     * <p>Objects of the following type(s) are allowed in the list {@link DTOEsiaUstanovlenieFVType }
     * 
     * 
     * @return
     *     the current list
     */
    public List<DTOEsiaUstanovlenieFVType> getUstanovlenieFV() {
        return ustanovlenieFV;
    }

    // Stores the given reference instead of copying it, so later changes to the caller's list show
    // up here. After a null, getUstanovlenieFV returns null and the appending with-methods throw
    // NullPointerException.
    public void setUstanovlenieFV(List<DTOEsiaUstanovlenieFVType> ustanovlenieFV) {
        this.ustanovlenieFV = ustanovlenieFV;
    }

    public DTOEsiaFixToPension withInfo(DTOEsiaFixToPensionInfo value) {
        setInfo(value);
        return this;
    }

    public DTOEsiaFixToPension withInfoFVvPeriodRaboty(DTOEsiaFixToPensionInfo value) {
        setInfoFVvPeriodRaboty(value);
        return this;
    }

    public DTOEsiaFixToPension withSummarnoSPiFV(DTOEsiaTipSummarnoFV value) {
        setSummarnoSPiFV(value);
        return this;
    }

    public DTOEsiaFixToPension withSummarnoSPiFVvPeriodRaboty(DTOEsiaTipSummarnoFV value) {
        setSummarnoSPiFVvPeriodRaboty(value);
        return this;
    }

    // Appends in argument order. A null array is ignored, but null elements are added as entries.
    public DTOEsiaFixToPension withUstanovlenieFV(DTOEsiaUstanovlenieFVType... values) {
        if (values!= null) {
            for (DTOEsiaUstanovlenieFVType value: values) {
                getUstanovlenieFV().add(value);
            }
        }
        return this;
    }

    // Appends, unlike the List overload. An argument whose static type is List or ArrayList binds
    // to withUstanovlenieFV(List) and replaces the list; only other Collection types reach this
    // method.
    public DTOEsiaFixToPension withUstanovlenieFV(Collection<DTOEsiaUstanovlenieFVType> values) {
        if (values!= null) {
            getUstanovlenieFV().addAll(values);
        }
        return this;
    }

    // Replaces rather than appends, so withUstanovlenieFV(a).withUstanovlenieFV(b) with two Lists
    // keeps only b.
    public DTOEsiaFixToPension withUstanovlenieFV(List<DTOEsiaUstanovlenieFVType> ustanovlenieFV) {
        setUstanovlenieFV(ustanovlenieFV);
        return this;
    }

}
