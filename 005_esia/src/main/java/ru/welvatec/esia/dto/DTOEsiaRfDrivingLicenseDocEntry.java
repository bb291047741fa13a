/*
 * Holds one driving licence record as a JAXB-bound bean whose elements all sit in the
 * urn:welvatec-ru:pbdto:esia.v1.0 namespace. Because of field access, JAXB reads and writes the
 * protected fields directly. Code uses the getters, the setters, and with-methods that call those
 * setters and return the same instance for chaining. The categories list is the only collection:
 * it starts empty and is shared by reference, so the getter, the append overloads and the
 * replacing overload all act on one list object. Dates and identifiers stay as unparsed strings.
 */
package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementWrapper;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Field access means logic added to a getter or setter is bypassed during marshalling and
 * unmarshalling. propOrder fixes the child element sequence and must name every bound field, so a
 * new field missing from it stops the JAXB context from being built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "rfDrivingLicenseDocEntry", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = { "id", "relevance", "status", "series", "number", "issued", "issuedBy", "expiryDate", "experience", "categories", "firstName", "lastName", "middleName", "countryName" })
public class DTOEsiaRfDrivingLicenseDocEntry implements Serializable {

	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	protected String id;
	// @XmlSchemaType declares this enum-valued element as xs:string in schema terms; status below
	// is mapped the same way.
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
	protected String expiryDate;
	// Boxed Integer, so an absent element stays null instead of becoming 0.
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	protected Integer experience;
	// The wrapper element takes the field name and each entry is written as a category child.
	// Starting with an empty list lets the append overloads add without a null check.
	@XmlElementWrapper(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	@XmlElement(name = "category", namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	protected List<DTOEsiaDrivingCategoryType> categories =new ArrayList<>();
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	protected String firstName;
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	protected String lastName;
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	protected String middleName;
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	protected String countryName;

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

	public String getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(String value) {
		this.expiryDate = value;
	}

	public Integer getExperience() {
		return experience;
	}

	public void setExperience(Integer value) {
		this.experience = value;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String value) {
		this.firstName = value;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String value) {
		this.lastName = value;
	}

	public String getMiddleName() {
		return middleName;
	}

	public void setMiddleName(String value) {
		this.middleName = value;
	}

	public String getCountryName() {
		return countryName;
	}

	public void setCountryName(String value) {
		this.countryName = value;
	}

	// Returns the live list, not a copy, so a caller's changes alter this entry and its XML.
	public List<DTOEsiaDrivingCategoryType> getCategories() {
		return this.categories;
	}

	// Stores the caller's list itself. After passing null, getCategories returns null and the
	// append overloads throw NullPointerException.
	public void setCategories(List<DTOEsiaDrivingCategoryType> categories) {
		this.categories = categories;
	}

	// Each with-method delegates to the matching setter and returns this, so an entry can be built
	// in one chained expression.
	public DTOEsiaRfDrivingLicenseDocEntry withId(String value) {
		setId(value);
		return this;
	}

	public DTOEsiaRfDrivingLicenseDocEntry withRelevance(DTOEsiaRelevanceType value) {
		setRelevance(value);
		return this;
	}

	public DTOEsiaRfDrivingLicenseDocEntry withStatus(DTOEsiaStatusType value) {
		setStatus(value);
		return this;
	}

	public DTOEsiaRfDrivingLicenseDocEntry withSeries(String value) {
		setSeries(value);
		return this;
	}

	public DTOEsiaRfDrivingLicenseDocEntry withNumber(String value) {
		setNumber(value);
		return this;
	}

	public DTOEsiaRfDrivingLicenseDocEntry withIssued(String value) {
		setIssued(value);
		return this;
	}

	public DTOEsiaRfDrivingLicenseDocEntry withIssuedBy(String value) {
		setIssuedBy(value);
		return this;
	}

	public DTOEsiaRfDrivingLicenseDocEntry withExpiryDate(String value) {
		setExpiryDate(value);
		return this;
	}

	public DTOEsiaRfDrivingLicenseDocEntry withExperience(Integer value) {
		setExperience(value);
		return this;
	}

	public DTOEsiaRfDrivingLicenseDocEntry withFirstName(String value) {
		setFirstName(value);
		return this;
	}

	public DTOEsiaRfDrivingLicenseDocEntry withLastName(String value) {
		setLastName(value);
		return this;
	}

	public DTOEsiaRfDrivingLicenseDocEntry withMiddleName(String value) {
		setMiddleName(value);
		return this;
	}

	public DTOEsiaRfDrivingLicenseDocEntry withCountryName(String value) {
		setCountryName(value);
		return this;
	}

	// Appends rather than replaces. For example, with [A] held, withCategories(B, C) leaves [A, B,
	// C]. A null array is skipped, but null elements inside it are added.
	public DTOEsiaRfDrivingLicenseDocEntry withCategories(DTOEsiaDrivingCategoryType... values) {
		if (values!= null) {
			for (DTOEsiaDrivingCategoryType value: values) {
				getCategories().add(value);
			}
		}
		return this;
	}

	// Also appends, here for collections whose static type is not a List. A null collection is
	// ignored.
	public DTOEsiaRfDrivingLicenseDocEntry withCategories(Collection<DTOEsiaDrivingCategoryType> values) {
		if (values!= null) {
			getCategories().addAll(values);
		}
		return this;
	}

	// Java picks this overload over the Collection one whenever the argument is typed as a List,
	// so the held list is replaced: with [A] held, withCategories(List.of(B)) leaves exactly [B].
	// The list is kept as given, so an immutable one makes later appends throw
	// UnsupportedOperationException.
	public DTOEsiaRfDrivingLicenseDocEntry withCategories(List<DTOEsiaDrivingCategoryType> categories) {
		setCategories(categories);
		return this;
	}

}
