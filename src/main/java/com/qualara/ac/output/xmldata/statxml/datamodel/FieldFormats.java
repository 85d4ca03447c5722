/*
 * Binds the Format children of a FieldFormats element and looks a field's format up by its name.
 */
package com.qualara.ac.output.xmldata.statxml.datamodel;

import com.qualara.ac.output.xmldata.statxml.common.NameValue;

import jakarta.xml.bind.annotation.XmlElement;

import java.util.ArrayList;
import java.util.List;

/**
 * The display format of each field, by field name.
 */
public class FieldFormats {
	@XmlElement(name = "Format")
	private List<NameValue> formatList = new ArrayList<NameValue>();

	/**
	 * The first match wins; a field without a Format entry gives null.
	 */
	public String getFormat(String fieldName) {
		return NameValue.find(formatList, fieldName);
	}
}
