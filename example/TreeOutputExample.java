import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ibm.json.java.JSONArray;
import com.qualara.ac.output.common.exception.OutputMessageException;
import com.qualara.ac.output.publicapi.StatsJsonGeneratorInput;
import com.qualara.ac.output.tree.TreeStatsJsonGenerator;
import com.qualara.ac.output.vis.view.tree.PredictorImportance;
import com.qualara.output.spec.generated.TemplateDataSpec;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Prints the tree component's stats JSON for a PMML and a StatXML file. For a predictor importance
 * chart it then does the visualization engine's part: it feeds the chart to the view and prints
 * the view's fields and rows, within the optional row range.
 * Arguments: pmml file, statxml file (an empty path is no file), locale, widget names
 * (comma-separated), [beginRowIndex [endRowIndex]].
 */
public class TreeOutputExample {
	public static void main(String[] args) throws Exception {
		// An empty or blank path gives null, so the generator sees that document as absent; fewer
		// than four arguments throw ArrayIndexOutOfBoundsException.
		StatsJsonGeneratorInput input = new StatsJsonGeneratorInput(read(args[0]), read(args[1]), args[2],
				Arrays.asList(args[3].split(",")));
		String json;
		try {
			json = new TreeStatsJsonGenerator(input).generateStatsJson();
		} catch (OutputMessageException e) {
			System.out.println(e.getMessage());
			System.exit(1);
			// System.exit does not end the method as far as Java knows, so this return lets json
			// count as assigned below.
			return;
		}
		System.out.println(json);

		// Field visibility lets Jackson read and fill fields that have no getters.
		ObjectMapper mapper = new ObjectMapper().setVisibility(PropertyAccessor.FIELD, Visibility.ANY);
		for (JsonNode output : mapper.readTree(json).get("outputs")) {
			JsonNode chart = output.get("json");
			// A widget that gave messages has no "json" key, since LeafJson leaves out null
			// members.
			if (!"PredictorImportance".equals(output.get("id").asText()) || chart == null) {
				continue;
			}
			TemplateDataSpec[] templateData = mapper.treeToValue(chart.get("templateData"), TemplateDataSpec[].class);
			for (TemplateDataSpec data : templateData) {
				// Jackson reads nested arrays as Lists, and the view is given JSONArrays, nested
				// ones too.
				data.values = toJSONArray((List<?>) data.values);
			}
			PredictorImportance view = new PredictorImportance();
			view.setData(templateData, mapper.treeToValue(chart.get("categories"), List.class));
			Map<String, Object> param = new HashMap<String, Object>();
			if (args.length > 4) {
				Map<String, Object> range = new HashMap<String, Object>();
				// A non-numeric index throws NumberFormatException.
				range.put("beginRowIndex", Integer.valueOf(args[4]));
				if (args.length > 5) {
					range.put("endRowIndex", Integer.valueOf(args[5]));
				}
				JSONArray interactions = new JSONArray();
				// The range goes in as one interaction whose "param" holds beginRowIndex and, when
				// given, endRowIndex.
				interactions.add(Map.of("param", range));
				param.put("interactions", interactions);
			}
			view.processData(null, param);
			System.out.println("fields: " + mapper.writeValueAsString(view.getFields()));
			for (List<Number> row : view.getRows()) {
				System.out.println(row);
			}
		}
	}

	private static String read(String path) throws Exception {
		return path.isBlank() ? null : Files.readString(Path.of(path));
	}

	/**
	 * Lists are converted at every depth; other items are added as they are.
	 */
	private static JSONArray toJSONArray(List<?> list) {
		JSONArray array = new JSONArray();
		for (Object item : list) {
			array.add(item instanceof List ? toJSONArray((List<?>) item) : item);
		}
		return array;
	}
}
