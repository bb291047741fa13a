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
 * Pairs a vidSV element with its summa. propOrder fixes the element order as vidSV, then summa.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "vidySVType", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = {
    "vidSV",
    "summa"
})
public class DTOEsiaVidySVType
    implements Serializable
{

    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", required = true)
    protected DTOEsiaVidSVType vidSV;
    // The amount travels in XML as a String and is converted to and from BigDecimal by
    // MoneyAdapter. XmlSchemaType keeps it typed as decimal in a generated schema.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", required = true, type = String.class)
    @XmlJavaTypeAdapter(MoneyAdapter.class)
    @XmlSchemaType(name = "decimal")
    protected BigDecimal summa;

    /**
     * Gets the value of the vidSV property.
     * 
     * @return
     *     possible object is
     *     {@link DTOEsiaVidSVType }
     *     
     */
    public DTOEsiaVidSVType getVidSV() {
        return vidSV;
    }

    /**
     * Sets the value of the vidSV property.
     * 
     * @param value
     *     allowed object is
     *     {@link DTOEsiaVidSVType }
     *     
     */
    public void setVidSV(DTOEsiaVidSVType value) {
        this.vidSV = value;
    }

    /**
     * Gets the value of the summa property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getSumma() {
        return summa;
    }

    /**
     * Sets the value of the summa property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setSumma(BigDecimal value) {
        this.summa = value;
    }

    // Both with methods change this instance and return it for chaining; no copy is made.
    public DTOEsiaVidySVType withVidSV(DTOEsiaVidSVType value) {
        setVidSV(value);
        return this;
    }

    public DTOEsiaVidySVType withSumma(BigDecimal value) {
        setSumma(value);
        return this;
    }

}
