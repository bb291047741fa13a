/*
 * Lists the three passport status codes used in the esia.v1.0 XML. Each constant keeps the exact
 * text written to and read from XML, and value() returns that text. fromValue maps text back to a
 * constant.
 */
package ru.welvatec.esia.dto;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;
import jakarta.xml.bind.annotation.XmlType;

@XmlType(name = "PassportStatusType", namespace = "urn:welvatec-ru:pbdto:esia.v1.0")
@XmlEnum
public enum DTOEsiaPassportStatusType 
{
	@XmlEnumValue("valid")
	VALID("valid"),
	@XmlEnumValue("invalid")
	INVALID("invalid"), @XmlEnumValue("noInformation")
	NO_INFORMATION("noInformation");

	private final String value;

	DTOEsiaPassportStatusType(String v) 
	{
		value = v;
	}

	public String value() 
	{
		return value;
	}

	/**
	 * Scans the constants in declaration order and compares the text exactly, so the match is
	 * case-sensitive and noinformation finds nothing. A null or unknown value throws
	 * IllegalArgumentException with that value as its message.
	 */
	public static DTOEsiaPassportStatusType fromValue(String v) 
	{
		for (DTOEsiaPassportStatusType c : DTOEsiaPassportStatusType.values())
		{
			if (c.value.equals(v)) 
			{
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
