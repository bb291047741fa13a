/*
 * Holds one name-change certificate record as a JAXB-bound data object whose fields each map to an
 * XML element in the esia.v1.0 namespace. The getters and setters only read and write the fields.
 * Each with-method calls the matching setter and returns the same instance, so a record can be
 * filled in one chained expression. Nothing here validates or converts values: the dates stay raw
 * strings, relevance, status and gender go through their own types, and the name is a nested
 * DTOEsiaFullNameEntry element.
 */
package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Field access means JAXB reads and writes the protected fields directly, not through the getters
 * and setters. The propOrder list fixes the element order in the output, so it must name every
 * mapped field exactly once. A field that is added, renamed or removed must also be changed in
 * this list, or the JAXB context will not build.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "nameChangeCertEntry", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = { "id", "relevance", "status", "series", "number", "issued", "issuedBy", "actNo", "actDate", "departmentDoc", "receiptDocDate", "birthDate", "birthPlace", "gender", "fullName" })
public class DTOEsiaNameChangeCertEntry implements Serializable
{

	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	protected String id;
	// XmlSchemaType string only declares the schema type as a string; the element text is produced
	// by the DTOEsiaRelevanceType binding itself.
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	@XmlSchemaType(name = "string")
	protected DTOEsiaRelevanceType relevance;
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	@XmlSchemaType(name = "string")
	protected DTOEsiaStatusType status;
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	protected String series;
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	protected String number;
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	protected String issued;
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	protected String issuedBy;
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	protected String actNo;
	// The act, receipt and birth dates are stored as plain strings, so whatever text arrives is
	// kept as is, with no date parsing or format check.
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	protected String actDate;
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	protected String departmentDoc;
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	protected String receiptDocDate;
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	protected String birthDate;
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	protected String birthPlace;
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	@XmlSchemaType(name = "string")
	protected DTOEsiaGenderType gender;
	// A nested complex element; when this is null, JAXB omits the fullName element from the
	// output.
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	protected DTOEsiaFullNameEntry fullName;

	public String								 getId()
	{
		return id;
	}

	public void setId(String					 value)
	{
		this.id = value;
	}

	public DTOEsiaRelevanceType getRelevance()
	{
		return relevance;
	}

	public void setRelevance(DTOEsiaRelevanceType value)
	{
		this.relevance = value;
	}

	public DTOEsiaStatusType getStatus()
	{
		return status;
	}

	public void setStatus(DTOEsiaStatusType value)
	{
		this.status = value;
	}

	public String getSeries()
	{
		return series;
	}

	public void setSeries(String value)
	{
		this.series = value;
	}

	public String getNumber()
	{
		return number;
	}

	public void setNumber(String value)
	{
		this.number = value;
	}

	public String getIssued()
	{
		return issued;
	}

	public void setIssued(String					 value)
	{
		this.issued = value;
	}

	public String getIssuedBy()
	{
		return issuedBy;
	}

	public void setIssuedBy(String				 value)
	{
		this.issuedBy = value;
	}

	public String getActNo()
	{
		return actNo;
	}

	public void setActNo(String value)
	{
		this.actNo = value;
	}

	public String getActDate()
	{
		return actDate;
	}

	public void setActDate(String value)
	{
		this.actDate = value;
	}

	public String getDepartmentDoc()
	{
		return departmentDoc;
	}

	public void setDepartmentDoc(String	 value)
	{
		this.departmentDoc = value;
	}

	public String getReceiptDocDate()
	{
		return receiptDocDate;
	}

	public void setReceiptDocDate(String value)
	{
		this.receiptDocDate = value;
	}

	public String getBirthDate()
	{
		return birthDate;
	}

	public void setBirthDate(String			 value)
	{
		this.birthDate = value;
	}

	public String getBirthPlace()
	{
		return birthPlace;
	}

	public void setBirthPlace(String		 value)
	{
		this.birthPlace = value;
	}

	public DTOEsiaGenderType getGender()
	{
		return gender;
	}

	public void setGender(DTOEsiaGenderType value)
	{
		this.gender = value;
	}

	public DTOEsiaFullNameEntry getFullName()
	{
		return fullName;
	}

	public void setFullName(DTOEsiaFullNameEntry value)
	{
		this.fullName = value;
	}

	// Each with-method delegates to its setter, not to the field, so any logic later added to a
	// setter also applies to chained building. Example: new
	// DTOEsiaNameChangeCertEntry().withSeries(s).withNumber(n) sets both fields on the same
	// instance.
	public DTOEsiaNameChangeCertEntry withId(String				 value)
	{
		setId(value);
		return this;
	}

	public DTOEsiaNameChangeCertEntry withRelevance(DTOEsiaRelevanceType value)
	{
		setRelevance(value);
		return this;
	}

	public DTOEsiaNameChangeCertEntry withStatus(DTOEsiaStatusType value)
	{
		setStatus(value);
		return this;
	}

	public DTOEsiaNameChangeCertEntry withSeries(String				 value)
	{
		setSeries(value);
		return this;
	}

	public DTOEsiaNameChangeCertEntry withNumber(String			 value)
	{
		setNumber(value);
		return this;
	}

	public DTOEsiaNameChangeCertEntry withIssued(String				value)
	{
		setIssued(value);
		return this;
	}

	public DTOEsiaNameChangeCertEntry withIssuedBy(String			value)
	{
		setIssuedBy(value);
		return this;
	}

	public DTOEsiaNameChangeCertEntry withActNo(String				value)
	{
		setActNo(value);
		return this;
	}

	public DTOEsiaNameChangeCertEntry withActDate(String				value)
	{
		setActDate(value);
		return this;
	}

	public DTOEsiaNameChangeCertEntry withDepartmentDoc(String		value)
	{
		setDepartmentDoc(value);
		return this;
	}

	public DTOEsiaNameChangeCertEntry withReceiptDocDate(String value)
	{
		setReceiptDocDate(value);
		return this;
	}

	public DTOEsiaNameChangeCertEntry withBirthDate(String			value)
	{
		setBirthDate(value);
		return this;
	}

	public DTOEsiaNameChangeCertEntry withBirthPlace(String		 value)
	{
		setBirthPlace(value);
		return this;
	}

	public DTOEsiaNameChangeCertEntry withGender(DTOEsiaGenderType	value)
	{
		setGender(value);
		return this;
	}

	public DTOEsiaNameChangeCertEntry withFullName(DTOEsiaFullNameEntry		value)
	{
		setFullName(value);
		return this;
	}
}
