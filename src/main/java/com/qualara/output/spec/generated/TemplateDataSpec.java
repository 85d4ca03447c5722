package com.qualara.output.spec.generated;

/**
 * The data of a view template: its fields and, per field, its values.
 */
public class TemplateDataSpec {
	public TemplateFieldSpec[] fields;
	/**
	 * Held as Object. The tests put a JSONArray of per-field arrays here.
	 */
	public Object values;
}
