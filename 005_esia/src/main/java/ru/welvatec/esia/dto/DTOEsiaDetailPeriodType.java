/*
 * JAXB bean that holds text, money, a wrapped integer list and three optional integers, marshalled
 * in the order given by propOrder. beg and end are plain strings, so no date parsing or range
 * check happens here. The two money fields go through MoneyAdapter, and the quarters list is
 * written inside a wrapper element. The with-methods chain: the Integer varargs and Collection
 * overloads of withQuarters append, while the List overload swaps in the given list.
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
 * Сведения о периоде работы
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DetailPeriodType", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = {
    "entNumber",
    "entNam",
    "beg",
    "end",
    "quarters",
    "paymentsSum",
    "accPayment",
    "servLenYears",
    "servLenMonths",
    "servLenDays"
})
public class DTOEsiaDetailPeriodType implements Serializable {
    
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String entNumber;
    
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String entNam;
    
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String beg;
    
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String end;
    
    // Marshalled as a quarters wrapper with one quarter element per item, so [1, 2] gives two
    // quarter children; an empty list still produces an empty wrapper.
    @XmlElementWrapper(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlElement(name = "quarter", type = Integer.class, namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected List<Integer> quarters = new ArrayList<>();
    
    // Read through MoneyAdapter, so "250,4" becomes 250.40; on output toPlainString prints the
    // stored scale, so it stays "250.40".
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", type = String.class)
    @XmlJavaTypeAdapter(MoneyAdapter.class)
    @XmlSchemaType(name = "decimal")
    protected BigDecimal paymentsSum;
    
    // Follows the same adapter rules as paymentsSum: empty text gives null, and non-numeric text
    // throws RuntimeException.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", type = String.class)
    @XmlJavaTypeAdapter(MoneyAdapter.class)
    @XmlSchemaType(name = "decimal")
    protected BigDecimal accPayment;
    
    // Uses the Integer wrapper so an absent element stays null rather than 0. The three servLen
    // fields are stored as given, with no carrying between them, so 14 months stays 14.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected Integer servLenYears;
    
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected Integer servLenMonths;
    
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected Integer servLenDays;

    public String getEntNumber() {
        return entNumber;
    }

    public void setEntNumber(String value) {
        this.entNumber = value;
    }

    public String getEntNam() {
        return entNam;
    }

    public void setEntNam(String value) {
        this.entNam = value;
    }

    public String getBeg() {
        return beg;
    }

    public void setBeg(String value) {
        this.beg = value;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String value) {
        this.end = value;
    }

    public BigDecimal getPaymentsSum() {
        return paymentsSum;
    }

    public void setPaymentsSum(BigDecimal value) {
        this.paymentsSum = value;
    }

    public BigDecimal getAccPayment() {
        return accPayment;
    }

    public void setAccPayment(BigDecimal value) {
        this.accPayment = value;
    }

    public Integer getServLenYears() {
        return servLenYears;
    }

    public void setServLenYears(Integer value) {
        this.servLenYears = value;
    }

    public Integer getServLenMonths() {
        return servLenMonths;
    }

    public void setServLenMonths(Integer value) {
        this.servLenMonths = value;
    }

    public Integer getServLenDays() {
        return servLenDays;
    }

    public void setServLenDays(Integer value) {
        this.servLenDays = value;
    }

    public List<Integer> getQuarters() {
        return quarters;
    }

    // Stores the given list by reference, so the caller and this object share later changes; the
    // appending overloads need a non-null list here.
    public void setQuarters(List<Integer> quarters) {
        this.quarters = quarters;
    }
    
    public DTOEsiaDetailPeriodType withEntNumber(String value) {
        setEntNumber(value);
        return this;
    }

    public DTOEsiaDetailPeriodType withEntNam(String value) {
        setEntNam(value);
        return this;
    }

    public DTOEsiaDetailPeriodType withBeg(String value) {
        setBeg(value);
        return this;
    }

    public DTOEsiaDetailPeriodType withEnd(String value) {
        setEnd(value);
        return this;
    }

    public DTOEsiaDetailPeriodType withPaymentsSum(BigDecimal value) {
        setPaymentsSum(value);
        return this;
    }

    public DTOEsiaDetailPeriodType withAccPayment(BigDecimal value) {
        setAccPayment(value);
        return this;
    }

    public DTOEsiaDetailPeriodType withServLenYears(Integer value) {
        setServLenYears(value);
        return this;
    }

    public DTOEsiaDetailPeriodType withServLenMonths(Integer value) {
        setServLenMonths(value);
        return this;
    }

    public DTOEsiaDetailPeriodType withServLenDays(Integer value) {
        setServLenDays(value);
        return this;
    }

    // Adds each argument in order, including nulls; a null array itself is ignored, so
    // withQuarters((Integer[]) null) leaves the list unchanged.
    public DTOEsiaDetailPeriodType withQuarters(Integer... values) {
        if (values!= null) {
            for (Integer value: values) {
                getQuarters().add(value);
            }
        }
        return this;
    }

    // Appends every element in the collection's iteration order; for example, a Set of {3, 4} adds
    // two entries after any already present.
    public DTOEsiaDetailPeriodType withQuarters(Collection<Integer> values) {
        if (values!= null) {
            getQuarters().addAll(values);
        }
        return this;
    }

    // Overload resolution picks this method for any List argument, so withQuarters(List.of(1))
    // replaces the current list instead of appending to it, and later appends then go into the
    // list that was passed.
    public DTOEsiaDetailPeriodType withQuarters(List<Integer> quarters) {
        setQuarters(quarters);
        return this;
    }
}
