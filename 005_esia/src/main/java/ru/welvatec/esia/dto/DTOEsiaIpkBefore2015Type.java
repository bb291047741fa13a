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
 * Binds IpkBefore2015Type. Service length is split into years, months and days, each nullable and
 * independent, and none is normalised into the others.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IpkBefore2015Type", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = {
    "pensFactorBefore2015",
    "servLenYearsBefore2015",
    "servLenMonthsBefore2015",
    "servLenDaysBefore2015"
})
public class DTOEsiaIpkBefore2015Type implements Serializable {

    // type = String.class tells JAXB that the adapted form is a String, and MoneyAdapter converts
    // between that element text and BigDecimal. xs:decimal is only what the generated schema
    // declares. Changing the field type requires an adapter for the new type.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", type = String.class)
    @XmlJavaTypeAdapter(MoneyAdapter.class)
    @XmlSchemaType(name = "decimal")
    protected BigDecimal pensFactorBefore2015;
    // Each Integer is nullable, and null omits its element.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected Integer servLenYearsBefore2015;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected Integer servLenMonthsBefore2015;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected Integer servLenDaysBefore2015;

    /**
     * Количество пенсионных коэффициентов за периоды работы по состоянию на 31.12.2014, ИПК
     * 
     */
    public BigDecimal getPensFactorBefore2015() {
        // BigDecimal.equals also compares scale, so 1.50 and 1.5 are not equal. Use compareTo when
        // comparing coefficients.
        return pensFactorBefore2015;
    }

    /**
     * Sets the value of the pensFactorBefore2015 property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setPensFactorBefore2015(BigDecimal value) {
        this.pensFactorBefore2015 = value;
    }

    /**
     * Страховой стаж, федеральная часть, в годах
     * 
     */
    public Integer getServLenYearsBefore2015() {
        return servLenYearsBefore2015;
    }

    /**
     * Sets the value of the servLenYearsBefore2015 property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setServLenYearsBefore2015(Integer value) {
        this.servLenYearsBefore2015 = value;
    }

    /**
     * Страховой стаж, федеральная часть, месяцы
     * 
     */
    public Integer getServLenMonthsBefore2015() {
        return servLenMonthsBefore2015;
    }

    /**
     * Sets the value of the servLenMonthsBefore2015 property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setServLenMonthsBefore2015(Integer value) {
        this.servLenMonthsBefore2015 = value;
    }

    /**
     * Страховой стаж, федеральная часть, в днях
     * 
     */
    public Integer getServLenDaysBefore2015() {
        return servLenDaysBefore2015;
    }

    /**
     * Sets the value of the servLenDaysBefore2015 property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setServLenDaysBefore2015(Integer value) {
        this.servLenDaysBefore2015 = value;
    }

    /**
     * Количество пенсионных коэффициентов за периоды работы по состоянию на 31.12.2014, ИПК
     * 
     */
    public DTOEsiaIpkBefore2015Type withPensFactorBefore2015(BigDecimal pensFactorBefore2015) {
        setPensFactorBefore2015(pensFactorBefore2015);
        return this;
    }

    /**
     * Страховой стаж, федеральная часть, в годах
     * 
     */
    public DTOEsiaIpkBefore2015Type withServLenYearsBefore2015(Integer servLenYearsBefore2015) {
        setServLenYearsBefore2015(servLenYearsBefore2015);
        return this;
    }

    /**
     * Страховой стаж, федеральная часть, месяцы
     * 
     */
    public DTOEsiaIpkBefore2015Type withServLenMonthsBefore2015(Integer servLenMonthsBefore2015) {
        setServLenMonthsBefore2015(servLenMonthsBefore2015);
        return this;
    }

    /**
     * Страховой стаж, федеральная часть, в днях
     * 
     */
    public DTOEsiaIpkBefore2015Type withServLenDaysBefore2015(Integer servLenDaysBefore2015) {
        setServLenDaysBefore2015(servLenDaysBefore2015);
        return this;
    }

}
