/*
 * JAXB bean that pairs one money amount with a wrapped list of DTOEsiaUchtennaiaSummaEntry items.
 * The amount goes through MoneyAdapter, so the XML text "12,345" is read as 12.35 and written back
 * with toPlainString. The with-methods return this for chaining. The varargs and Collection
 * overloads append to the current list, while the List overload replaces it.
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
 * Базовая пенсия
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "basicPension", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = {
    "summa",
    "uchtennaiaSummaList"
})
public class DTOEsiaBasicPension implements Serializable {
    
    // type = String.class tells JAXB that the adapter's XML side is a string; empty text
    // unmarshals to null, and unparseable text throws RuntimeException.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", type = String.class)
    @XmlJavaTypeAdapter(MoneyAdapter.class)
    @XmlSchemaType(name = "decimal")
    protected BigDecimal summa;
    
    // Written as a uchtennaiaSummaList wrapper element with one uchtennaiaSumma element per item.
    // The field starts as an empty list, so appending works with no setup.
    @XmlElementWrapper(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlElement(name = "uchtennaiaSumma", namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected List<DTOEsiaUchtennaiaSummaEntry> uchtennaiaSummaList = new ArrayList<>();
    
    
    public BigDecimal getSumma() {
        return summa;
    }

    public void setSumma(BigDecimal value) {
        this.summa = value;
    }

    public List<DTOEsiaUchtennaiaSummaEntry> getUchtennaiaSummaList() {
        return uchtennaiaSummaList;
    }

    public void setUchtennaiaSummaList(List<DTOEsiaUchtennaiaSummaEntry> uchtennaiaSummaList) {
        this.uchtennaiaSummaList = uchtennaiaSummaList;
    }
    
    public DTOEsiaBasicPension withSumma(BigDecimal value) {
        setSumma(value);
        return this;
    }
    
    // Adds each argument in order, including null elements; only a null array as a whole is
    // skipped.
    public DTOEsiaBasicPension withUchtennaiaSummaList(DTOEsiaUchtennaiaSummaEntry... values) {
        if (values!= null) {
            for (DTOEsiaUchtennaiaSummaEntry value: values) {
                getUchtennaiaSummaList().add(value);
            }
        }
        return this;
    }

    public DTOEsiaBasicPension withUchtennaiaSummaList(Collection<DTOEsiaUchtennaiaSummaEntry> values) {
        if (values!= null) {
            getUchtennaiaSummaList().addAll(values);
        }
        return this;
    }

    // List is more specific than Collection, so passing any List picks this overload and stores
    // that very list, replacing the current entries instead of appending.
    public DTOEsiaBasicPension withUchtennaiaSummaList(List<DTOEsiaUchtennaiaSummaEntry> uchtennaiaSummaList) {
        setUchtennaiaSummaList(uchtennaiaSummaList);
        return this;
    }

}
