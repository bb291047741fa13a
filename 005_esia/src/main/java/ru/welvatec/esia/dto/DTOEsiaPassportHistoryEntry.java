/*
 * Groups a person's passport records under one history entry, with id, relevance, status, full
 * name and birth date around a list of DTOEsiaPassportDataEntry items, all bound by JAXB in the
 * esia.v1.0 namespace. The list starts as an empty ArrayList. Three withEntries overloads either
 * append to the current list or replace it, depending on the static type of the argument. Scalar
 * fields use simple setters, and the matching with-methods return this for chaining.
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
@XmlType(name = "passportHistoryEntry", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = { "id", "relevance", "status", "entries", "fullName", "birthDate" })
public class DTOEsiaPassportHistoryEntry implements Serializable
{

	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	protected String																													 id;
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	@XmlSchemaType(name = "string")
	protected DTOEsiaRelevanceType																						 relevance;
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	@XmlSchemaType(name = "string")
	protected DTOEsiaStatusType 																							 status;
	// With the wrapper annotation, the list is written as one wrapper element named after the
	// field, entries, with one entry child per item. An empty list still produces an empty wrapper
	// element, and a null list produces no element at all.
	@XmlElementWrapper(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	@XmlElement(name = "entry", namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	protected List<DTOEsiaPassportDataEntry>																		 entries = new ArrayList<>();
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	protected DTOEsiaFullNameEntry																						 fullName;
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	protected String																													 birthDate;

	public String																															 getId()
	{
		return id;
	}

	public void setId(String																													 value)
	{
		this.id = value;
	}

	public DTOEsiaRelevanceType																						 getRelevance()
	{
		return relevance;
	}

	public void setRelevance(DTOEsiaRelevanceType																			 value)
	{
		this.relevance = value;
	}

	public DTOEsiaStatusType																							 getStatus()
	{
		return status;
	}

	public void setStatus(DTOEsiaStatusType																				 value)
	{
		this.status = value;
	}

	public DTOEsiaFullNameEntry																						 getFullName()
	{
		return fullName;
	}

	public void setFullName(DTOEsiaFullNameEntry																			 value)
	{
		this.fullName = value;
	}

	public String																															 getBirthDate()
	{
		return birthDate;
	}

	public void setBirthDate(String																							 value)
	{
		this.birthDate = value;
	}

	public List<DTOEsiaPassportDataEntry>																			 getEntries()
	{
		return this.entries;
	}

	// Stores the caller's list itself, not a copy, so later changes to either side are visible
	// through both. Passing null leaves entries null, and the appending withEntries overloads then
	// throw NullPointerException.
	public void setEntries(List<DTOEsiaPassportDataEntry>																 entries)
	{
		this.entries = entries;
	}

	public DTOEsiaPassportHistoryEntry withId(String																			value)
	{
		setId(value);
		return this;
	}

	public DTOEsiaPassportHistoryEntry withRelevance(DTOEsiaRelevanceType												value)
	{
		setRelevance(value);
		return this;
	}

	public DTOEsiaPassportHistoryEntry withStatus(DTOEsiaStatusType													value)
	{
		setStatus(value);
		return this;
	}

	public DTOEsiaPassportHistoryEntry withFullName(DTOEsiaFullNameEntry								value)
	{
		setFullName(value);
		return this;
	}

	public DTOEsiaPassportHistoryEntry withBirthDate(String															value)
	{
		setBirthDate(value);
		return this;
	}

	// Appends each element of the varargs array in order. A null array is ignored, but null
	// elements inside it are added to the list as they are.
	public DTOEsiaPassportHistoryEntry withEntries(DTOEsiaPassportDataEntry...		values)
	{
		if(values != null)
		{
			for(DTOEsiaPassportDataEntry value : values)
			{
				getEntries().add(value);
			}
		}
		return this;
	}

	// Appends every element of a non-null collection to the current list. A null collection leaves
	// the list unchanged.
	public DTOEsiaPassportHistoryEntry withEntries(Collection<DTOEsiaPassportDataEntry>	values)
	{
		if(values != null)
		{
			getEntries().addAll(values);
		}
		return this;
	}

	// Java picks this overload for any argument whose static type is a List, so it replaces the
	// whole list, while a Set or other non-List collection goes to the appending overload. For
	// example, withEntries(List.of(a)) after withEntries(b) leaves only a.
	public DTOEsiaPassportHistoryEntry withEntries(List<DTOEsiaPassportDataEntry>		entries)
	{
		setEntries(entries);
		return this;
	}
}
