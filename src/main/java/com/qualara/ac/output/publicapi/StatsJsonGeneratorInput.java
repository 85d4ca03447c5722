package com.qualara.ac.output.publicapi;

import java.util.List;

/**
 * What a stats JSON generator reads: the PMML and StatXML texts (null when absent), the client
 * locale and the output widgets asked for.
 */
public class StatsJsonGeneratorInput {
	private String pmml;
	private String statXml;
	private String clientLocale;
	private List<String> outputWidgetNames;

	/**
	 * The widget list is kept, not copied, so later changes to it are seen.
	 */
	public StatsJsonGeneratorInput(String pmml, String statXml, String clientLocale, List<String> outputWidgetNames) {
		this.pmml = pmml;
		this.statXml = statXml;
		this.clientLocale = clientLocale;
		this.outputWidgetNames = outputWidgetNames;
	}

	/**
	 * Null when no PMML was given.
	 */
	public String getPMML() {
		return pmml;
	}

	public String getStatXml() {
		return statXml;
	}

	public String getClientLocale() {
		return clientLocale;
	}

	public List<String> getOutputWidgetNames() {
		return outputWidgetNames;
	}
}
