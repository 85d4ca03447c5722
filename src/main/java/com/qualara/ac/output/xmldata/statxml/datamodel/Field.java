/*
 * One Field element of the data model, bound from its name and type attributes.
 */
package com.qualara.ac.output.xmldata.statxml.datamodel;

import jakarta.xml.bind.annotation.XmlAttribute;

public class Field {
	@XmlAttribute
	private String name;
	@XmlAttribute
	private String type;

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}
}
