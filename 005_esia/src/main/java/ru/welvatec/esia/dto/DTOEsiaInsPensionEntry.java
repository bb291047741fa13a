package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Binds insPensionEntry. propOrder and the element names follow the field names, including the
 * spellings fromPeriodPensi and sPvPeriodRaboty. Changing a spelling changes the field, the
 * propOrder entry and the XML element together, so existing documents would no longer bind.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "insPensionEntry", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = {
    "vid",
    "fromPeriodPensi",
    "toPeriodPension",
    "poluchaetVoennuiuPensiiu",
    "poluchaetPensiiuKakKosmonavt",
    "basicPension",
    "sPvPeriodRaboty"
})
public class DTOEsiaInsPensionEntry implements Serializable {

    // Declared as xs:string for the schema. A null vid omits the element.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlSchemaType(name = "string")
    protected DTOEsiaVidInsPension vid;
    // Both period bounds are plain strings. Nothing checks their format or that the start precedes
    // the end.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String fromPeriodPensi;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String toPeriodPension;
    // The Boolean wrappers have three states: true, false and absent. Null omits the element, and
    // unboxing null throws NullPointerException.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected Boolean poluchaetVoennuiuPensiiu;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected Boolean poluchaetPensiiuKakKosmonavt;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected DTOEsiaBasicPension basicPension;
    // The element is named sPvPeriodRaboty, taken from the field, while the accessor pair is
    // getSPvPeriodRaboty and setSPvPeriodRaboty.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected DTOEsiaPensiaVPeriodRaboty sPvPeriodRaboty;

    /**
     * INSVIDPEN.
     * 
     * @return
     *     possible object is
     *     {@link DTOEsiaVidInsPension }
     *     
     */
    public DTOEsiaVidInsPension getVid() {
        return vid;
    }

    /**
     * Sets the value of the vid property.
     * 
     * @param value
     *     allowed object is
     *     {@link DTOEsiaVidInsPension }
     *     
     */
    public void setVid(DTOEsiaVidInsPension value) {
        this.vid = value;
    }

    /**
     * INSBEGINPERPEN.
     * 
     */
    public String getFromPeriodPensi() {
        return fromPeriodPensi;
    }

    /**
     * Sets the value of the fromPeriodPensi property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFromPeriodPensi(String value) {
        this.fromPeriodPensi = value;
    }

    /**
     * INSENDPERPEN.
     * 
     */
    public String getToPeriodPension() {
        return toPeriodPension;
    }

    /**
     * Sets the value of the toPeriodPension property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setToPeriodPension(String value) {
        this.toPeriodPension = value;
    }

    /**
     * INSWAR.
     * 
     */
    public Boolean isPoluchaetVoennuiuPensiiu() {
        // Returns Boolean rather than boolean, so check for null before using it in a condition.
        return poluchaetVoennuiuPensiiu;
    }

    /**
     * Sets the value of the poluchaetVoennuiuPensiiu property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setPoluchaetVoennuiuPensiiu(Boolean value) {
        this.poluchaetVoennuiuPensiiu = value;
    }

    /**
     * INSASTR.
     * 
     */
    public Boolean isPoluchaetPensiiuKakKosmonavt() {
        return poluchaetPensiiuKakKosmonavt;
    }

    /**
     * Sets the value of the poluchaetPensiiuKakKosmonavt property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setPoluchaetPensiiuKakKosmonavt(Boolean value) {
        this.poluchaetPensiiuKakKosmonavt = value;
    }

    /**
     * Базовая часть пенсии.
     * 
     * @return
     *     possible object is
     *     {@link DTOEsiaBasicPension }
     *     
     */
    public DTOEsiaBasicPension getBasicPension() {
        return basicPension;
    }

    /**
     * Sets the value of the basicPension property.
     * 
     * @param value
     *     allowed object is
     *     {@link DTOEsiaBasicPension }
     *     
     */
    public void setBasicPension(DTOEsiaBasicPension value) {
        this.basicPension = value;
    }

    /**
     * Периоды работы.
     * 
     * @return
     *     possible object is
     *     {@link DTOEsiaPensiaVPeriodRaboty }
     *     
     */
    public DTOEsiaPensiaVPeriodRaboty getSPvPeriodRaboty() {
        return sPvPeriodRaboty;
    }

    /**
     * Sets the value of the sPvPeriodRaboty property.
     * 
     * @param value
     *     allowed object is
     *     {@link DTOEsiaPensiaVPeriodRaboty }
     *     
     */
    public void setSPvPeriodRaboty(DTOEsiaPensiaVPeriodRaboty value) {
        this.sPvPeriodRaboty = value;
    }

    /**
     * INSVIDPEN.
     * 
     */
    public DTOEsiaInsPensionEntry withVid(DTOEsiaVidInsPension vid) {
        setVid(vid);
        return this;
    }

    /**
     * INSBEGINPERPEN.
     * 
     */
    public DTOEsiaInsPensionEntry withFromPeriodPensi(String fromPeriodPensi) {
        setFromPeriodPensi(fromPeriodPensi);
        return this;
    }

    /**
     * INSENDPERPEN.
     * 
     */
    public DTOEsiaInsPensionEntry withToPeriodPension(String toPeriodPension) {
        setToPeriodPension(toPeriodPension);
        return this;
    }

    /**
     * INSWAR.
     * 
     */
    public DTOEsiaInsPensionEntry withPoluchaetVoennuiuPensiiu(Boolean poluchaetVoennuiuPensiiu) {
        setPoluchaetVoennuiuPensiiu(poluchaetVoennuiuPensiiu);
        return this;
    }

    /**
     * INSASTR.
     * 
     */
    public DTOEsiaInsPensionEntry withPoluchaetPensiiuKakKosmonavt(Boolean poluchaetPensiiuKakKosmonavt) {
        setPoluchaetPensiiuKakKosmonavt(poluchaetPensiiuKakKosmonavt);
        return this;
    }

    /**
     * Базовая часть пенсии.
     * 
     */
    public DTOEsiaInsPensionEntry withBasicPension(DTOEsiaBasicPension basicPension) {
        setBasicPension(basicPension);
        return this;
    }

    /**
     * Периоды работы.
     * 
     */
    public DTOEsiaInsPensionEntry withSPvPeriodRaboty(DTOEsiaPensiaVPeriodRaboty sPvPeriodRaboty) {
        setSPvPeriodRaboty(sPvPeriodRaboty);
        return this;
    }

}
