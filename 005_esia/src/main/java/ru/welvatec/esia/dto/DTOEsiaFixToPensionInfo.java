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
 * <p>Java class for fixToPensionInfo complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "fixToPensionInfo", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = {
    "vid",
    "paymentBasis",
    "summa",
    "summaKP",
    "pensionPovysheniyaList",
    "itogoSummarnoFV"
})
public class DTOEsiaFixToPensionInfo
    implements Serializable
{

    // Marshalled as the text of the enum constant and declared as xsd:string.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlSchemaType(name = "string")
    protected DTOEsiaVidInsPension vid;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String paymentBasis;
    // Carried as a String in the XML and converted through MoneyAdapter in both directions. The
    // text written and the BigDecimal read back therefore depend on that adapter, not on
    // BigDecimal.toString.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", type = String.class)
    @XmlJavaTypeAdapter(MoneyAdapter.class)
    @XmlSchemaType(name = "decimal")
    protected BigDecimal summa;
    // Uses the same MoneyAdapter conversion as summa. The two amounts are independent, and nothing
    // here ties one to the other.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", type = String.class)
    @XmlJavaTypeAdapter(MoneyAdapter.class)
    @XmlSchemaType(name = "decimal")
    protected BigDecimal summaKP;
    // Written as a pensionPovysheniyaList wrapper with one pensionPovysheniye element per entry.
    // It starts empty so that appending works on a new instance.
    @XmlElementWrapper(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlElement(name = "pensionPovysheniye", namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected List<DTOEsiaPensionPovyshenieType> pensionPovysheniyaList = new ArrayList<DTOEsiaPensionPovyshenieType>();
    // Comes last in the XML because of propOrder, even though its accessors appear before the list
    // accessors.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected DTOEsiaTipSummarnoFV itogoSummarnoFV;

    /**
     * Gets the value of the vid property.
     * 
     * @return possible object is {@link DTOEsiaVidInsPension }
     */
    public DTOEsiaVidInsPension getVid() {
        return vid;
    }

    /**
     * Sets the value of the vid property.
     * 
     * @param value allowed object is {@link DTOEsiaVidInsPension }
     */
    public void setVid(DTOEsiaVidInsPension value) {
        this.vid = value;
    }

    /**
     * Gets the value of the paymentBasis property.
     * 
     * @return possible object is {@link String }
     */
    public String getPaymentBasis() {
        return paymentBasis;
    }

    /**
     * Sets the value of the paymentBasis property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setPaymentBasis(String value) {
        this.paymentBasis = value;
    }

    /**
     * Gets the value of the summa property.
     * 
     * @return possible object is {@link BigDecimal }
     */
    public BigDecimal getSumma() {
        return summa;
    }

    /**
     * Sets the value of the summa property.
     * 
     * @param value allowed object is {@link BigDecimal }
     */
    public void setSumma(BigDecimal value) {
        this.summa = value;
    }

    /**
     * Gets the value of the summaKP property.
     * 
     * @return possible object is {@link BigDecimal }
     */
    public BigDecimal getSummaKP() {
        return summaKP;
    }

    /**
     * Sets the value of the summaKP property.
     * 
     * @param value allowed object is {@link BigDecimal }
     */
    public void setSummaKP(BigDecimal value) {
        this.summaKP = value;
    }

    /**
     * Gets the value of the itogoSummarnoFV property.
     * 
     * @return possible object is {@link DTOEsiaTipSummarnoFV }
     */
    public DTOEsiaTipSummarnoFV getItogoSummarnoFV() {
        return itogoSummarnoFV;
    }

    /**
     * Sets the value of the itogoSummarnoFV property.
     * 
     * @param value allowed object is {@link DTOEsiaTipSummarnoFV }
     */
    public void setItogoSummarnoFV(DTOEsiaTipSummarnoFV value) {
        this.itogoSummarnoFV = value;
    }

    /**
     * Gets the value of the pensionPovysheniyaList property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getPensionPovysheniyaList().add(newItem);
     * </pre>
     * 
     * <p>Objects of the following type(s) are allowed in the list {@link DTOEsiaPensionPovyshenieType }
     * 
     * 
     * @return
     *     the current list
     */
    public List<DTOEsiaPensionPovyshenieType> getPensionPovysheniyaList() {
        return pensionPovysheniyaList;
    }

    // The caller's list becomes the live list. After a null, the getter returns null and the
    // appending with-methods throw NullPointerException.
    public void setPensionPovysheniyaList(List<DTOEsiaPensionPovyshenieType> pensionPovysheniyaList) {
        this.pensionPovysheniyaList = pensionPovysheniyaList;
    }

    public DTOEsiaFixToPensionInfo withVid(DTOEsiaVidInsPension value) {
        setVid(value);
        return this;
    }

    public DTOEsiaFixToPensionInfo withPaymentBasis(String value) {
        setPaymentBasis(value);
        return this;
    }

    public DTOEsiaFixToPensionInfo withSumma(BigDecimal value) {
        setSumma(value);
        return this;
    }

    public DTOEsiaFixToPensionInfo withSummaKP(BigDecimal value) {
        setSummaKP(value);
        return this;
    }

    public DTOEsiaFixToPensionInfo withItogoSummarnoFV(DTOEsiaTipSummarnoFV value) {
        setItogoSummarnoFV(value);
        return this;
    }

    // Appends in argument order. A null array is ignored, but null elements are kept.
    public DTOEsiaFixToPensionInfo withPensionPovysheniyaList(DTOEsiaPensionPovyshenieType... values) {
        if (values!= null) {
            for (DTOEsiaPensionPovyshenieType value: values) {
                getPensionPovysheniyaList().add(value);
            }
        }
        return this;
    }

    // Appends. An argument typed as List binds to the List overload instead, which replaces the
    // whole list.
    public DTOEsiaFixToPensionInfo withPensionPovysheniyaList(Collection<DTOEsiaPensionPovyshenieType> values) {
        if (values!= null) {
            getPensionPovysheniyaList().addAll(values);
        }
        return this;
    }

    // Replaces rather than appends, so any entries added earlier are dropped.
    public DTOEsiaFixToPensionInfo withPensionPovysheniyaList(List<DTOEsiaPensionPovyshenieType> pensionPovysheniyaList) {
        setPensionPovysheniyaList(pensionPovysheniyaList);
        return this;
    }

}
