/*
 * One score value of a node with its record count and optional confidence; Double fields keep
 * absent attributes null.
 */
package com.qualara.ac.output.xmldata.pmml.tree;

import jakarta.xml.bind.annotation.XmlAttribute;

public class ScoreDistribution {
	@XmlAttribute
	private String value;
	@XmlAttribute
	private Double recordCount;
	@XmlAttribute
	private Double confidence;

	public String getValue() {
		return value;
	}

	public Double getRecordCount() {
		return recordCount;
	}

	public Double getConfidence() {
		return confidence;
	}
}
