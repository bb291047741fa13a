/*
 * One period entry of an income record, bound by JAXB through three fields in a fixed element
 * order: two BigInteger values and one int. Values are set with plain setters or with chaining
 * with-methods that return this instance.
 */
package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.math.BigInteger;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "selfEmployedPeriodIncome", namespace = "urn:welvatec-ru:pbdto:esia.v1.0", propOrder = { "nalPer", "otchGod", "sumDokh" })
public class DTOEsiaSelfEmployedPeriodIncome implements Serializable {

	// required = true marks the element as mandatory in the schema mapping. The setters accept
	// null without any check.
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", required = true)
	protected BigInteger nalPer;
	// A primitive int, so an unset value reads as 0 rather than null and the element has no absent
	// state.
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
	protected int otchGod;
	@XmlElement(namespace = "urn:welvatec-ru:pbdto:esia.v1.0", required = true)
	protected BigInteger sumDokh;

	public BigInteger getNalPer() {
		return nalPer;
	}

	public void setNalPer(BigInteger value) {
		this.nalPer = value;
	}

	public int getOtchGod() {
		return otchGod;
	}

	public void setOtchGod(int value) {
		this.otchGod = value;
	}

	public BigInteger getSumDokh() {
		return sumDokh;
	}

	public void setSumDokh(BigInteger value) {
		this.sumDokh = value;
	}

	public DTOEsiaSelfEmployedPeriodIncome withNalPer(BigInteger value) {
		setNalPer(value);
		return this;
	}

	public DTOEsiaSelfEmployedPeriodIncome withOtchGod(int value) {
		setOtchGod(value);
		return this;
	}

	public DTOEsiaSelfEmployedPeriodIncome withSumDokh(BigInteger value) {
		setSumDokh(value);
		return this;
	}

}
