/*
 * Binds the DataModel element of a StatXML document: its Field elements in document order and the
 * FieldFormats element, which is null when absent.
 */
package com.qualara.ac.output.xmldata.statxml.datamodel;

import jakarta.xml.bind.annotation.XmlElement;

import java.util.ArrayList;
import java.util.List;

public class DataModel {
	@XmlElement(name = "Field")
	private List<Field> fieldList = new ArrayList<Field>();
	@XmlElement(name = "FieldFormats")
	private FieldFormats fieldFormats;

	public List<Field> getFieldList() {
		return fieldList;
	}

	public FieldFormats getFieldFormats() {
		return fieldFormats;
	}
}
