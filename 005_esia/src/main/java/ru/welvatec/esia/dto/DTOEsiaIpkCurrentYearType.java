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
 * Binds IpkCurrentYearType. Elements are written in propOrder order: the year, then the
 * coefficient, then the wrapped quarter list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IpkCurrentYearType", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = {
    "currentYear",
    "currentYearPensFactor",
    "quarterPeriods"
})
public class DTOEsiaIpkCurrentYearType implements Serializable {

    // Nullable and never checked against the calendar. It holds whatever year the source reported.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected Integer currentYear;
    // MoneyAdapter converts between the element text and BigDecimal. type = String.class names the
    // adapted form, and xs:decimal is the declared schema type.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", type = String.class)
    @XmlJavaTypeAdapter(MoneyAdapter.class)
    @XmlSchemaType(name = "decimal")
    protected BigDecimal currentYearPensFactor;
    // Written as a quarterPeriods wrapper with one quarterPeriod element per item. It starts
    // empty, so an empty wrapper is written unless the list is set to null.
    @XmlElementWrapper(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlElement(name = "quarterPeriod", namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected List<DTOEsiaQuarterPeriodType> quarterPeriods = new ArrayList<>();

    /**
     * Текущий год
     * 
     */
    public Integer getCurrentYear() {
        return currentYear;
    }

    /**
     * Sets the value of the currentYear property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setCurrentYear(Integer value) {
        this.currentYear = value;
    }

    /**
     * Количество пенсионных баллов за текущий год
     * 
     */
    public BigDecimal getCurrentYearPensFactor() {
        return currentYearPensFactor;
    }

    /**
     * Sets the value of the currentYearPensFactor property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setCurrentYearPensFactor(BigDecimal value) {
        this.currentYearPensFactor = value;
    }

    /**
     * Gets the value of the quarterPeriods property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DTOEsiaQuarterPeriodType }
     * 
     */
    public List<DTOEsiaQuarterPeriodType> getQuarterPeriods() {
        // Returns the list held by this object, so changes to it are marshalled.
        return quarterPeriods;
    }

    /**
     * Sets the value of the quarterPeriods property.
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DTOEsiaQuarterPeriodType }
     * 
     */
    public void setQuarterPeriods(List<DTOEsiaQuarterPeriodType> quarterPeriods) {
        // Adopts the caller's reference without copying, and null is accepted.
        this.quarterPeriods = quarterPeriods;
    }

    /**
     * Текущий год
     * 
     */
    public DTOEsiaIpkCurrentYearType withCurrentYear(Integer currentYear) {
        setCurrentYear(currentYear);
        return this;
    }

    /**
     * Количество пенсионных баллов за текущий год
     * 
     */
    public DTOEsiaIpkCurrentYearType withCurrentYearPensFactor(BigDecimal currentYearPensFactor) {
        setCurrentYearPensFactor(currentYearPensFactor);
        return this;
    }

    // Appends after existing items and ignores a null array. Null elements and duplicates are
    // kept.
    public DTOEsiaIpkCurrentYearType withQuarterPeriods(DTOEsiaQuarterPeriodType... values) {
        if (values!= null) {
            for (DTOEsiaQuarterPeriodType value: values) {
                getQuarterPeriods().add(value);
            }
        }
        return this;
    }

    // Appends. Only non-List collections reach this overload.
    public DTOEsiaIpkCurrentYearType withQuarterPeriods(Collection<DTOEsiaQuarterPeriodType> values) {
        if (values!= null) {
            getQuarterPeriods().addAll(values);
        }
        return this;
    }

    // Replaces the list. A List argument always chooses this overload over the appending ones.
    public DTOEsiaIpkCurrentYearType withQuarterPeriods(List<DTOEsiaQuarterPeriodType> quarterPeriods) {
        setQuarterPeriods(quarterPeriods);
        return this;
    }

}
