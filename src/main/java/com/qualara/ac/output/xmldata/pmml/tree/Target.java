/*
 * A model target: the predicted field and its optype, both kept as raw attribute strings.
 */
package com.qualara.ac.output.xmldata.pmml.tree;

import jakarta.xml.bind.annotation.XmlAttribute;

public class Target {
	@XmlAttribute
	private String field;
	@XmlAttribute
	private String optype;

	public String getField() {
		return field;
	}

	public String getOptype() {
		return optype;
	}
}
