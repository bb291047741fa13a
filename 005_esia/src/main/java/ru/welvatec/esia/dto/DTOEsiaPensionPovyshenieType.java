/*
 * Groups two DTOEsiaPensionPayment values, vyplata and dopolnitelnoeUvelichenie, under one
 * JAXB-bound XML type, written in that order. Both have the same element type and are told apart
 * only by their element names. Setters and with-methods store the given object without copying it,
 * so later changes to that object show in this DTO.
 */
package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="pensionPovyshenieType", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = {
    "vyplata",
    "dopolnitelnoeUvelichenie"
})
public class DTOEsiaPensionPovyshenieType
    implements Serializable
{

	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected DTOEsiaPensionPayment vyplata;

	// A null field is omitted when marshalled, so either payment may be absent from the XML.
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected DTOEsiaPensionPayment dopolnitelnoeUvelichenie;

	public DTOEsiaPensionPayment getVyplata()
	{
	    return vyplata;
	}

	public void setVyplata(DTOEsiaPensionPayment value)
	{
	    this.vyplata = value;
	}

	public DTOEsiaPensionPayment getDopolnitelnoeUvelichenie()
	{
	    return dopolnitelnoeUvelichenie;
	}

	public void setDopolnitelnoeUvelichenie(DTOEsiaPensionPayment value)
	{
	    this.dopolnitelnoeUvelichenie = value;
	}

    public DTOEsiaPensionPovyshenieType withVyplata(DTOEsiaPensionPayment value) {
        setVyplata(value);
        return this;
    }

    // Returns this so both payments can be set in one chained expression.
    public DTOEsiaPensionPovyshenieType withDopolnitelnoeUvelichenie(DTOEsiaPensionPayment value) {
        setDopolnitelnoeUvelichenie(value);
        return this;
    }
}
