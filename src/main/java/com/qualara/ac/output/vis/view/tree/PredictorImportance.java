/*
 * Builds the two-field table behind a predictor importance view from the first template data set.
 * processData defines a categorical predictor field and a numeric importance field, then fills
 * rows of one integer and one double each. When the parameter object carries an interaction, only
 * the row range requested by the first interaction is read. The getters return null until
 * processData has run, and selection events yield no data.
 */
package com.qualara.ac.output.vis.view.tree;

import com.ibm.json.java.JSONArray;
import com.ibm.vis.engine.internal.nativeImpl.BasicFactory;
import com.ibm.vis.interaction.SceneItem;
import com.qualara.output.spec.generated.TemplateDataSpec;
import com.qualara.output.spec.generated.TemplateFieldSpec;
import com.qualara.output.vis.common.dataprovider.OutPutDataProviderField;
import com.qualara.output.vis.common.view.ViewDataDriver;
import com.qualara.output.vis.common.view.ViewInteractivityResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides predictor / importance rows and fields for the predictor importance
 * view.
 */

public class PredictorImportance extends ViewDataDriver {
	/**
	 * Filled by processData; each inner list holds the predictor as an Integer, then its
	 * importance as a Double.
	 */
	private List<List<Number>> rows = null;

	private List<OutPutDataProviderField> fields = null;

	public List<List<Number>> getRows() {
		return rows;
	}

	public List<OutPutDataProviderField> getFields() {
		return fields;
	}

	@Override
	public void processData(String injsonStr, Object param) {

		// Only the first template data set is read, so templateDataArray must hold at least one
		// entry before this call.
		TemplateDataSpec data = templateDataArray[0];

		TemplateFieldSpec[] dataFields = data.fields;
		JSONArray dataValues = (JSONArray) data.values;

		fields = new ArrayList<OutPutDataProviderField>();
		OutPutDataProviderField fPredictor = new OutPutDataProviderField(
				"predictor");
		fPredictor.setLabel(dataFields[0].name);
		// The predictor's category labels come from column 0 of the data model and are turned into
		// a String array.
		fPredictor.setCategories(getFieldCatAsStringList(dataModelProvider,
				dataFields[0], 0).toArray(new String[0]));

		fields.add(fPredictor);

		OutPutDataProviderField fImportance = new OutPutDataProviderField(
				"importance");
		fImportance.setLabel(dataFields[1].name);
		fImportance.setNumericPattern("#.##");
		fields.add(fImportance);

		rows = new ArrayList<List<Number>>();
		int valueSize = BasicFactory.getJSONArraySize(dataValues);
		if (valueSize > 0) {
			// The row count is the length of the first inner array. The loops pass 0 for
			// predictors and 1 for importances as the first index, with the row as the second
			// index.
			int rowSize = BasicFactory
					.getJSONArraySize((JSONArray) BasicFactory.getArrayItem(dataValues,
							0));
			// check interactive, smart rendering render according to range.
			JSONArray interactions = (JSONArray) BasicFactory.getItem(param,
					"interactions");
			// With no interaction, every row is read; otherwise only the inclusive range from
			// beginRowIndex to endRowIndex is read.
			if (BasicFactory.getJSONArraySize(interactions) > 0) {
				Integer beginRowIndex = parseObjectAsInt(BasicFactory.getItem(
						BasicFactory.getItem(BasicFactory.getArrayItem(interactions, 0),
								"param"), "beginRowIndex"));
				Integer endRowIndex = parseObjectAsInt(BasicFactory.getItem(
						BasicFactory.getItem(BasicFactory.getArrayItem(interactions, 0),
								"param"), "endRowIndex"));
				if (beginRowIndex == null) {
					beginRowIndex = 0;
				}
				// For example, with rowSize 10, a begin of 12 becomes 9. An end that is missing, 5
				// (below 9) or 10 then also becomes 9, so only row 9 is read.
				if (beginRowIndex >= rowSize) {
					beginRowIndex = rowSize - 1;
				}
				if (endRowIndex == null || endRowIndex < beginRowIndex
						|| endRowIndex >= rowSize) {
					endRowIndex = rowSize - 1;
				}
				for (int i = beginRowIndex; i <= endRowIndex; i++) {
					List<Number> tmpRow = new ArrayList<Number>();
					tmpRow.add(Integer.valueOf(parseObjectAsInt(getObjectFrom2DArray(
							dataValues, 0, i))));

					tmpRow.add(Double.valueOf(parseObjectAsDouble(getObjectFrom2DArray(
							dataValues, 1, i))));
					rows.add(tmpRow);
				}
			} else {
				for (int i = 0; i < rowSize; i++) {
					List<Number> tmpRow = new ArrayList<Number>();
					tmpRow.add(Integer.valueOf(parseObjectAsInt(getObjectFrom2DArray(
							dataValues, 0, i))));

					tmpRow.add(Double.valueOf(parseObjectAsDouble(getObjectFrom2DArray(
							dataValues, 1, i))));
					rows.add(tmpRow);
				}
			}
		}
	}

	@Override
	public ViewInteractivityResult getEventRawData(String eventType,
			SceneItem[] selectedItems) {
		// No selection produces an interaction result; callers always get null.
		return null;
	}

}
