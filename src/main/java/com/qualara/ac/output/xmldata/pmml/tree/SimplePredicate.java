/*
 * A field compared with a value by a named operator; value is null when the attribute is absent,
 * as with isMissing.
 */
package com.qualara.ac.output.xmldata.pmml.tree;

import jakarta.xml.bind.annotation.XmlAttribute;

public class SimplePredicate {
	@XmlAttribute
	private String field;
	@XmlAttribute
	private String operator;
	@XmlAttribute
	private String value;

	public String getField() {
		return field;
	}

	public String getOperator() {
		return operator;
	}

	public String getValue() {
		return value;
	}
}
