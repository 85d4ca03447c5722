package com.qualara.ac.output.base.impl;

public class OutputParamUtil {
	/**
	 * Turns a widget name into a class simple name: model_information gives ModelInformation.
	 */
	public static String getClassName(String widgetName) {
		StringBuilder className = new StringBuilder();
		for (String part : widgetName.split("_")) {
			// Empty parts from leading, trailing or doubled underscores are skipped: _a__b gives
			// AB.
			if (!part.isEmpty()) {
				className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
			}
		}
		return className.toString();
	}
}
