/*
 * Holds one passport record as a JAXB-bound data object, mapping each field to an element in the
 * esia.v1.0 namespace in the order given by propOrder. It keeps the same record-level fields as
 * other entries (id, relevance, status, series, number, issue data), plus passport type, status
 * and invalidity reason, which are held as enums from this package. The class also serves as the
 * element type of the entries list in DTOEsiaPassportHistoryEntry. Setters only assign, and the
 * with-methods call them and return this for chaining.
 */
package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * Element order on output follows this propOrder list, so a field added to the class must also be
 * listed here. A field missing from the list, or a listed name with no matching field, makes JAXB
 * fail when it builds the context.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "passportDataEntry", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = { "id", "relevance", "status", "series", "number", "issued", "issuedBy", "issueId", "passportType", "passportStatus", "invalidityReason" })
public class DTOEsiaPassportDataEntry implements Serializable
{

	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	protected String						id;
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	@XmlSchemaType(name = "string")
	protected DTOEsiaRelevanceType relevance;
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	@XmlSchemaType(name = "string")
	protected DTOEsiaStatusType 	status;
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	protected String						series;
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	protected String						number;
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	protected String						issued;
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	protected String						issuedBy;
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	protected String						issueId;
	// Serialized as the enum's XmlEnumValue text. For example, FRGN_PASS is written as frgn_pass,
	// and unmarshalling text that matches no constant leaves the field unset rather than setting
	// any constant.
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	@XmlSchemaType(name = "string")
	protected DTOEsiaPassportType passportType;
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	@XmlSchemaType(name = "string")
	protected DTOEsiaPassportStatusType passportStatus;
	// Only stored here; nothing in this class ties a value of invalidityReason to passportStatus
	// being INVALID.
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	@XmlSchemaType(name = "string")
	protected DTOEsiaInvalidityReasonType invalidityReason;

	public String getId()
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

	public String getIssueId()
	{
		return issueId;
	}

	public void setIssueId(String 			 value)
	{
		this.issueId = value;
	}

	public DTOEsiaPassportType getPassportType()
	{
		return passportType;
	}

	public void setPassportType(DTOEsiaPassportType value)
	{
		this.passportType = value;
	}

	public DTOEsiaPassportStatusType getPassportStatus()
	{
		return passportStatus;
	}

	public void setPassportStatus(DTOEsiaPassportStatusType value)
	{
		this.passportStatus = value;
	}

	public DTOEsiaInvalidityReasonType getInvalidityReason()
	{
		return invalidityReason;
	}

	public void setInvalidityReason(DTOEsiaInvalidityReasonType value)
	{
		this.invalidityReason = value;
	}

	// The with-methods go through the setters and return this, so a chain fills in one shared
	// instance.
	public DTOEsiaPassportDataEntry withId(String								 value)
	{
		setId(value);
		return this;
	}

	public DTOEsiaPassportDataEntry withRelevance(DTOEsiaRelevanceType		 value)
	{
		setRelevance(value);
		return this;
	}

	public DTOEsiaPassportDataEntry withStatus(DTOEsiaStatusType				 value)
	{
		setStatus(value);
		return this;
	}

	public DTOEsiaPassportDataEntry withSeries(String							 value)
	{
		setSeries(value);
		return this;
	}

	public DTOEsiaPassportDataEntry withNumber(String							 value)
	{
		setNumber(value);
		return this;
	}

	public DTOEsiaPassportDataEntry withIssued(String							 value)
	{
		setIssued(value);
		return this;
	}

	public DTOEsiaPassportDataEntry withIssuedBy(String						 value)
	{
		setIssuedBy(value);
		return this;
	}

	public DTOEsiaPassportDataEntry withIssueId(String							value)
	{
		setIssueId(value);
		return this;
	}

	public DTOEsiaPassportDataEntry withPassportType(DTOEsiaPassportType		value)
	{
		setPassportType(value);
		return this;
	}

	public DTOEsiaPassportDataEntry withPassportStatus(DTOEsiaPassportStatusType value)
	{
		setPassportStatus(value);
		return this;
	}

	public DTOEsiaPassportDataEntry withInvalidityReason(DTOEsiaInvalidityReasonType value)
	{
		setInvalidityReason(value);
		return this;
	}

}
