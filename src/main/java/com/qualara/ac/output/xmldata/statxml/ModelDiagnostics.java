/*
 * The statistics in a StatXML's model diagnostics, each a name-value pair.
 */
package com.qualara.ac.output.xmldata.statxml;

import com.qualara.ac.output.xmldata.statxml.common.NameValue;
import com.qualara.ac.output.xmldata.statxml.common.StatisticName;

import jakarta.xml.bind.annotation.XmlElement;

import java.util.ArrayList;
import java.util.List;

public class ModelDiagnostics {
	@XmlElement(name = "Statistic")
	private List<NameValue> statisticList = new ArrayList<NameValue>();

	/**
	 * The statistic's value, null when absent.
	 */
	public Number getStatistic(StatisticName name) {
		// The lookup key is the enum constant's name.
		String value = NameValue.find(statisticList, name.name());
		// The text is parsed as a double, as 0.85 giving 0.85; text that is not a number throws
		// NumberFormatException.
		return value == null ? null : Double.valueOf(value);
	}
}
