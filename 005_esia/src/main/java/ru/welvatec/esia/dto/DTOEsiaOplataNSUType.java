/*
 * Carries the money amounts of one payment record as a JAXB-bound object, with five BigDecimal
 * sums mapped to elements in the esia.v1.0 namespace in propOrder order. Each amount is converted
 * to and from XML text through MoneyAdapter, so every sum field shares the same text form. Getters
 * and setters give plain access, and each with-method wraps its setter and returns this so calls
 * can be chained.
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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "oplataNSUType", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = { "summa", "summaLekarstva", "summaSankur", "summaProezdZhD", "summaSuchetomOtkaza" })
public class DTOEsiaOplataNSUType implements Serializable
{

	// type = String.class tells JAXB that the adapter's XML-side type is String, so MoneyAdapter
	// turns the BigDecimal into the element text and back. XmlSchemaType decimal only affects the
	// generated schema. A null sum is omitted from the output.
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", type = String.class)
	@XmlJavaTypeAdapter(MoneyAdapter.class)
	@XmlSchemaType(name = "decimal")
	protected BigDecimal summa;
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", type = String.class)
	@XmlJavaTypeAdapter(MoneyAdapter.class)
	@XmlSchemaType(name = "decimal")
	protected BigDecimal summaLekarstva;
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", type = String.class)
	@XmlJavaTypeAdapter(MoneyAdapter.class)
	@XmlSchemaType(name = "decimal")
	protected BigDecimal summaSankur;
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", type = String.class)
	@XmlJavaTypeAdapter(MoneyAdapter.class)
	@XmlSchemaType(name = "decimal")
	protected BigDecimal summaProezdZhD;
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", type = String.class)
	@XmlJavaTypeAdapter(MoneyAdapter.class)
	@XmlSchemaType(name = "decimal")
	protected BigDecimal summaSuchetomOtkaza;

	public BigDecimal getSumma()
	{
		return summa;
	}

	public void setSumma(BigDecimal value)
	{
		this.summa = value;
	}

	public BigDecimal getSummaLekarstva()
	{
		return summaLekarstva;
	}

	public void setSummaLekarstva(BigDecimal value)
	{
		this.summaLekarstva = value;
	}

	public BigDecimal getSummaSankur()
	{
		return summaSankur;
	}

	public void setSummaSankur(BigDecimal value)
	{
		this.summaSankur = value;
	}

	public BigDecimal getSummaProezdZhD()
	{
		return summaProezdZhD;
	}

	public void setSummaProezdZhD(BigDecimal value)
	{
		this.summaProezdZhD = value;
	}

	public BigDecimal getSummaSuchetomOtkaza()
	{
		return summaSuchetomOtkaza;
	}

	public void setSummaSuchetomOtkaza(BigDecimal value)
	{
		this.summaSuchetomOtkaza = value;
	}


	// Returns the same instance, not a copy, so a chain such as withSumma(a).withSummaLekarstva(b)
	// changes this object in place.
	public DTOEsiaOplataNSUType withSumma(BigDecimal value)
	{
		setSumma(value);
		return this;
	}

	public DTOEsiaOplataNSUType withSummaLekarstva(BigDecimal value)
	{
		setSummaLekarstva(value);
		return this;
	}

	public DTOEsiaOplataNSUType withSummaSankur(BigDecimal value)
	{
		setSummaSankur(value);
		return this;
	}

	public DTOEsiaOplataNSUType withSummaProezdZhD(BigDecimal value)
	{
		setSummaProezdZhD(value);
		return this;
	}

	public DTOEsiaOplataNSUType withSummaSuchetomOtkaza(BigDecimal value)
	{
		setSummaSuchetomOtkaza(value);
		return this;
	}
}
