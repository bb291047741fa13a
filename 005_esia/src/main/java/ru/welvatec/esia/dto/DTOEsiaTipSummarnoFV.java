/*
 * Pairs an optional enum kind with an optional BigDecimal amount, which JAXB writes kind first,
 * then amount. The amount goes through MoneyAdapter with String declared as its XML-side type. Its
 * text form is therefore whatever that adapter produces and parses, and this class only holds the
 * Java value.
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

@XmlAccessorType(XmlAccessType.FIELD)@XmlType(name = "tipSummarnoFV", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = { "vidSummarnogoPovysheniya", "summarnoyePovyshenie" })
public class DTOEsiaTipSummarnoFV implements Serializable
{


    // Written as the enum's XML token text, declared in the schema as string.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlSchemaType(name = "string")
    protected DTOEsiaVidPovishenia vidSummarnogoPovysheniya;
    // type = String.class tells JAXB that the adapter's bound type is String, while the schema
    // type is still declared as decimal.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", type = String.class)
    @XmlJavaTypeAdapter(MoneyAdapter.class)
    @XmlSchemaType(name = "decimal")
    protected BigDecimal summarnoyePovyshenie;

    public DTOEsiaVidPovishenia getVidSummarnogoPovysheniya() {
        return vidSummarnogoPovysheniya;
    }

    public void setVidSummarnogoPovysheniya(DTOEsiaVidPovishenia value) {
        this.vidSummarnogoPovysheniya = value;
    }

    // Returns the BigDecimal as set. Conversion to and from text happens only inside MoneyAdapter
    // during marshalling.
    public BigDecimal getSummarnoyePovyshenie() {
        return summarnoyePovyshenie;
    }

    public void setSummarnoyePovyshenie(BigDecimal value) {
        this.summarnoyePovyshenie = value;
    }

    public DTOEsiaTipSummarnoFV withVidSummarnogoPovysheniya(DTOEsiaVidPovishenia value) {
        setVidSummarnogoPovysheniya(value);
        return this;
    }
    public DTOEsiaTipSummarnoFV withSummarnoyePovyshenie(BigDecimal value) {
        setSummarnoyePovyshenie(value);
        return this;
    }




}
