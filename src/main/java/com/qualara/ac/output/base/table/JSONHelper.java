package com.qualara.ac.output.base.table;

import java.util.List;

/**
 * Cell texts of pivot table labels, each a JSON value.
 */
public class JSONHelper {
	/**
	 * The text with its quotes escaped; escapes already in it, such as \n, stay.
	 */
	public static String getStringText(String text) {
		return text.replace("\"", "\\\"");
	}

	public static String getCompositeText(List<String> parts) {
		// The parts are joined as they are, so each must already be escaped.
		return "{\"text\":\"" + String.join("", parts) + "\"}";
	}

	public static String getStringDataCellText(String field, String value) {
		return "{\"field\":\"" + getStringText(field) + "\",\"value\":\"" + getStringText(value) + "\"}";
	}

	public static String getNumericDataCellText(String field, double value) {
		// The number is written by Double.toString, so 3 reads 3.0.
		return "{\"field\":\"" + getStringText(field) + "\",\"value\":" + value + "}";
	}
}
