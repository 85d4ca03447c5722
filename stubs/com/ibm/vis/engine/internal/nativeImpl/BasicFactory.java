// Stand-in for the visualization engine's helpers that read the JSON data it hands to a view.
package com.ibm.vis.engine.internal.nativeImpl;

import com.ibm.json.java.JSONArray;

import java.util.Map;

public class BasicFactory {
	public static int getJSONArraySize(JSONArray array) {
		return array == null ? 0 : array.size();
	}

	public static Object getArrayItem(JSONArray array, int index) {
		return array.get(index);
	}

	/**
	 * The entry of a map, null for anything else.
	 */
	public static Object getItem(Object object, String key) {
		return object instanceof Map ? ((Map<?, ?>) object).get(key) : null;
	}
}
