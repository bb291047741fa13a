/*
 * JAXB bean with two string elements, entNumber and entNam, and two money elements, paymentsSum
 * and accPayment, written in that propOrder. Both money fields pass through MoneyAdapter, so on
 * reading they get two decimal places with HALF_UP rounding, and a comma is accepted as the
 * decimal mark. Each with-method delegates to its setter and returns this for chaining.
 */
package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.io.Serializable;
import java.math.BigDecimal;

import ru.welvatec.esia.adapters.MoneyAdapter;

/**
 * Сведения о работодателе
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DetailEmployerType", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = {
    "entNumber",
    "entNam",
    "paymentsSum",
    "accPayment"
})
public class DTOEsiaDetailEmployerType implements Serializable {
    
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String entNumber;
    
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String entNam;
    
    // Example: the text "1500,005" becomes 1500.01, which is marshalled back as "1500.01". An
    // empty element yields null, and non-numeric text throws RuntimeException.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", type = String.class)
    @XmlJavaTypeAdapter(MoneyAdapter.class)
    @XmlSchemaType(name = "decimal")
    protected BigDecimal paymentsSum;
    
    // Uses the same conversion as paymentsSum. A value set in code keeps its own scale, because
    // MoneyAdapter rescales only when reading, so 10 is written as "10".
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", type = String.class)
    @XmlJavaTypeAdapter(MoneyAdapter.class)
    @XmlSchemaType(name = "decimal")
    protected BigDecimal accPayment;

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
    
    public DTOEsiaDetailEmployerType withEntNumber(String value) {
        setEntNumber(value);
        return this;
    }

    public DTOEsiaDetailEmployerType withEntNam(String value) {
        setEntNam(value);
        return this;
    }

    public DTOEsiaDetailEmployerType withPaymentsSum(BigDecimal value) {
        setPaymentsSum(value);
        return this;
    }

    public DTOEsiaDetailEmployerType withAccPayment(BigDecimal value) {
        setAccPayment(value);
        return this;
    }
    
}
