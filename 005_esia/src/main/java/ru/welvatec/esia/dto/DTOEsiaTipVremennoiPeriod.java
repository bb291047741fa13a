/*
 * Holds a closed period as two required strings, from then to, with getters, setters and chaining
 * with-methods. No parsing is done, and the two ends are not checked against each other.
 */
package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)@XmlType(name = "tipVremennoiPeriod", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = { "from", "to" })
public class DTOEsiaTipVremennoiPeriod implements Serializable
{

    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", required = true)
    protected String from;
    // Required, unlike the optional end in DTOEsiaTipOtkrytyiVremennoiPeriod. The period field of
    // DTOEsiaStazhevyiPeriodType uses this closed form.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", required = true)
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

    public DTOEsiaTipVremennoiPeriod withFrom(String value) {
        setFrom(value);
        return this;
    }
    public DTOEsiaTipVremennoiPeriod withTo(String value) {
        setTo(value);
        return this;
    }
}
