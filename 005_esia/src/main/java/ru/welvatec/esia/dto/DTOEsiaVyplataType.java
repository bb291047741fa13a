package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.io.Serializable;
import java.math.BigDecimal;

import ru.welvatec.esia.adapters.MoneyAdapter;

/**
 * Describes one payment. No element is required, so any field may be null after unmarshalling.
 * propOrder fixes the output order: vid, viplataOsnovanie, period, edinovremenno, summa,
 * oplataNSU.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "vyplataType", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = {
    "vid",
    "viplataOsnovanie",
    "period",
    "edinovremenno",
    "summa",
    "oplataNSU"
})
public class DTOEsiaVyplataType
    implements Serializable
{

    // With field access JAXB reads and writes these fields directly; the getters and setters take
    // no part in binding.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected DTOEsiaViplataVidType vid;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected DTOEsiaTipPunktNormativnogoDokumenta viplataOsnovanie;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected DTOEsiaTipOtkrytyiVremennoiPeriod period;
    // A Boolean wrapper rather than boolean, so a missing element stays null instead of becoming
    // false.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected Boolean edinovremenno;
    // Unlike the other fields, summa is read and written as a String through MoneyAdapter, while
    // XmlSchemaType keeps the schema type decimal.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", type = String.class)
    @XmlJavaTypeAdapter(MoneyAdapter.class)
    @XmlSchemaType(name = "decimal")
    protected BigDecimal summa;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected DTOEsiaOplataNSUType oplataNSU;

    /**
     * Gets the value of the vid property.
     * 
     * @return
     *     possible object is
     *     {@link DTOEsiaViplataVidType }
     *     
     */
    public DTOEsiaViplataVidType getVid() {
        return vid;
    }

    /**
     * Sets the value of the vid property.
     * 
     * @param value
     *     allowed object is
     *     {@link DTOEsiaViplataVidType }
     *     
     */
    public void setVid(DTOEsiaViplataVidType value) {
        this.vid = value;
    }

    /**
     * Gets the value of the viplataOsnovanie property.
     * 
     * @return
     *     possible object is
     *     {@link DTOEsiaTipPunktNormativnogoDokumenta }
     *     
     */
    public DTOEsiaTipPunktNormativnogoDokumenta getViplataOsnovanie() {
        return viplataOsnovanie;
    }

    /**
     * Sets the value of the viplataOsnovanie property.
     * 
     * @param value
     *     allowed object is
     *     {@link DTOEsiaTipPunktNormativnogoDokumenta }
     *     
     */
    public void setViplataOsnovanie(DTOEsiaTipPunktNormativnogoDokumenta value) {
        this.viplataOsnovanie = value;
    }

    /**
     * Gets the value of the period property.
     * 
     * @return
     *     possible object is
     *     {@link DTOEsiaTipOtkrytyiVremennoiPeriod }
     *     
     */
    public DTOEsiaTipOtkrytyiVremennoiPeriod getPeriod() {
        return period;
    }

    /**
     * Sets the value of the period property.
     * 
     * @param value
     *     allowed object is
     *     {@link DTOEsiaTipOtkrytyiVremennoiPeriod }
     *     
     */
    public void setPeriod(DTOEsiaTipOtkrytyiVremennoiPeriod value) {
        this.period = value;
    }

    /**
     * Gets the value of the edinovremenno property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isEdinovremenno() {
        // May return null, so unboxing the result directly in a condition throws
        // NullPointerException when the element was absent.
        return edinovremenno;
    }

    /**
     * Sets the value of the edinovremenno property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setEdinovremenno(Boolean value) {
        this.edinovremenno = value;
    }

    /**
     * Gets the value of the summa property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getSumma() {
        return summa;
    }

    /**
     * Sets the value of the summa property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setSumma(BigDecimal value) {
        this.summa = value;
    }

    /**
     * Gets the value of the oplataNSU property.
     * 
     * @return
     *     possible object is
     *     {@link DTOEsiaOplataNSUType }
     *     
     */
    public DTOEsiaOplataNSUType getOplataNSU() {
        return oplataNSU;
    }

    /**
     * Sets the value of the oplataNSU property.
     * 
     * @param value
     *     allowed object is
     *     {@link DTOEsiaOplataNSUType }
     *     
     */
    public void setOplataNSU(DTOEsiaOplataNSUType value) {
        this.oplataNSU = value;
    }

    // Each with method calls the matching setter on this instance and returns it, so a payment can
    // be built in one chained expression.
    public DTOEsiaVyplataType withVid(DTOEsiaViplataVidType value) {
        setVid(value);
        return this;
    }

    public DTOEsiaVyplataType withViplataOsnovanie(DTOEsiaTipPunktNormativnogoDokumenta value) {
        setViplataOsnovanie(value);
        return this;
    }

    public DTOEsiaVyplataType withPeriod(DTOEsiaTipOtkrytyiVremennoiPeriod value) {
        setPeriod(value);
        return this;
    }

    // Passing null clears the flag, and the element is then left out on output.
    public DTOEsiaVyplataType withEdinovremenno(Boolean value) {
        setEdinovremenno(value);
        return this;
    }

    public DTOEsiaVyplataType withSumma(BigDecimal value) {
        setSumma(value);
        return this;
    }

    public DTOEsiaVyplataType withOplataNSU(DTOEsiaOplataNSUType value) {
        setOplataNSU(value);
        return this;
    }

}
