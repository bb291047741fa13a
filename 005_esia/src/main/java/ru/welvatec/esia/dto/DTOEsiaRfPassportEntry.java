/*
 * Holds one passport record as a JAXB-bound bean in the urn:welvatec-ru:pbdto:esia.v1.0 namespace,
 * with scalar fields only and no collections. JAXB binds the protected fields directly through
 * field access. Code reads and writes the same values through getters, setters and chaining
 * with-methods, and each with-method calls its setter and returns the same instance. Dates and
 * identifiers stay as unparsed strings. The full name is a nested DTOEsiaFullNameEntry object
 * rather than separate name fields.
 */
package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * propOrder lists all twelve fields in the order they appear as child elements. A new field must
 * be added here too, or the JAXB context cannot be created.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "rfPassportEntry", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = { "id", "relevance", "status", "series", "number", "issued", "issuedBy", "issueId", "birthDate", "birthPlace", "gender", "fullName" })
public class DTOEsiaRfPassportEntry implements Serializable {

	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	protected String id;
	// Relevance, status and gender are enums whose elements are declared as xs:string in schema
	// terms.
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
	protected String issueId;
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	protected String birthDate;
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	protected String birthPlace;
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	@XmlSchemaType(name = "string")
	protected DTOEsiaGenderType gender;
	// Marshalled as a nested child element carrying its own fields. A null reference leaves the
	// element out.
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	protected DTOEsiaFullNameEntry fullName;

	public String getId() {
		return id;
	}

	public void setId(String value) {
		this.id = value;
	}

	public DTOEsiaRelevanceType getRelevance() {
		return relevance;
	}

	public void setRelevance(DTOEsiaRelevanceType value) {
		this.relevance = value;
	}

	public DTOEsiaStatusType getStatus() {
		return status;
	}

	public void setStatus(DTOEsiaStatusType value) {
		this.status = value;
	}

	public String getSeries() {
		return series;
	}

	public void setSeries(String value) {
		this.series = value;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String value) {
		this.number = value;
	}

	public String getIssued() {
		return issued;
	}

	public void setIssued(String value) {
		this.issued = value;
	}

	public String getIssuedBy() {
		return issuedBy;
	}

	public void setIssuedBy(String value) {
		this.issuedBy = value;
	}

	public String getIssueId() {
		return issueId;
	}

	public void setIssueId(String value) {
		this.issueId = value;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String value) {
		this.birthDate = value;
	}

	public String getBirthPlace() {
		return birthPlace;
	}

	public void setBirthPlace(String value) {
		this.birthPlace = value;
	}

	public DTOEsiaGenderType getGender() {
		return gender;
	}

	public void setGender(DTOEsiaGenderType value) {
		this.gender = value;
	}

	public DTOEsiaFullNameEntry getFullName() {
		return fullName;
	}

	// Stores the reference as given, so later changes to that DTOEsiaFullNameEntry show through
	// this passport entry.
	public void setFullName(DTOEsiaFullNameEntry value) {
		this.fullName = value;
	}

	// Sets the id through setId and returns this same instance, not a copy; every other
	// with-method here follows the same pattern.
	public DTOEsiaRfPassportEntry withId(String value) {
		setId(value);
		return this;
	}

	public DTOEsiaRfPassportEntry withRelevance(DTOEsiaRelevanceType value) {
		setRelevance(value);
		return this;
	}

	public DTOEsiaRfPassportEntry withStatus(DTOEsiaStatusType value) {
		setStatus(value);
		return this;
	}

	public DTOEsiaRfPassportEntry withSeries(String value) {
		setSeries(value);
		return this;
	}

	public DTOEsiaRfPassportEntry withNumber(String value) {
		setNumber(value);
		return this;
	}

	public DTOEsiaRfPassportEntry withIssued(String value) {
		setIssued(value);
		return this;
	}

	public DTOEsiaRfPassportEntry withIssuedBy(String value) {
		setIssuedBy(value);
		return this;
	}

	public DTOEsiaRfPassportEntry withIssueId(String value) {
		setIssueId(value);
		return this;
	}

	public DTOEsiaRfPassportEntry withBirthDate(String value) {
		setBirthDate(value);
		return this;
	}

	public DTOEsiaRfPassportEntry withBirthPlace(String value) {
		setBirthPlace(value);
		return this;
	}

	public DTOEsiaRfPassportEntry withGender(DTOEsiaGenderType value) {
		setGender(value);
		return this;
	}

	public DTOEsiaRfPassportEntry withFullName(DTOEsiaFullNameEntry value) {
		setFullName(value);
		return this;
	}

}
