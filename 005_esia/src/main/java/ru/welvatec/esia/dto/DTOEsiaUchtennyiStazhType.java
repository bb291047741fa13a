package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>Java class for uchtennyiStazhType complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="uchtennyiStazhType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{urn:welvatec-ru:pbdto:esia.v1.0}obshchii"/>
 *         &lt;element ref="{urn:welvatec-ru:pbdto:esia.v1.0}rks" minOccurs="0"/>
 *         &lt;element ref="{urn:welvatec-ru:pbdto:esia.v1.0}mks" minOccurs="0"/>
 *         &lt;element ref="{urn:welvatec-ru:pbdto:esia.v1.0}dosrochno" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "uchtennyiStazhType",
        namespace = "urn:welvatec-ru:pbdto:esia.v1.0",
        propOrder = {
                "obshchii",
                "rks",
                "mks",
                "dosrochno"
        })
public class DTOEsiaUchtennyiStazhType implements Serializable {

    // propOrder on the class fixes the XML element order to obshchii, rks, mks, dosrochno. Every
    // field here must be listed there, so renaming a field means renaming it in propOrder too, or
    // the JAXB context fails to build. The required flag only shapes the schema. A null obshchii
    // is simply left out when marshalling and is not rejected.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", required = true)
    protected DTOEsiaTipPeriodKalendarnyi obshchii;
    // Optional in the schema (minOccurs 0). While null, no rks element is written, and an input
    // without one leaves it null.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected DTOEsiaTipPeriodKalendarnyi rks;
    // Optional, like rks; null means the mks element is absent.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected DTOEsiaTipPeriodKalendarnyi mks;
    // Optional, like rks; null means the dosrochno element is absent.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected DTOEsiaTipPeriodKalendarnyi dosrochno;

    /**
     * Gets the value of the obshchii property.
     *
     * @return possible object is
     * {@link DTOEsiaTipPeriodKalendarnyi }
     */
    public DTOEsiaTipPeriodKalendarnyi getObshchii() {
        return obshchii;
    }

    /**
     * Sets the value of the obshchii property.
     *
     * @param value allowed object is
     *              {@link DTOEsiaTipPeriodKalendarnyi }
     */
    public void setObshchii(DTOEsiaTipPeriodKalendarnyi value) {
        this.obshchii = value;
    }

    /**
     * Gets the value of the rks property.
     *
     * @return possible object is
     * {@link DTOEsiaTipPeriodKalendarnyi }
     */
    public DTOEsiaTipPeriodKalendarnyi getRks() {
        return rks;
    }

    /**
     * Sets the value of the rks property.
     *
     * @param value allowed object is
     *              {@link DTOEsiaTipPeriodKalendarnyi }
     */
    public void setRks(DTOEsiaTipPeriodKalendarnyi value) {
        this.rks = value;
    }

    /**
     * Gets the value of the mks property.
     *
     * @return possible object is
     * {@link DTOEsiaTipPeriodKalendarnyi }
     */
    public DTOEsiaTipPeriodKalendarnyi getMks() {
        return mks;
    }

    /**
     * Sets the value of the mks property.
     *
     * @param value allowed object is
     *              {@link DTOEsiaTipPeriodKalendarnyi }
     */
    public void setMks(DTOEsiaTipPeriodKalendarnyi value) {
        this.mks = value;
    }

    /**
     * Gets the value of the dosrochno property.
     *
     * @return possible object is
     * {@link DTOEsiaTipPeriodKalendarnyi }
     */
    public DTOEsiaTipPeriodKalendarnyi getDosrochno() {
        return dosrochno;
    }

    /**
     * Sets the value of the dosrochno property.
     *
     * @param value allowed object is
     *              {@link DTOEsiaTipPeriodKalendarnyi }
     */
    public void setDosrochno(DTOEsiaTipPeriodKalendarnyi value) {
        this.dosrochno = value;
    }

    // Each with-method calls the setter and returns this same instance, so calls can be chained.
    // The argument is stored as given, not copied.
    public DTOEsiaUchtennyiStazhType withObshchii(DTOEsiaTipPeriodKalendarnyi value) {
        setObshchii(value);
        return this;
    }

    public DTOEsiaUchtennyiStazhType withRks(DTOEsiaTipPeriodKalendarnyi value) {
        setRks(value);
        return this;
    }

    public DTOEsiaUchtennyiStazhType withMks(DTOEsiaTipPeriodKalendarnyi value) {
        setMks(value);
        return this;
    }

    public DTOEsiaUchtennyiStazhType withDosrochno(DTOEsiaTipPeriodKalendarnyi value) {
        setDosrochno(value);
        return this;
    }

}
