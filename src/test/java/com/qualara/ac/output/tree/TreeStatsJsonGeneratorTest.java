/*
 * Tests the tree stats JSON generator end to end: each test feeds PMML and StatXML text, taken
 * from test resources or built inline, with English as language and one requested widget, then
 * parses the resulting JSON and compares whole fragments as strings. The expected strings
 * therefore pin the order of keys, the number formatting and the English labels. Error cases check
 * the exact exception message for each kind of bad input.
 */
package com.qualara.ac.output.tree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualara.ac.output.common.exception.OutputMessageException;
import com.qualara.ac.output.publicapi.StatsJsonGeneratorInput;
import com.qualara.ac.output.tree.output.data.TreeLocalizationProcessor;

import org.junit.jupiter.api.Test;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;

class TreeStatsJsonGeneratorTest {
	/**
	 * Loaded once when the class initializes, so a missing resource makes class loading fail
	 * through the IllegalStateException below.
	 */
	static final String PMML = resource("tree.pmml");
	static final String STATXML = resource("tree.statxml");

	static String resource(String name) {
		try {
			// getResourceAsStream yields null for a missing resource, and the NullPointerException
			// from readAllBytes is caught below like any read error.
			return new String(TreeStatsJsonGeneratorTest.class.getResourceAsStream("/" + name).readAllBytes(),
					StandardCharsets.UTF_8);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Requests exactly one widget, so the tests read the first entry of outputs.
	 */
	static String generate(String pmml, String statXml, String widget) throws OutputMessageException {
		return new TreeStatsJsonGenerator(new StatsJsonGeneratorInput(pmml, statXml, "en", List.of(widget)))
				.generateStatsJson();
	}

	/** The first output entry of the stats JSON. */
	static JsonNode output(String pmml, String statXml, String widget) throws Exception {
		return new ObjectMapper().readTree(generate(pmml, statXml, widget)).get("outputs").get(0);
	}

	@Test
	void modelInformation() throws Exception {
		// Parses the whole document, not just one output, so the component and the data model can
		// be checked too.
		JsonNode statsJson = new ObjectMapper().readTree(generate(PMML, STATXML, "model_information"));
		assertEquals("tree", statsJson.get("component").asText());
		// Index 1 is the second data model field; its expected object joins name, type and display
		// format.
		assertEquals("{\"name\":\"income\",\"type\":\"continuous\",\"format\":\"#,##0\"}",
				statsJson.get("dataModel").get("fields").get(1).toString());
		JsonNode table = statsJson.get("outputs").get(0);
		assertEquals("pivotTable", table.get("type").asText());
		// Records 200, Nodes 7 and Tree Depth 2 are JSON numbers, not strings, and the predictors
		// are a JSON array.
		assertEquals("{\"title\":\"Model Information\",\"rows\":[{\"label\":\"Algorithm\",\"value\":\"CHAID\"},"
				+ "{\"label\":\"Target\",\"value\":\"risk\"},{\"label\":\"Predictors\",\"value\":[\"income\",\"age\",\"color\"]},"
				+ "{\"label\":\"Records\",\"value\":200},{\"label\":\"Nodes\",\"value\":7},{\"label\":\"Tree Depth\",\"value\":2}]}",
				table.get("json").toString());
	}

	@Test
	void inputErrors() throws Exception {
		// A null PMML is reported before the null StatXML, so the PMML check runs first.
		assertEquals("Missing input: PMML", assertThrows(OutputMessageException.class,
				() -> generate(null, null, "model_information")).getMessage());
		assertEquals("Missing input: StatXML", assertThrows(OutputMessageException.class,
				() -> generate(PMML, null, "model_information")).getMessage());
		// A PMML outside the PMML 4.2 namespace can't be read.
		assertEquals("Input is not readable XML: PMML", assertThrows(OutputMessageException.class,
				() -> generate("<PMML/>", STATXML, "model_information")).getMessage());
		// This message spells the input STATXML, while the missing-input message spells it
		// StatXML.
		assertEquals("Input is not readable XML: STATXML", assertThrows(OutputMessageException.class,
				() -> generate(PMML, "not xml", "model_information")).getMessage());
		// node_data is rejected as an unknown widget name for this generator.
		assertEquals("Unknown output widget: node_data", assertThrows(OutputMessageException.class,
				() -> generate(PMML, STATXML, "node_data")).getMessage());
		// A null input yields null, not an exception.
		assertNull(new TreeStatsJsonGenerator(null).generateStatsJson());
	}

	@Test
	void predictorImportanceSorted() throws Exception {
		JsonNode chart = output(PMML, STATXML, "predictor_importance_viz").get("json");
		// The first array holds category indexes and the second their importances, 0.5, 0.3 and
		// 0.2, so index 0 maps to age, the most important predictor.
		assertEquals("[[0,1,2],[0.5,0.3,0.2]]", chart.get("templateData").get(0).get("values").toString());
		assertEquals("[{\"Predictor\":[\"age\",\"income\",\"color\"]}]", chart.get("categories").toString());
	}

	@Test
	void predictorImportanceMessage() throws Exception {
		// Three inputs must each replace the chart with the AEQTE0001E message: a StatXML
		// notification of that name, predictors all of equal importance, and predictors all of
		// zero importance.
		String notified = STATXML.replace("</StatXML>", "<Notification name=\"AEQTE0001E\" value=\"no importance\"/></StatXML>");
		// Rewrites each importance of 0.2, 0.3 or 0.5 in the fixture, leaving all predictors at
		// 0.4.
		String allEqual = PMML.replaceAll("importance=\"0\\.[235]\"", "importance=\"0.4\"");
		String none = PMML.replaceAll("importance=\"0\\.[235]\"", "importance=\"0\"");
		for (String[] input : new String[][] { { PMML, notified }, { allEqual, STATXML }, { none, STATXML } }) {
			JsonNode entry = output(input[0], input[1], "predictor_importance");
			// No json node is written when the message applies.
			assertNull(entry.get("json"));
			// Compares with the localized text, not a literal, so the test follows the message
			// catalog.
			assertEquals(new TreeLocalizationProcessor(Locale.ENGLISH).process("AEQTE0001E"),
					entry.get("messages").get("AEQTE0001E").asText());
		}
	}

	@Test
	void topDecisionRulesCategorical() throws Exception {
		JsonNode table = output(PMML, STATXML, "top_decision_rules").get("json");
		// For a categorical target the second column is headed by the target field name.
		assertEquals("[\"Rule\",\"risk\",\"Confidence (%)\",\"Count\",\"Percent\"]", table.get("columns").toString());
		assertEquals("[{\"text\":\"age < 30 and \\ncolor is in [red, dark blue]\"},{\"field\":\"risk\",\"value\":\"bad\"},"
				+ "{\"text\":\"age < 30 and \\ncolor is not in [red, dark blue]\"},{\"field\":\"risk\",\"value\":\"good\"},"
				+ "{\"text\":\"age >= 30 and \\nincome > 5000 and income <= 10000\"},{\"field\":\"risk\",\"value\":\"good\"},"
				+ "{\"text\":\"age >= 30 and \\nincome <= 5000\"},{\"field\":\"risk\",\"value\":\"bad\"}]",
				table.get("labels").toString());
		// Each row points by index into labels, the rule text at 0, 2, 4 and 6 and its predicted
		// value right after, then confidence, count and percent; 50 of 200 records gives 25.0.
		assertEquals("[[0,1,80.0,50,25.0],[2,3,70.0,30,15.0],[4,5,90.0,70,35.0],[6,7,60.0,50,25.0]]",
				table.get("rows").toString());
	}

	@Test
	void topDecisionRulesContinuous() throws Exception {
		// A continuous target replaces the target and confidence columns with Mean, taken from the
		// node score.
		String pmml = "<PMML xmlns=\"http://www.dmg.org/PMML-4_2\"><TreeModel><Targets><Target field=\"amount\" optype=\"continuous\"/>"
				+ "</Targets><Node score=\"15\" recordCount=\"100\"><True/>"
				+ "<Node score=\"10\" recordCount=\"40\"><SimplePredicate field=\"age\" operator=\"lessThan\" value=\"18\"/></Node>"
				+ "<Node score=\"20.5\" recordCount=\"60\"><SimplePredicate field=\"age\" operator=\"greaterOrEqual\" value=\"18\"/></Node>"
				+ "</Node></TreeModel></PMML>";
		// Percent is the count over the root's 100 records, so 40 gives 40.0 and 60 gives 60.0; a
		// rule with one condition has no line break.
		assertEquals("{\"title\":\"Top Decision Rules\",\"columns\":[\"Rule\",\"Mean\",\"Count\",\"Percent\"],"
				+ "\"labels\":[{\"text\":\"age < 18\"},{\"text\":\"age >= 18\"}],\"rows\":[[0,10.0,40,40.0],[1,20.5,60,60.0]]}",
				output(pmml, STATXML, "top_decision_rules").get("json").toString());
	}
}
