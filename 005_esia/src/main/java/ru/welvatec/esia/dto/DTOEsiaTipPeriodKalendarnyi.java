/*
 * Holds three optional BigInteger parts, written in the order vseGody, vseMesiatsy, vseDni, with
 * plain getters, setters and chaining with-methods. Nothing here normalises or cross-checks the
 * parts. A value such as 14 in vseMesiatsy is stored and written as given, not carried over into
 * vseGody.
 */
package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.math.BigInteger;

@XmlAccessorType(XmlAccessType.FIELD)@XmlType(name = "tipPeriodKalendarnyi", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = { "vseGody", "vseMesiatsy", "vseDni" })
public class DTOEsiaTipPeriodKalendarnyi implements Serializable
{

    // Each of the three parts is optional. A null part is left out of the XML rather than written
    // as zero.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected BigInteger vseGody;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected BigInteger vseMesiatsy;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected BigInteger vseDni;

    public BigInteger getVseGody() {
        return vseGody;
    }
    public void setVseGody(BigInteger value) {
        this.vseGody = value;
    }

    public BigInteger getVseMesiatsy() {
        return vseMesiatsy;
    }

    public void setVseMesiatsy(BigInteger value) {
        this.vseMesiatsy = value;
    }

    public BigInteger getVseDni() {
        return vseDni;
    }
    public void setVseDni(BigInteger value) {
        this.vseDni = value;
    }

    // For example, withVseGody(BigInteger.valueOf(2)).withVseDni(BigInteger.TEN) sets two parts on
    // the same instance and leaves vseMesiatsy null.
    public DTOEsiaTipPeriodKalendarnyi withVseGody(BigInteger value) {
        setVseGody(value);
        return this;
    }
    public DTOEsiaTipPeriodKalendarnyi withVseMesiatsy(BigInteger value) {
        setVseMesiatsy(value);
        return this;
    }
    public DTOEsiaTipPeriodKalendarnyi withVseDni(BigInteger value) {
        setVseDni(value);
        return this;
    }
}
