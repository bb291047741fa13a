/*
 * Pairs an optional BigDecimal amount with an optional DTOEsiaTipUchtennayaSumma kind, which JAXB
 * writes in the order summa then type. The amount is converted through MoneyAdapter with String as
 * its XML-side type. The kind is written as its constant name.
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

@XmlAccessorType(XmlAccessType.FIELD)@XmlType(name = "uchtennaiaSummaEntry", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = { "summa", "type" })
public class DTOEsiaUchtennaiaSummaEntry implements Serializable
{



    // Bound the same way as the amount in DTOEsiaTipSummarnoFV: MoneyAdapter turns it into text
    // and back, and the schema type is declared as decimal.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", type = String.class)
    @XmlJavaTypeAdapter(MoneyAdapter.class)
    @XmlSchemaType(name = "decimal")
    protected BigDecimal summa;
    // The XML text is the constant name, for example TYPE_2, because the enum defines no other
    // token.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlSchemaType(name = "string")
    protected DTOEsiaTipUchtennayaSumma type;


    public BigDecimal getSumma() {
        return summa;
    }

    public void setSumma(BigDecimal value) {
        this.summa = value;
    }

    public DTOEsiaTipUchtennayaSumma getType() {
        return type;
    }

    public void setType(DTOEsiaTipUchtennayaSumma value) {
        this.type = value;
    }

    public DTOEsiaUchtennaiaSummaEntry withSumma(BigDecimal value) {
        setSumma(value);
        return this;
    }
    // Sets the kind and returns this, so it can follow withSumma in one chain on the same
    // instance.
    public DTOEsiaUchtennaiaSummaEntry withType(DTOEsiaTipUchtennayaSumma value) {
        setType(value);
        return this;
    }

}
