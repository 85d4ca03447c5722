/*
 * Groups a StatXML's notifications by name, keeping each name's values in document order.
 */
package com.qualara.ac.output.common;

import com.qualara.ac.output.xmldata.statxml.StatXML;
import com.qualara.ac.output.xmldata.statxml.common.NameValue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The notifications of a StatXML, their texts by key.
 */
public class Notification {
	private Map<String, List<String>> values = new HashMap<String, List<String>>();

	/**
	 * Adds to what earlier calls gathered, so extracting the same StatXML twice lists each value
	 * twice.
	 */
	public void Extract(StatXML statXML) {
		for (NameValue notification : statXML.getNotificationList()) {
			values.computeIfAbsent(notification.getName(), key -> new ArrayList<String>()).add(notification.getValue());
		}
	}

	public List<String> getValueByKey(String key) {
		// An unknown key gives an empty, unmodifiable list rather than null.
		return values.getOrDefault(key, Collections.emptyList());
	}
}
