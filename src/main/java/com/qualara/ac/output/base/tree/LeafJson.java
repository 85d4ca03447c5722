/*
 * One entry of the outputs list, written by Jackson with null fields left out, so a widget without
 * JSON shows only its messages and one without messages only its JSON.
 */
package com.qualara.ac.output.base.tree;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.UncheckedIOException;
import java.util.Map;

/**
 * One output widget: its rendered JSON (embedded as JSON) or its messages.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class LeafJson extends NodeBase {
	public enum JSON_TYPE {
		pivotTable, visualization
	}

	public final String name;
	public final JSON_TYPE type;
	public final String id;
	public final JsonNode json;
	public final Map<String, String> messages;

	public LeafJson(String name, JSON_TYPE type, String id, String json, Object data) {
		this(name, type, id, json, data, null);
	}

	public LeafJson(String name, JSON_TYPE type, String id, String json, Object data, Map<String, String> messages) {
		this.name = name;
		this.type = type;
		this.id = id;
		this.messages = messages;
		try {
			// Parsing the text into a tree makes Jackson write the widget as nested JSON rather
			// than as a quoted string; text that is not valid JSON fails the constructor with an
			// unchecked error.
			this.json = json == null ? null : new ObjectMapper().readTree(json);
		} catch (JsonProcessingException e) {
			throw new UncheckedIOException(e);
		}
	}
}
