/*
 * Records a registration flag plus a history list, bound by JAXB through its fields in the
 * urn:welvatec-ru:pbdto:esia.v1.0 namespace. Setters and chaining with-methods write the scalar
 * values. The regHistory list starts empty and its getter returns it live. The withRegHistory
 * overloads either append to it or replace it, depending on the argument type.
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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "selfEmployedStatus", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = { "relevance", "status", "receiptDocDate", "isRegistred", "regHistory" })
public class DTOEsiaSelfEmployedStatus implements Serializable {

	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	@XmlSchemaType(name = "string")
	protected DTOEsiaRelevanceType relevance;
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	@XmlSchemaType(name = "string")
	protected DTOEsiaStatusType status;
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	protected String receiptDocDate;
	// Primitive boolean, so it defaults to false and cannot be absent. JAXB names the element
	// after this field, not after the isIsRegistred accessor.
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	protected boolean isRegistred;
	// Entries go inside a RegHistory wrapper element, each written as a RegHistoryRecord child.
	@XmlElementWrapper(name = "RegHistory", namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	@XmlElement(name = "RegHistoryRecord", namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	protected List<DTOEsiaRegistrationHistory> regHistory =new ArrayList<>();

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

	public boolean isIsRegistred() {
		return isRegistred;
	}

	public void setIsRegistred(boolean value) {
		this.isRegistred = value;
	}

	public List<DTOEsiaRegistrationHistory> getRegHistory() {
		return this.regHistory;
	}

	// Stores the given list itself, with no copy. Passing null makes the append overloads throw
	// NullPointerException.
	public void setRegHistory(List<DTOEsiaRegistrationHistory> regHistory) {
		this.regHistory = regHistory;
	}

	public DTOEsiaSelfEmployedStatus withRelevance(DTOEsiaRelevanceType value) {
		setRelevance(value);
		return this;
	}

	public DTOEsiaSelfEmployedStatus withStatus(DTOEsiaStatusType value) {
		setStatus(value);
		return this;
	}

	public DTOEsiaSelfEmployedStatus withReceiptDocDate(String value) {
		setReceiptDocDate(value);
		return this;
	}

	public DTOEsiaSelfEmployedStatus withIsRegistred(boolean value) {
		setIsRegistred(value);
		return this;
	}

	// Adds each given record to the current history and keeps any records already held. A null
	// array is ignored.
	public DTOEsiaSelfEmployedStatus withRegHistory(DTOEsiaRegistrationHistory... values) {
		if (values!= null) {
			for (DTOEsiaRegistrationHistory value: values) {
				getRegHistory().add(value);
			}
		}
		return this;
	}

	public DTOEsiaSelfEmployedStatus withRegHistory(Collection<DTOEsiaRegistrationHistory> values) {
		if (values!= null) {
			getRegHistory().addAll(values);
		}
		return this;
	}

	// A List-typed argument resolves to this overload rather than the Collection one, so the
	// history is replaced instead of extended.
	public DTOEsiaSelfEmployedStatus withRegHistory(List<DTOEsiaRegistrationHistory> regHistory) {
		setRegHistory(regHistory);
		return this;
	}

}
