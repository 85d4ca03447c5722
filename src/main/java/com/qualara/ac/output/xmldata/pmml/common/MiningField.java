/*
 * A mining schema field: its name, how the model uses it, and its importance.
 */
package com.qualara.ac.output.xmldata.pmml.common;

import jakarta.xml.bind.annotation.XmlAttribute;

public class MiningField {
	public enum FieldUsageType {
		active, predicted, supplementary
	}

	@XmlAttribute
	private String name;
	@XmlAttribute
	private FieldUsageType usageType = FieldUsageType.active;
	@XmlAttribute
	private double importance;

	public String getName() {
		return name;
	}

	public FieldUsageType getUsageType() {
		return usageType;
	}

	public double getImportance() {
		return importance;
	}
}
