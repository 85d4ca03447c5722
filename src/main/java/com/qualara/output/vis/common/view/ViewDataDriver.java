package com.qualara.output.vis.common.view;

import com.ibm.json.java.JSONArray;
import com.ibm.vis.interaction.SceneItem;
import com.qualara.output.spec.generated.TemplateDataSpec;
import com.qualara.output.spec.generated.TemplateFieldSpec;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Gives a visualization engine the fields and rows of a view, read from the template data and
 * the data model provider that the engine hands in.
 */
public abstract class ViewDataDriver {
	protected TemplateDataSpec[] templateDataArray;
	/**
	 * One map per template data spec, from field name to the field's categories.
	 */
	protected Object dataModelProvider;

	public void setData(TemplateDataSpec[] templateDataArray, Object dataModelProvider) {
		this.templateDataArray = templateDataArray;
		this.dataModelProvider = dataModelProvider;
	}

	public abstract void processData(String injsonStr, Object param);

	public abstract ViewInteractivityResult getEventRawData(String eventType, SceneItem[] selectedItems);

	protected List<String> getFieldCatAsStringList(Object provider, TemplateFieldSpec field, int dataIndex) {
		List<String> categories = new ArrayList<String>();
		// Expects a List of Maps whose values are Lists, and any other shape throws
		// ClassCastException. A field name that isn't in the map throws NullPointerException.
		for (Object category : (List<?>) ((Map<?, ?>) ((List<?>) provider).get(dataIndex)).get(field.name)) {
			categories.add(String.valueOf(category));
		}
		return categories;
	}

	protected Integer parseObjectAsInt(Object value) {
		// Null passes through. Other numbers are truncated toward zero, so 2.9 gives 2.
		return value == null ? null : Integer.valueOf(((Number) value).intValue());
	}

	protected double parseObjectAsDouble(Object value) {
		// Unlike parseObjectAsInt, a null value throws NullPointerException here.
		return ((Number) value).doubleValue();
	}

	protected Object getObjectFrom2DArray(JSONArray array, int outer, int inner) {
		return ((JSONArray) array.get(outer)).get(inner);
	}
}
