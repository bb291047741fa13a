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
 * <p>Java class for uderzhanieType complex type.
 * <p>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;complexType name="uderzhanieType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{urn:welvatec-ru:pbdto:esia.v1.0}uderzhanieOsnovanie"/>
 *         &lt;element ref="{urn:welvatec-ru:pbdto:esia.v1.0}vzyskatel" minOccurs="0"/>
 *         &lt;element ref="{urn:welvatec-ru:pbdto:esia.v1.0}summaKVzyskaniiu" minOccurs="0"/>
 *         &lt;element ref="{urn:welvatec-ru:pbdto:esia.v1.0}dolia" minOccurs="0"/>
 *         &lt;element ref="{urn:welvatec-ru:pbdto:esia.v1.0}tverdyiRazmer" minOccurs="0"/>
 *         &lt;element ref="{urn:welvatec-ru:pbdto:esia.v1.0}uderzhano" minOccurs="0"/>
 *         &lt;element ref="{urn:welvatec-ru:pbdto:esia.v1.0}vsegoUderzhano" minOccurs="0"/>
 *         &lt;element ref="{urn:welvatec-ru:pbdto:esia.v1.0}ostatok" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "uderzhanieType",
        namespace = "urn:welvatec-ru:pbdto:esia.v1.0",
        propOrder = {
                "uderzhanieOsnovanie",
                "vzyskatel",
                "summaKVzyskaniiu",
                "dolia",
                "tverdyiRazmer",
                "uderzhano",
                "vsegoUderzhano",
                "ostatok"
        })
public class DTOEsiaUderzhanieType implements Serializable {

    // Required in the schema, but nothing here enforces it. A null value is omitted on output, not
    // reported.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", required = true)
    protected String uderzhanieOsnovanie;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String vzyskatel;
    // The money fields hold BigDecimal in Java but are bound as String text through MoneyAdapter.
    // How the number is formatted and parsed lives in that adapter, so a change of scale or
    // rounding belongs there, not here. The value kept in this field is exactly what the setter
    // received.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", type = String.class)
    @XmlJavaTypeAdapter(MoneyAdapter.class)
    @XmlSchemaType(name = "decimal")
    protected BigDecimal summaKVzyskaniiu;
    // dolia goes through the same MoneyAdapter as the other amounts, so it is written and read
    // with the same text format.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", type = String.class)
    @XmlJavaTypeAdapter(MoneyAdapter.class)
    @XmlSchemaType(name = "decimal")
    protected BigDecimal dolia;
    // Same adapter binding as summaKVzyskaniiu; null means no tverdyiRazmer element.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", type = String.class)
    @XmlJavaTypeAdapter(MoneyAdapter.class)
    @XmlSchemaType(name = "decimal")
    protected BigDecimal tverdyiRazmer;
    // The only nested complex field in this type. It is not adapted and is marshalled as its own
    // uderzhanoType element, placed between tverdyiRazmer and vsegoUderzhano as propOrder
    // requires.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected DTOEsiaUderzhanoType uderzhano;
    // Money value bound through MoneyAdapter. Nothing here checks it against uderzhano or ostatok;
    // each field is set on its own.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", type = String.class)
    @XmlJavaTypeAdapter(MoneyAdapter.class)
    @XmlSchemaType(name = "decimal")
    protected BigDecimal vsegoUderzhano;
    // Same adapter binding as the other amounts; null leaves ostatok out of the output.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", type = String.class)
    @XmlJavaTypeAdapter(MoneyAdapter.class)
    @XmlSchemaType(name = "decimal")
    protected BigDecimal ostatok;

    /**
     * Gets the value of the uderzhanieOsnovanie property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getUderzhanieOsnovanie() {
        return uderzhanieOsnovanie;
    }

    /**
     * Sets the value of the uderzhanieOsnovanie property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setUderzhanieOsnovanie(String value) {
        this.uderzhanieOsnovanie = value;
    }

    /**
     * Gets the value of the vzyskatel property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getVzyskatel() {
        return vzyskatel;
    }

    /**
     * Sets the value of the vzyskatel property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setVzyskatel(String value) {
        this.vzyskatel = value;
    }

    /**
     * Gets the value of the summaKVzyskaniiu property.
     *
     * @return possible object is
     * {@link BigDecimal }
     */
    public BigDecimal getSummaKVzyskaniiu() {
        return summaKVzyskaniiu;
    }

