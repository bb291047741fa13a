/*
 * Carries one pension reference record as a JAXB-bound XML type. It holds record metadata
 * (relevance, status, dates, document number, divName), the person's name, gender and birth
 * details, and nested DTOs for pension parts, other payments, periods, shares and deductions. JAXB
 * reads and writes the fields directly and emits them in propOrder order, whatever their
 * declaration order. Every single-valued field has a getter, a setter and a chaining with-method,
 * and the one list field also has appending overloads. Date-like values are kept as raw Strings
 * with no parsing or format check.
 */
package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElementWrapper;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ru.welvatec.esia.adapters.MoneyAdapter;

/**
 * propOrder fixes the element order in the XML, so a new mapped field must be added here too; JAXB
 * refuses a class whose propOrder omits a mapped property.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="pensionReferenceEntry", namespace = "urn:welvatec-ru:pbdto:esia.v1.0",
propOrder = {
    "relevance",
    "status",
    "updatedOnDate",
    "divName",
    "numDoc",
    "dateDoc",
    "dataAktualnosti",
    "firstName",
    "lastName",
    "middleName",
    "gender",
    "birthDate",
    "birthPlace",
    "insPension",
    "fixToPension",
    "sokhranennyiRazmer",
    "inyeVyplaty",
    "stazhevyePeriody",
    "stazhevyePeriodyKormiltsa",
    "doliaSP",
    "uderzhaniia"
})
public class DTOEsiaPensionReferenceEntry
    implements Serializable
{

	// The schema type is declared as xs:string, so in a generated schema this value appears as
	// plain text rather than as a named type.
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	@XmlSchemaType(name="string")
    protected DTOEsiaRelevanceType relevance;

	// Declared as xs:string in the schema, the same way as relevance.
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0") @XmlSchemaType(name="string")
    protected DTOEsiaStatusType status;

	// Kept as an unparsed String, like the other date fields below, so the producer and consumer
	// must agree on the format.
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String updatedOnDate;

	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String divName;

	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String numDoc;

	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String dateDoc;

	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String dataAktualnosti;

	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String firstName;

	@XmlElement(namespace="urn:welvatec-ru:pbdto:esia.v1.0")
    protected String lastName;

	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String middleName;

	// Also declared as xs:string in the schema.
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	@XmlSchemaType(name="string")
    protected DTOEsiaGenderType gender;

	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String birthDate;

	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String birthPlace;

	// Each nested DTO below is marshalled as a child element through its own XmlType mapping, and
	// a null one is omitted.
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected DTOEsiaInsPensionEntry insPension;

	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected DTOEsiaFixToPension fixToPension;

	// MoneyAdapter converts between this BigDecimal and the String element text, with decimal as
	// the schema type; null is left out of the output.
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", type = String.class)
    @XmlJavaTypeAdapter(MoneyAdapter.class)
	@XmlSchemaType(name = "decimal")
    protected BigDecimal sokhranennyiRazmer;

	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected DTOEsiaInyeVyplatyType inyeVyplaty;

	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected DTOEsiaStazhevyePeriodyType stazhevyePeriody;

	// Wrapped in a stazhevyePeriodyKormiltsa element with one stazhevyePeriodKormiltsa child per
	// item. A null list drops the wrapper, while an empty list writes an empty one.
	@XmlElementWrapper(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	@XmlElement(name="stazhevyePeriodKormiltsa", namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	protected List<DTOEsiaStazhevyePeriodyKormiltsaType> stazhevyePeriodyKormiltsa = new ArrayList<>();

	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected DTOEsiaDoliaSPType doliaSP;

	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected DTOEsiaUderzhaniiaType uderzhaniia;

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

	public String getUpdatedOnDate()
	{
	    return updatedOnDate;
	}

	public void setUpdatedOnDate(String value)
	{
	    this.updatedOnDate = value;
	}

	public String getDivName()
	{
	    return divName;
	}

	public void setDivName(String value)
	{
	    this.divName = value;
	}

	public String getNumDoc()
	{
	    return numDoc;
	}

	public void setNumDoc(String value)
	{
	    this.numDoc = value;
	}

	public String getDateDoc()
	{
	    return dateDoc;
	}

	public void setDateDoc(String value)
	{
	    this.dateDoc = value;
	}

	public String getDataAktualnosti()
	{
	    return dataAktualnosti;
	}

	public void setDataAktualnosti(String value)
	{
	    this.dataAktualnosti = value;
	}

	public String getFirstName()
	{
	    return firstName;
	}

	public void setFirstName(String value)
	{
	    this.firstName = value;
	}

	public String getLastName()
	{
	    return lastName;
	}

	public void setLastName(String value)
	{
	    this.lastName = value;
	}

	public String getMiddleName()
	{
	    return middleName;
	}

	public void setMiddleName(String value)
	{
	    this.middleName = value;
	}

	public DTOEsiaGenderType getGender()
	{
	    return gender;
	}

	public void setGender(DTOEsiaGenderType value)
	{
	    this.gender = value;
	}

	public String getBirthDate()
	{
	    return birthDate;
	}

	public void setBirthDate(String value)
	{
	    this.birthDate = value;
	}

	public String getBirthPlace()
	{
	    return birthPlace;
	}

	public void setBirthPlace(String value)
	{
	    this.birthPlace = value;
	}

	public DTOEsiaInsPensionEntry getInsPension()
	{
	    return insPension;
	}

	public void setInsPension(DTOEsiaInsPensionEntry value)
	{
	    this.insPension = value;
	}

	public DTOEsiaFixToPension getFixToPension()
	{
	    return fixToPension;
	}

	public void setFixToPension(DTOEsiaFixToPension value)
	{
	    this.fixToPension = value;
	}

	public BigDecimal getSokhranennyiRazmer()
	{
	    return sokhranennyiRazmer;
	}

	public void setSokhranennyiRazmer(BigDecimal value)
	{
	    this.sokhranennyiRazmer = value;
	}

	public DTOEsiaInyeVyplatyType getInyeVyplaty()
	{
	    return inyeVyplaty;
	}

	public void setInyeVyplaty(DTOEsiaInyeVyplatyType value)
	{
	    this.inyeVyplaty = value;
	}

	public DTOEsiaStazhevyePeriodyType getStazhevyePeriody()
	{
	    return stazhevyePeriody;
	}

	public void setStazhevyePeriody(DTOEsiaStazhevyePeriodyType value)
	{
	    this.stazhevyePeriody = value;
	}

	public DTOEsiaDoliaSPType getDoliaSP()
	{
	    return doliaSP;
	}

	public void setDoliaSP(DTOEsiaDoliaSPType value)
	{
	    this.doliaSP = value;
	}

	public DTOEsiaUderzhaniiaType getUderzhaniia()
	{
	    return uderzhaniia;
	}

	public void setUderzhaniia(DTOEsiaUderzhaniiaType value)
	{
	    this.uderzhaniia = value;
	}

	// Returns the live list, so items added or removed through it change what gets marshalled.
	public List<DTOEsiaStazhevyePeriodyKormiltsaType> getStazhevyePeriodyKormiltsa() {
		return this.stazhevyePeriodyKormiltsa;
	}

    // Stores the reference as given, with no copy. After null, the appending with-methods throw
    // NullPointerException, and after an unmodifiable list they throw
    // UnsupportedOperationException.
    public void setStazhevyePeriodyKormiltsa(List<DTOEsiaStazhevyePeriodyKormiltsaType> stazhevyePeriodyKormiltsa)
    {
        this.stazhevyePeriodyKormiltsa = stazhevyePeriodyKormiltsa;
    }

    // Each with-method delegates to its setter and returns this, so a whole record can be built in
    // one chained expression starting from new DTOEsiaPensionReferenceEntry().
    public DTOEsiaPensionReferenceEntry withRelevance(DTOEsiaRelevanceType value) {
        setRelevance(value);
        return this;
    }

    public DTOEsiaPensionReferenceEntry withStatus(DTOEsiaStatusType value) {
        setStatus(value);
        return this;
    }

    public DTOEsiaPensionReferenceEntry withUpdatedOnDate(String value) {
        setUpdatedOnDate(value);
        return this;
    }

    public DTOEsiaPensionReferenceEntry withDivName(String value) {
        setDivName(value);
        return this;
    }

    public DTOEsiaPensionReferenceEntry withNumDoc(String value) {
        setNumDoc(value);
        return this;
    }

    public DTOEsiaPensionReferenceEntry withDateDoc(String value) {
        setDateDoc(value);
        return this;
    }

    public DTOEsiaPensionReferenceEntry withDataAktualnosti(String value) {
        setDataAktualnosti(value);
        return this;
    }

    public DTOEsiaPensionReferenceEntry withFirstName(String value) {
        setFirstName(value);
        return this;
    }

    public DTOEsiaPensionReferenceEntry withLastName(String value) {
        setLastName(value);
        return this;
    }

    public DTOEsiaPensionReferenceEntry withMiddleName(String value) {
        setMiddleName(value);
        return this;
    }

    public DTOEsiaPensionReferenceEntry withGender(DTOEsiaGenderType value) {
        setGender(value);
        return this;
    }

    public DTOEsiaPensionReferenceEntry withBirthDate(String value) {
        setBirthDate(value);
        return this;
    }

    public DTOEsiaPensionReferenceEntry withBirthPlace(String value) {
        setBirthPlace(value);
        return this;
    }

    public DTOEsiaPensionReferenceEntry withInsPension(DTOEsiaInsPensionEntry value) {
        setInsPension(value);
        return this;
    }

    public DTOEsiaPensionReferenceEntry withFixToPension(DTOEsiaFixToPension value) {
        setFixToPension(value);
        return this;
    }

    // Goes through setSokhranennyiRazmer, so the MoneyAdapter conversion applies only at
    // marshalling time, not here.
    public DTOEsiaPensionReferenceEntry withSokhranennyiRazmer(BigDecimal value) {
        setSokhranennyiRazmer(value);
        return this;
    }

    public DTOEsiaPensionReferenceEntry withInyeVyplaty(DTOEsiaInyeVyplatyType value) {
        setInyeVyplaty(value);
        return this;
    }

    public DTOEsiaPensionReferenceEntry withStazhevyePeriody(DTOEsiaStazhevyePeriodyType value) {
        setStazhevyePeriody(value);
        return this;
    }

    public DTOEsiaPensionReferenceEntry withDoliaSP(DTOEsiaDoliaSPType value) {
        setDoliaSP(value);
        return this;
    }

    public DTOEsiaPensionReferenceEntry withUderzhaniia(DTOEsiaUderzhaniiaType value) {
        setUderzhaniia(value);
        return this;
    }

    // Appends in argument order to the existing list: on a list holding [p], passing (q, r) gives
    // [p, q, r]. A null array adds nothing, but null elements are added.
    public DTOEsiaPensionReferenceEntry withStazhevyePeriodyKormiltsa(DTOEsiaStazhevyePeriodyKormiltsaType... values) {
        if (values!= null) {
            for (DTOEsiaStazhevyePeriodyKormiltsaType value: values) {
                getStazhevyePeriodyKormiltsa().add(value);
            }
        }
        return this;
    }

    // Appends all values in the collection's iteration order; a null collection is ignored.
    public DTOEsiaPensionReferenceEntry withStazhevyePeriodyKormiltsa(Collection<DTOEsiaStazhevyePeriodyKormiltsaType> values) {
        if (values!= null) {
        	getStazhevyePeriodyKormiltsa().addAll(values);
        }
        return this;
    }

    // Replaces the list reference instead of appending. A List argument resolves to this overload
    // rather than the Collection one, so it discards prior items.
    public DTOEsiaPensionReferenceEntry withStazhevyePeriodyKormiltsa(List<DTOEsiaStazhevyePeriodyKormiltsaType> stazhevyePeriodyKormiltsa) {
        setStazhevyePeriodyKormiltsa(stazhevyePeriodyKormiltsa);
        return this;
    }
}
