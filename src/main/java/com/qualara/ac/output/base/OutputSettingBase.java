/*
 * Holds the settings a component's generator reads: the client locale and the output widget names,
 * which AbstractStatsJsonGenerator copies from its input and walks in order.
 */
package com.qualara.ac.output.base;

import java.util.List;

public abstract class OutputSettingBase {
	private String clientLocale;
	private List<String> outputWidgetNames;

	public String getClientLocale() {
		return clientLocale;
	}

	public void setClientLocale(String clientLocale) {
		this.clientLocale = clientLocale;
	}

	public List<String> getOutputWidgetNames() {
		return outputWidgetNames;
	}

	public void setOutputWidgetNames(List<String> outputWidgetNames) {
		this.outputWidgetNames = outputWidgetNames;
	}
}
