/*
 * Holds a period whose start is required and whose end is optional. Both ends are kept as plain
 * strings, so no date parsing or format check happens here.
 */
package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)@XmlType(name = "tipOtkrytyiVremennoiPeriod", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = { "from", "to" })
public class DTOEsiaTipOtkrytyiVremennoiPeriod implements Serializable
{

    // Required start. Because it is a String, the caller must supply the text form the schema
    // expects.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", required = true)
    protected String from;
    // Optional end, and leaving it null omits the element. This differs from
    // DTOEsiaTipVremennoiPeriod, where both ends are required.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String to;

    public String getFrom() {
        return from;
    }
    public void setFrom(String value) {
        this.from = value;
    }

    public String getTo() {
        return to;
    }
    public void setTo(String value) {
        this.to = value;
    }

    public DTOEsiaTipOtkrytyiVremennoiPeriod withFrom(String value) {
        setFrom(value);
        return this;
    }
    public DTOEsiaTipOtkrytyiVremennoiPeriod withTo(String value) {
        setTo(value);
        return this;
    }
}