    /**
     * Sets the value of the summaKVzyskaniiu property.
     *
     * @param value allowed object is
     *              {@link BigDecimal }
     */
    public void setSummaKVzyskaniiu(BigDecimal value) {
        this.summaKVzyskaniiu = value;
    }

    /**
     * Gets the value of the dolia property.
     *
     * @return possible object is
     * {@link BigDecimal }
     */
    public BigDecimal getDolia() {
        return dolia;
    }

    /**
     * Sets the value of the dolia property.
     *
     * @param value allowed object is
     *              {@link BigDecimal }
     */
    public void setDolia(BigDecimal value) {
        this.dolia = value;
    }

    /**
     * Gets the value of the tverdyiRazmer property.
     *
     * @return possible object is
     * {@link BigDecimal }
     */
    public BigDecimal getTverdyiRazmer() {
        return tverdyiRazmer;
    }

    /**
     * Sets the value of the tverdyiRazmer property.
     *
     * @param value allowed object is
     *              {@link BigDecimal }
     */
    public void setTverdyiRazmer(BigDecimal value) {
        this.tverdyiRazmer = value;
    }

    /**
     * Gets the value of the uderzhano property.
     *
     * @return possible object is
     * {@link DTOEsiaUderzhanoType }
     */
    public DTOEsiaUderzhanoType getUderzhano() {
        return uderzhano;
    }

    /**
     * Sets the value of the uderzhano property.
     *
     * @param value allowed object is
     *              {@link DTOEsiaUderzhanoType }
     */
    public void setUderzhano(DTOEsiaUderzhanoType value) {
        this.uderzhano = value;
    }

    /**
     * Gets the value of the vsegoUderzhano property.
     *
     * @return possible object is
     * {@link BigDecimal }
     */
    public BigDecimal getVsegoUderzhano() {
        return vsegoUderzhano;
    }

    /**
     * Sets the value of the vsegoUderzhano property.
     *
     * @param value allowed object is
     *              {@link BigDecimal }
     */
    public void setVsegoUderzhano(BigDecimal value) {
        this.vsegoUderzhano = value;
    }

    /**
     * Gets the value of the ostatok property.
     *
     * @return possible object is
     * {@link BigDecimal }
     */
    public BigDecimal getOstatok() {
        return ostatok;
    }

    /**
     * Sets the value of the ostatok property.
     *
     * @param value allowed object is
     *              {@link BigDecimal }
     */
    public void setOstatok(BigDecimal value) {
        this.ostatok = value;
    }

    // The with-methods delegate to the setters and return this for chaining. They do not copy the
    // argument or validate it.
    public DTOEsiaUderzhanieType withUderzhanieOsnovanie(String value) {
        setUderzhanieOsnovanie(value);
        return this;
    }

    public DTOEsiaUderzhanieType withVzyskatel(String value) {
        setVzyskatel(value);
        return this;
    }

    public DTOEsiaUderzhanieType withSummaKVzyskaniiu(BigDecimal value) {
        setSummaKVzyskaniiu(value);
        return this;
    }

    public DTOEsiaUderzhanieType withDolia(BigDecimal value) {
        setDolia(value);
        return this;
    }

    public DTOEsiaUderzhanieType withTverdyiRazmer(BigDecimal value) {
        setTverdyiRazmer(value);
        return this;
    }

    public DTOEsiaUderzhanieType withUderzhano(DTOEsiaUderzhanoType value) {
        setUderzhano(value);
        return this;
    }

    public DTOEsiaUderzhanieType withVsegoUderzhano(BigDecimal value) {
        setVsegoUderzhano(value);
        return this;
    }

    public DTOEsiaUderzhanieType withOstatok(BigDecimal value) {
        setOstatok(value);
        return this;
    }

}
