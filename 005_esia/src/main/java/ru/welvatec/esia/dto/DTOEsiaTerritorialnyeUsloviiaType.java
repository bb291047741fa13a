/*
 * Pairs a required integer code with an optional text value, which JAXB writes in the order kodTU
 * then tu. The with-methods set a field and return this for chaining.
 */
package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.math.BigInteger;

@XmlAccessorType(XmlAccessType.FIELD)@XmlType(name = "territorialnyeUsloviiaType", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = { "kodTU", "tu" })
public class DTOEsiaTerritorialnyeUsloviiaType implements Serializable
{

    // Required in the schema, yet the setter accepts null. BigInteger places no size limit on the
    // code.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", required = true)
    protected BigInteger kodTU;
    // Optional. A null value omits the element when marshalled, while an empty string writes an
    // empty element.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String tu;

    public BigInteger getKodTU() {
        return kodTU;
    }
    public void setKodTU(BigInteger value) {
        this.kodTU = value;
    }

    public String getTu() {
        return tu;
    }
    public void setTu(String value) {
        this.tu = value;
    }

    public DTOEsiaTerritorialnyeUsloviiaType withKodTU(BigInteger value) {
        setKodTU(value);
        return this;
    }
    public DTOEsiaTerritorialnyeUsloviiaType withTu(String value) {
        setTu(value);
        return this;
    }
}
