package com.qualara.ac.output.common.settings;

public class ParameterNamesHelper {
	/**
	 * A visualization widget names the same class as its table: PredictorImportanceViz gives
	 * PredictorImportance.
	 */
	public static String parserVizClass(String className) {
		// Only one trailing Viz is removed; other names are returned unchanged.
		return className.endsWith("Viz") ? className.substring(0, className.length() - 3) : className;
	}
}
