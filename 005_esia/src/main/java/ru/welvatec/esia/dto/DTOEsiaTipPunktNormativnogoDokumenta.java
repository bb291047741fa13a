/*
 * Holds five optional string fields, which JAXB writes in the fixed order normativnyiDokument,
 * statia, chast, punkt, podpunkt. The fields are plain strings with no parsing or validation, and
 * any of them may be null, which leaves its element out of the XML. Each with-method calls the
 * matching setter and returns this, so a value can be built in one chained expression. The order
 * of the with-calls does not change the output order, which comes only from propOrder.
 */
package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)@XmlType(name = "tipPunktNormativnogoDokumenta", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = { "normativnyiDokument", "statia", "chast", "punkt", "podpunkt" })
public class DTOEsiaTipPunktNormativnogoDokumenta implements Serializable
{

    // Every field here is optional. An empty string is written as an empty element, whereas null
    // omits the element.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String normativnyiDokument;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String statia;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String chast;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String punkt;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String podpunkt;

    public String getNormativnyiDokument() {
        return normativnyiDokument;
    }
    public void setNormativnyiDokument(String value) {
        this.normativnyiDokument = value;
    }

    public String getStatia() {
        return statia;
    }
    public void setStatia(String value) {
        this.statia = value;
    }

    public String getChast() {
        return chast;
    }
    public void setChast(String value) {
        this.chast = value;
    }

    public String getPunkt() {
        return punkt;
    }

    public void setPunkt(String value) {
        this.punkt = value;
    }

    public String getPodpunkt() {
        return podpunkt;
    }

    public void setPodpunkt(String value) {
        this.podpunkt = value;
    }

    // Chained calls change this same instance. For example, withStatia(a).withPunkt(b) leaves
    // chast null, so no chast element appears between statia and punkt.
    public DTOEsiaTipPunktNormativnogoDokumenta withNormativnyiDokument(String value) {
        setNormativnyiDokument(value);
        return this;
    }
    public DTOEsiaTipPunktNormativnogoDokumenta withStatia(String value) {
        setStatia(value);
        return this;
    }
    public DTOEsiaTipPunktNormativnogoDokumenta withChast(String value) {
        setChast(value);
        return this;
    }
    public DTOEsiaTipPunktNormativnogoDokumenta withPunkt(String value) {
        setPunkt(value);
        return this;
    }
    public DTOEsiaTipPunktNormativnogoDokumenta withPodpunkt(String value) {
        setPodpunkt(value);
        return this;
    }
}
