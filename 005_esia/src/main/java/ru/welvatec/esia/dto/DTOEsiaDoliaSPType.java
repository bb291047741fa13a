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
 * Field access with a fixed propOrder. The two amounts go through MoneyAdapter rather than JAXB's
 * default decimal handling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "doliaSPType", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = {
    "doliaOsnovanie",
    "dataDoliSP",
    "summaDoliSP",
    "summaDoliSPvPeriodRaboty"
})
public class DTOEsiaDoliaSPType
    implements Serializable
{

    // required = true only shapes the generated schema. Without schema validation, JAXB still
    // unmarshals a document lacking this element and leaves the field null.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", required = true)
    protected String doliaOsnovanie;
    // dataDoliSP is a raw string and is not parsed as a date here.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", required = true)
    protected String dataDoliSP;
    // type = String.class tells JAXB that MoneyAdapter's XML-side type is String. Text is
    // converted to BigDecimal on read and back on write by that adapter. The decimal schema type
    // only affects the generated schema.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", required = true, type = String.class)
    @XmlJavaTypeAdapter(MoneyAdapter.class)
    @XmlSchemaType(name = "decimal")
    protected BigDecimal summaDoliSP;
    // Optional, unlike summaDoliSP, so this may be null after unmarshalling.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", type = String.class)
    @XmlJavaTypeAdapter(MoneyAdapter.class)
    @XmlSchemaType(name = "decimal")
    protected BigDecimal summaDoliSPvPeriodRaboty;

    /**
     * Получает значение свойства doliaOsnovanie.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getDoliaOsnovanie() {
        return doliaOsnovanie;
    }

    /**
     * Задаёт значение свойства doliaOsnovanie.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setDoliaOsnovanie(String value) {
        this.doliaOsnovanie = value;
    }

    /**
     * Получает значение свойства dataDoliSP.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getDataDoliSP() {
        return dataDoliSP;
    }

    /**
     * Задаёт значение свойства dataDoliSP.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setDataDoliSP(String value) {
        this.dataDoliSP = value;
    }

    /**
     * Получает значение свойства summaDoliSP.
     *
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *
     */
    public BigDecimal getSummaDoliSP() {
        return summaDoliSP;
    }

    /**
     * Задаёт значение свойства summaDoliSP.
     *
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *
     */
    public void setSummaDoliSP(BigDecimal value) {
        this.summaDoliSP = value;
    }

    /**
     * Получает значение свойства summaDoliSPvPeriodRaboty.
     *
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *
     */
    public BigDecimal getSummaDoliSPvPeriodRaboty() {
        return summaDoliSPvPeriodRaboty;
    }

    /**
     * Задаёт значение свойства summaDoliSPvPeriodRaboty.
     *
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *
     */
    public void setSummaDoliSPvPeriodRaboty(BigDecimal value) {
        this.summaDoliSPvPeriodRaboty = value;
    }

    public DTOEsiaDoliaSPType withDoliaOsnovanie(String value) {
        setDoliaOsnovanie(value);
        return this;
    }

    public DTOEsiaDoliaSPType withDataDoliSP(String value) {
        setDataDoliSP(value);
        return this;
    }

    // Stores the BigDecimal reference as given and returns this for chaining.
    public DTOEsiaDoliaSPType withSummaDoliSP(BigDecimal value) {
        setSummaDoliSP(value);
        return this;
    }

    public DTOEsiaDoliaSPType withSummaDoliSPvPeriodRaboty(BigDecimal value) {
        setSummaDoliSPvPeriodRaboty(value);
        return this;
    }

}
