/*
 * A data field's name and data type; the type is null when the attribute is missing.
 */
package com.qualara.ac.output.xmldata.pmml.dictionary;

import com.qualara.ac.output.xmldata.pmml.common.DataType;

import jakarta.xml.bind.annotation.XmlAttribute;

public class DataField {
	@XmlAttribute
	private String name;
	@XmlAttribute
	private DataType dataType;

	public String getName() {
		return name;
	}

	public DataType getDataType() {
		return dataType;
	}
}
