/*
 * Holds a summa amount and a list of DTOEsiaUchtennaiaSummaEntry items as a JAXB-bound XML type in
 * the esia namespace. JAXB reads and writes the fields directly, so the getters, setters and
 * chaining with-methods serve Java callers only. The list starts as an empty ArrayList and is
 * shared by reference with any caller that sets it or gets it.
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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name="pensiaVPeriodRaboty", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = {"summa", "uchtennaiaSummaList"})
public class DTOEsiaPensiaVPeriodRaboty implements Serializable
{

	// MoneyAdapter converts between this BigDecimal and the String text written in the element,
	// and the schema type is declared as decimal; a null summa is left out of the output.
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", type = String.class)
    @XmlJavaTypeAdapter(MoneyAdapter.class)
	@XmlSchemaType(name = "decimal")
    protected BigDecimal summa;

	// Marshalled as a wrapper element uchtennaiaSummaList holding one uchtennaiaSumma child per
	// item; a null list drops the wrapper, while an empty list writes an empty one.
	@XmlElementWrapper(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	@XmlElement(name="uchtennaiaSumma", namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected List<DTOEsiaUchtennaiaSummaEntry> uchtennaiaSummaList = new ArrayList<>();

	public BigDecimal getSumma()
	{
	    return summa;
	}

	public void setSumma(BigDecimal value)
	{
	    this.summa = value;
	}

    // Returns the live list, so items added through it are marshalled with this object.
    public List<DTOEsiaUchtennaiaSummaEntry> getUchtennaiaSummaList() {
        return this.uchtennaiaSummaList;
    }

    // Stores the given list itself, not a copy; after a null here the appending with-methods throw
    // NullPointerException.
    public void setUchtennaiaSummaList(List<DTOEsiaUchtennaiaSummaEntry> uchtennaiaSummaList) {
        this.uchtennaiaSummaList = uchtennaiaSummaList;
    }

    public DTOEsiaPensiaVPeriodRaboty withSumma(BigDecimal value) {
        setSumma(value);
        return this;
    }

    // Appends to the current list: on an empty list, calling with (a) and then with (b) gives [a,
    // b]; a null array adds nothing, but null elements are added.
    public DTOEsiaPensiaVPeriodRaboty withUchtennaiaSummaList(DTOEsiaUchtennaiaSummaEntry... values) {
        if (values!= null) {
            for (DTOEsiaUchtennaiaSummaEntry value: values) {
                getUchtennaiaSummaList().add(value);
            }
        }
        return this;
    }

    // Appends all values in the collection's iteration order; a null collection is ignored.
    public DTOEsiaPensiaVPeriodRaboty withUchtennaiaSummaList(Collection<DTOEsiaUchtennaiaSummaEntry> values) {
        if (values!= null) {
            getUchtennaiaSummaList().addAll(values);
        }
        return this;
    }

    // Replaces the list instead of appending. A List argument resolves to this overload, so
    // existing items are discarded, while a Set goes to the Collection overload and appends.
    public DTOEsiaPensiaVPeriodRaboty withUchtennaiaSummaList(List<DTOEsiaUchtennaiaSummaEntry> uchtennaiaSummaList) {
        setUchtennaiaSummaList(uchtennaiaSummaList);
        return this;
    }
}
