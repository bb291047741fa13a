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
 * Bound by field access: JAXB reads and writes the fields directly and never calls the accessors
 * below. Each propOrder entry must match a field name, so renaming a field without updating
 * propOrder makes JAXB context creation fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IpkSince2015Type", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = {"year","pensFactor","detailPeriods"})
public class DTOEsiaIpkSince2015Type implements Serializable {


    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected Integer year;
    // The value is passed through MoneyAdapter as a String. The schema declares it as decimal. A
    // null value leaves the element out.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", type = String.class)
    @XmlJavaTypeAdapter(MoneyAdapter.class)
    @XmlSchemaType(name = "decimal")
    protected BigDecimal pensFactor;
    // The items are written inside a detailPeriods wrapper element, each one as detailPeriod.
    @XmlElementWrapper(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlElement(name = "detailPeriod", namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected List<DTOEsiaDetailPeriodType> detailPeriods = new ArrayList<>();

    /**
     * Gets the value of the year property.
     *
     * @return possible object is
     *     {@link Integer }
     *
     */
    public Integer getYear() {
        return year;
    }

    /**
     * Sets the value of the year property.
     *
     * @param value
     *     allowed object is
     *     {@link Integer }
     *
     */
    public void setYear(Integer value) {
        this.year = value;
    }

    /**
     * Gets the value of the pensFactor property.
     *
     * @return possible object is
     *     {@link BigDecimal }
     *
     */
    public BigDecimal getPensFactor() {
        return pensFactor;
    }

    /**
     * Sets the value of the pensFactor property.
     *
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *
     */
    public void setPensFactor(BigDecimal value) {
        this.pensFactor = value;
    }

    /**
     * Gets the value of the detailPeriods property.
     *
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     *
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDetailPeriods().add(newItem);
     * </pre>
     *
     *
     * Objects of the following type(s) are allowed in the list
     * {@link DTOEsiaDetailPeriodType }
     *
     *
     */
    public List<DTOEsiaDetailPeriodType> getDetailPeriods() {
        return detailPeriods;
    }

    // This stores the caller's list itself, not a copy. After a null is passed here, the appending
    // withDetailPeriods overloads throw NullPointerException until a list is set again.
    public void setDetailPeriods(List<DTOEsiaDetailPeriodType> detailPeriods) {
        this.detailPeriods = detailPeriods;
    }

    public DTOEsiaIpkSince2015Type withYear(Integer value) {
        setYear(value);
        return this;
    }

    public DTOEsiaIpkSince2015Type withPensFactor(BigDecimal value) {
        setPensFactor(value);
        return this;
    }

    // A null array adds nothing. Null elements inside the array are added as they are.
    public DTOEsiaIpkSince2015Type withDetailPeriods(DTOEsiaDetailPeriodType... values) {
        if (values!= null) {
            for (DTOEsiaDetailPeriodType value: values) {
                getDetailPeriods().add(value);
            }
        }
        return this;
    }

    // This appends, while the List overload replaces the list. Overload choice follows the static
    // type, so a List argument replaces and any other Collection appends.
    public DTOEsiaIpkSince2015Type withDetailPeriods(Collection<DTOEsiaDetailPeriodType> values) {
        if (values!= null) {
            getDetailPeriods().addAll(values);
        }
        return this;
    }

    public DTOEsiaIpkSince2015Type withDetailPeriods(List<DTOEsiaDetailPeriodType> detailPeriods) {
        setDetailPeriods(detailPeriods);
        return this;
    }

}
