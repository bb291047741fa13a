/*
 * Pairs a free-text paymentBasis with a summa amount as a JAXB-bound XML type, with the elements
 * written in propOrder order. Each with-method calls its setter and returns this for chaining.
 */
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
 * Field access means JAXB ignores the accessors, and every mapped field must appear in propOrder
 * or JAXB rejects the class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "pensionPayment", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = { "paymentBasis", "summa" })
public class DTOEsiaPensionPayment implements Serializable
{

	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	protected String paymentBasis;

	// MoneyAdapter converts between the BigDecimal and the String element text; a null summa is
	// omitted from the marshalled XML.
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", type = String.class)
	@XmlJavaTypeAdapter(MoneyAdapter.class)
	@XmlSchemaType(name = "decimal")
	protected BigDecimal summa;

	public String getPaymentBasis()
	{
		return paymentBasis;
	}

	public void setPaymentBasis(String value)
	{
		this.paymentBasis = value;
	}

	public BigDecimal getSumma()
	{
		return summa;
	}

	public void setSumma(BigDecimal value)
	{
		this.summa = value;
	}

	public DTOEsiaPensionPayment withPaymentBasis(String value) {
		setPaymentBasis(value);
		return this;
	}
	public DTOEsiaPensionPayment withSumma(BigDecimal value) {
		setSumma(value);
		return this;
	}
}
