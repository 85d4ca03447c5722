/*
 * The PMML data fields in document order.
 */
package com.qualara.ac.output.xmldata.pmml.dictionary;

import jakarta.xml.bind.annotation.XmlElement;

import java.util.ArrayList;
import java.util.List;

public class DataDictionary {
	@XmlElement(name = "DataField")
	private List<DataField> dataFieldList = new ArrayList<DataField>();

	/**
	 * Linear search by exact name; the first match wins and an unknown name gives null.
	 */
	public DataField getDataField(String name) {
		for (DataField dataField : dataFieldList) {
			if (dataField.getName().equals(name)) {
				return dataField;
			}
		}
		return null;
	}
}
