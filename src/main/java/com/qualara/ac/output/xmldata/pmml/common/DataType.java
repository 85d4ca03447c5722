/*
 * PMML data types; the constants named in capitals bind to their lower-case XML spellings through
 * XmlEnumValue.
 */
package com.qualara.ac.output.xmldata.pmml.common;

import jakarta.xml.bind.annotation.XmlEnumValue;

public enum DataType {
	string, integer, @XmlEnumValue("float") FLOAT, @XmlEnumValue("double") DOUBLE, @XmlEnumValue("boolean") BOOLEAN,
	date, time, dateTime;

	public boolean isString() {
		return this == string;
	}
}
