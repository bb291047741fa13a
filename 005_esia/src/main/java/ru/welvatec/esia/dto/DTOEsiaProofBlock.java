/*
 * Holds a proof block as a JAXB bean of six properties: a file name, a relevance enum, a status
 * enum, two date strings and a legal-force flag. JAXB binds the fields directly in propOrder
 * sequence. The getters and setters serve Java code, and each with-method delegates to its setter
 * and returns the same instance for chaining. Nothing is validated, so every property is null
 * until set.
 */
package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "proofBlock", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = {
    "fileName",
    "relevance",
    "status",
    "receiptDocDate",
    "legalForce",
    "validateDateDoc"
})
public class DTOEsiaProofBlock
    implements Serializable
{

    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String fileName;
    // Relevance and status use the same enum types as the real-estate classes, and @XmlSchemaType
    // writes each one as xs:string text.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlSchemaType(name = "string")
    protected DTOEsiaRelevanceType relevance;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    @XmlSchemaType(name = "string")
    protected DTOEsiaStatusType status;
    // receiptDocDate and validateDateDoc are unparsed strings, so comparing them as dates requires
    // the caller to parse them.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String receiptDocDate;
    // A Boolean wrapper gives three states: true, false, or null, which means the element is
    // absent.
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected Boolean legalForce;
    @XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
    protected String validateDateDoc;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String value) {
        this.fileName = value;
    }

    public DTOEsiaRelevanceType getRelevance() {
        return relevance;
    }

    public void setRelevance(DTOEsiaRelevanceType value) {
        this.relevance = value;
    }

    public DTOEsiaStatusType getStatus() {
        return status;
    }

    public void setStatus(DTOEsiaStatusType value) {
        this.status = value;
    }

    public String getReceiptDocDate() {
        return receiptDocDate;
    }

    public void setReceiptDocDate(String value) {
        this.receiptDocDate = value;
    }

    // Follows the is-prefix naming but returns the wrapper, which is null when unset; unboxing it
    // straight into a boolean then throws NullPointerException.
    public Boolean isLegalForce() {
        return legalForce;
    }

    public void setLegalForce(Boolean value) {
        this.legalForce = value;
    }

    public String getValidateDateDoc() {
        return validateDateDoc;
    }

    public void setValidateDateDoc(String value) {
        this.validateDateDoc = value;
    }

    public DTOEsiaProofBlock withFileName(String value) {
        setFileName(value);
        return this;
    }

    public DTOEsiaProofBlock withRelevance(DTOEsiaRelevanceType value) {
        setRelevance(value);
        return this;
    }

    public DTOEsiaProofBlock withStatus(DTOEsiaStatusType value) {
        setStatus(value);
        return this;
    }

    public DTOEsiaProofBlock withReceiptDocDate(String value) {
        setReceiptDocDate(value);
        return this;
    }

    // Passing null clears the flag, so the legalForce element is left out of the output.
    public DTOEsiaProofBlock withLegalForce(Boolean value) {
        setLegalForce(value);
        return this;
    }

    public DTOEsiaProofBlock withValidateDateDoc(String value) {
        setValidateDateDoc(value);
        return this;
    }

}
