package com.qualara.ac.output.xmldata.statxml.common;

import jakarta.xml.bind.annotation.XmlAttribute;

import java.util.List;

/**
 * A named value of a StatXML document: a parameter, a statistic, a field format or a notification.
 */
public class NameValue {
	@XmlAttribute
	private String name;
	@XmlAttribute
	private String value;

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	/**
	 * The value of the first entry with this name, null when there is none.
	 */
	public static String find(List<NameValue> entries, String name) {
		for (NameValue entry : entries) {
			// Calling equals on name makes a null name throw NullPointerException, while entries
			// without a name attribute are skipped.
			if (name.equals(entry.name)) {
				return entry.value;
			}
		}
		return null;
	}
}
