package com.qualara.ac.output.xmldata.pmml.tree;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A field tested for membership in a set of values written as a single Array text.
 */
public class SimpleSetPredicate {
	// An Array entry: a quoted string, where \" is a quote, or a run of non-blank characters.
	private static final Pattern ENTRY = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"|(\\S+)");

	@XmlAttribute
	private String field;
	@XmlAttribute
	private String booleanOperator;
	@XmlElement(name = "Array")
	private String array;

	public String getField() {
		return field;
	}

	public String getBooleanOperator() {
		return booleanOperator;
	}

	public List<String> getValues() {
		List<String> values = new ArrayList<String>();
		// Splits the Array text into entries, so a b "c d" gives a, b and c d, with outer quotes
		// dropped and escaped quotes unescaped.
		Matcher entry = ENTRY.matcher(array);
		while (entry.find()) {
			// Group 1 holds a quoted entry and group 2 a bare one; each find fills only one of
			// them.
			values.add(entry.group(1) != null ? entry.group(1).replace("\\\"", "\"") : entry.group(2));
		}
		return values;
	}
}
