package com.qualara.ac.output.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The data model of the stats JSON: each field's name, type and format.
 */
public class DataModel {
	/**
	 * One map per field with the keys name, type and format; format may be null.
	 */
	public final List<Map<String, String>> fields = new ArrayList<Map<String, String>>();
}
