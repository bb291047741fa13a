/*
 * Carries one income record with a list of per-period amounts, bound by JAXB through its fields in
 * the urn:welvatec-ru:pbdto:esia.v1.0 namespace. Scalars are set with plain setters or with
 * chaining with-methods that return this instance. periodIncomes starts empty and is either
 * appended to or replaced, depending on which overload is called. A full record needs its
 * DTOEsiaSelfEmployedPeriodIncome objects built first and then added here.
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
 * Unlike the document entries this type has no id field. propOrder must still name each of the
 * eight bound fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "selfEmployedIncome", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = { "relevance", "status", "receiptDocDate", "firstName", "lastName", "middleName", "inn", "periodIncomes" })
public class DTOEsiaSelfEmployedIncome implements Serializable {

	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	@XmlSchemaType(name = "string")
	protected DTOEsiaRelevanceType relevance;
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	@XmlSchemaType(name = "string")
	protected DTOEsiaStatusType status;
	// Kept as an unparsed string, so no date format is checked.
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	protected String receiptDocDate;
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	protected String firstName;
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	protected String lastName;
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	protected String middleName;
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	protected String inn;
	// Entries are written inside a PeriodIncomes wrapper with one PeriodIncome child each, using
	// capitalized names unlike the field-named elements above. The empty starting list lets the
	// append overloads work without a null check.
	@XmlElementWrapper(name = "PeriodIncomes", namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	@XmlElement(name = "PeriodIncome", namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	protected List<DTOEsiaSelfEmployedPeriodIncome> periodIncomes =new ArrayList<>();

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

	public String getReceiptDocDate() {
		return receiptDocDate;
	}

	public void setReceiptDocDate(String value) {
		this.receiptDocDate = value;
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

	public String getInn() {
		return inn;
	}

	public void setInn(String value) {
		this.inn = value;
	}

	// Returns the live list, so a caller's changes alter this record directly.
	public List<DTOEsiaSelfEmployedPeriodIncome> getPeriodIncomes() {
		return this.periodIncomes;
	}

	public void setPeriodIncomes(List<DTOEsiaSelfEmployedPeriodIncome> periodIncomes) {
		this.periodIncomes = periodIncomes;
	}

	public DTOEsiaSelfEmployedIncome withRelevance(DTOEsiaRelevanceType value) {
		setRelevance(value);
		return this;
	}

	public DTOEsiaSelfEmployedIncome withStatus(DTOEsiaStatusType value) {
		setStatus(value);
		return this;
	}

	public DTOEsiaSelfEmployedIncome withReceiptDocDate(String value) {
		setReceiptDocDate(value);
		return this;
	}

	public DTOEsiaSelfEmployedIncome withFirstName(String value) {
		setFirstName(value);
		return this;
	}

	public DTOEsiaSelfEmployedIncome withLastName(String value) {
		setLastName(value);
		return this;
	}

	public DTOEsiaSelfEmployedIncome withMiddleName(String value) {
		setMiddleName(value);
		return this;
	}

	public DTOEsiaSelfEmployedIncome withInn(String value) {
		setInn(value);
		return this;
	}

	// Appends: with one period held, withPeriodIncomes(p2, p3) leaves three entries. A null array
	// is skipped.
	public DTOEsiaSelfEmployedIncome withPeriodIncomes(DTOEsiaSelfEmployedPeriodIncome... values) {
		if (values!= null) {
			for (DTOEsiaSelfEmployedPeriodIncome value: values) {
				getPeriodIncomes().add(value);
			}
		}
		return this;
	}

	public DTOEsiaSelfEmployedIncome withPeriodIncomes(Collection<DTOEsiaSelfEmployedPeriodIncome> values) {
		if (values!= null) {
			getPeriodIncomes().addAll(values);
		}
		return this;
	}

	// Resolves over the Collection overload for any List-typed argument, so it replaces the held
	// list instead of appending. Passing null makes getPeriodIncomes return null, and the append
	// overloads then throw NullPointerException.
	public DTOEsiaSelfEmployedIncome withPeriodIncomes(List<DTOEsiaSelfEmployedPeriodIncome> periodIncomes) {
		setPeriodIncomes(periodIncomes);
		return this;
	}

}
