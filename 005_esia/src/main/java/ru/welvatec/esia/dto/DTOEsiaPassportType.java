/*
 * Defines the three passport kinds bound to XML text in the esia.v1.0 namespace. Each constant
 * stores its exact XML text, which value() returns and fromValue maps back to a constant.
 */
package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "PassportType", namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
@XmlEnum
public enum DTOEsiaPassportType
{

	@XmlEnumValue("rf_passport")
	RF_PASSPORT("rf_passport"),
	@XmlEnumValue("frgn_pass")
	FRGN_PASS("frgn_pass"),
	@XmlEnumValue("ussr_passport")
	USSR_PASSPORT("ussr_passport");
	private final String value;

	DTOEsiaPassportType(String v)
	{
		value = v;
	}

	public String value()
	{
		return value;
	}

	/**
	 * Scans the constants for an exact, case-sensitive match of the stored text. Any other string,
	 * including null, reaches the throw as an IllegalArgumentException carrying the input text.
	 */
	public static DTOEsiaPassportType fromValue(String v)
	{
		for (DTOEsiaPassportType c : DTOEsiaPassportType.values())
		{
			if (c.value.equals(v))
			{
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
