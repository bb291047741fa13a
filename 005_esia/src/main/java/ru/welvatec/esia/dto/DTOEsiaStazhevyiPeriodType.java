/*
 * Describes one period entry as five JAXB-bound fields, written in the order nomerPP, period,
 * stazh, vidStazha, territorialnyeUsloviia. Three fields are marked required and two are optional.
 * The setters store values without checks, so a required field left null is caught only if schema
 * validation is applied. Each with-method delegates to its setter and returns this, so one entry
 * can be built in a single chained expression.
 */
package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.math.BigInteger;

@XmlAccessorType(XmlAccessType.FIELD)@XmlType(name = "stazhevyiPeriodType", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = { "nomerPP", "period", "stazh", "vidStazha", "territorialnyeUsloviia" })
public class DTOEsiaStazhevyiPeriodType implements Serializable
{

    // Required. BigInteger holds an integer of any size, so large values do not overflow.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", required = true)
    protected BigInteger nomerPP;
    // Required. Uses the closed period type, in which both from and to are mandatory.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", required = true)
    protected DTOEsiaTipVremennoiPeriod period;
    // Optional. A null value leaves this element out of the XML.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected DTOEsiaTipPeriodKalendarnyi stazh;
    // Required, like nomerPP and period.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", required = true)
    protected DTOEsiaVidStazhaType vidStazha;
    // Optional nested element made of a required code and an optional text value.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected DTOEsiaTerritorialnyeUsloviiaType territorialnyeUsloviia;

    public BigInteger getNomerPP() {
        return nomerPP;
    }
    public void setNomerPP(BigInteger value) {
        this.nomerPP = value;
    }

    public DTOEsiaTipVremennoiPeriod getPeriod() {
        return period;
    }
    public void setPeriod(DTOEsiaTipVremennoiPeriod value) {
        this.period = value;
    }

    public DTOEsiaTipPeriodKalendarnyi getStazh() {
        return stazh;
    }
    public void setStazh(DTOEsiaTipPeriodKalendarnyi value) {
        this.stazh = value;
    }

    public DTOEsiaVidStazhaType getVidStazha() {
        return vidStazha;
    }
    public void setVidStazha(DTOEsiaVidStazhaType value) {
        this.vidStazha = value;
    }

    public DTOEsiaTerritorialnyeUsloviiaType getTerritorialnyeUsloviia() {
        return territorialnyeUsloviia;
    }
    public void setTerritorialnyeUsloviia(DTOEsiaTerritorialnyeUsloviiaType value) {
        this.territorialnyeUsloviia = value;
    }

    // For example, new DTOEsiaStazhevyiPeriodType().withNomerPP(BigInteger.ONE).withPeriod(p)
    // returns the same instance at each step, so the chain fills one object.
    public DTOEsiaStazhevyiPeriodType withNomerPP(BigInteger value) {
        setNomerPP(value);
        return this;
    }
    public DTOEsiaStazhevyiPeriodType withPeriod(DTOEsiaTipVremennoiPeriod value) {
        setPeriod(value);
        return this;
    }
    public DTOEsiaStazhevyiPeriodType withStazh(DTOEsiaTipPeriodKalendarnyi value) {
        setStazh(value);
        return this;
    }
    public DTOEsiaStazhevyiPeriodType withVidStazha(DTOEsiaVidStazhaType value) {
        setVidStazha(value);
        return this;
    }
    public DTOEsiaStazhevyiPeriodType withTerritorialnyeUsloviia(DTOEsiaTerritorialnyeUsloviiaType value) {
        setTerritorialnyeUsloviia(value);
        return this;
    }
}
