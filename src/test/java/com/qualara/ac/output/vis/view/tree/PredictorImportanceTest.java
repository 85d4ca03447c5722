/*
 * Drives the predictor importance view the way the engine does: template data holding category
 * indexes and importances, a provider of category names, then processData with an optional row
 * range. The test checks the fields and rows the view exposes, including how out-of-order or
 * out-of-bounds ranges are clamped.
 */
package com.qualara.ac.output.vis.view.tree;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ibm.json.java.JSONArray;
import com.qualara.output.spec.generated.TemplateDataSpec;

import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.Map;

class PredictorImportanceTest {
	static JSONArray array(Object... items) {
		JSONArray array = new JSONArray();
		array.addAll(List.of(items));
		return array;
	}

	/** The view's rows, fed as the engine feeds it: the chart's template data and categories. */
	static List<List<Number>> rows(PredictorImportance view, Object param) throws Exception {
		// Jackson fills the public spec fields from JSON; values is set afterwards because it
		// holds the engine's JSON arrays.
		TemplateDataSpec[] data = new ObjectMapper().readValue(
				"[{\"fields\":[{\"name\":\"Predictor\"},{\"name\":\"Importance\"}]}]", TemplateDataSpec[].class);
		data[0].values = array(array(0, 1, 2), array(0.5, 0.3, 0.2));
		// The provider list is indexed like the template data, so entry 0 gives the Predictor
		// categories.
		view.setData(data, List.of(Map.of("Predictor", List.of("age", "income", "color"))));
		view.processData(null, param);
		return view.getRows();
	}

	/**
	 * Builds the param shape the view reads a row range from: one interaction whose param carries
	 * begin and end row indexes.
	 */
	static Object range(int begin, int end) {
		return Map.of("interactions", array(Map.of("param", Map.of("beginRowIndex", begin, "endRowIndex", end))));
	}

	@Test
	void fieldsAndRows() throws Exception {
		PredictorImportance view = new PredictorImportance();
		// An empty param map means no range, so all three rows come back.
		assertEquals(List.of(List.of(0, 0.5), List.of(1, 0.3), List.of(2, 0.2)), rows(view, Map.of()));
		// Fields are serialized from their private members; predictor carries the category names
		// and importance carries a numeric pattern.
		assertEquals("[{\"id\":\"predictor\",\"label\":\"Predictor\",\"categories\":[\"age\",\"income\",\"color\"],"
				+ "\"numericPattern\":null},{\"id\":\"importance\",\"label\":\"Importance\",\"categories\":null,"
				+ "\"numericPattern\":\"#.##\"}]", new ObjectMapper().setVisibility(PropertyAccessor.FIELD, Visibility.ANY)
						.writeValueAsString(view.getFields()));
		// Both bounds are inclusive, so the range 1 to 2 returns two rows.
		assertEquals(List.of(List.of(1, 0.3), List.of(2, 0.2)), rows(view, range(1, 2)));
		// A begin past the end gives the last row; an end before the begin reads to the last row.
		assertEquals(List.of(List.of(2, 0.2)), rows(view, range(5, 9)));
		// End 0 lies before begin 1, so reading runs from row 1 to the last row.
		assertEquals(List.of(List.of(1, 0.3), List.of(2, 0.2)), rows(view, range(1, 0)));
	}
}
