/*
 * Holds one PMMLModel element of a StatXML document as bound by JAXB, its predictive summary and
 * model diagnostics, exposed read-only.
 */
package com.qualara.ac.output.xmldata.statxml;

import jakarta.xml.bind.annotation.XmlElement;

public class PMMLModel {
	@XmlElement(name = "PredictiveSummary")
	private PredictiveSummary predictiveSummary;
	@XmlElement(name = "ModelDiagnostics")
	private ModelDiagnostics modelDiagnostics;

	public PredictiveSummary getPredictiveSummary() {
		return predictiveSummary;
	}

	public ModelDiagnostics getModelDiagnostics() {
		return modelDiagnostics;
	}
}
