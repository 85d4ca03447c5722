/*
 * Binds the attributes of a PredictiveSummary element; the two Double attributes are returned as
 * Number and stay null when the attribute is absent.
 */
package com.qualara.ac.output.xmldata.statxml;

import jakarta.xml.bind.annotation.XmlAttribute;

public class PredictiveSummary {
	@XmlAttribute
	private String algorithmName;
	@XmlAttribute
	private Double totalFreq;
	@XmlAttribute
	private Double modelSize;

	public String getAlgorithmName() {
		return algorithmName;
	}

	public Number getTotalFreq() {
		return totalFreq;
	}

	public Number getModelSize() {
		return modelSize;
	}
}
