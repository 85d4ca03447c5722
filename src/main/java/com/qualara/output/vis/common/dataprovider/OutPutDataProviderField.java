package com.qualara.output.vis.common.dataprovider;

/**
 * A field of the data that a view hands to the visualization engine.
 */
public class OutPutDataProviderField {
	private String id;
	private String label;
	private String[] categories;
	private String numericPattern;

	/**
	 * Only the id is set here. Label, categories and numericPattern stay null until set, and
	 * serialize as null.
	 */
	public OutPutDataProviderField(String id) {
		this.id = id;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setCategories(String[] categories) {
		this.categories = categories;
	}

	public void setNumericPattern(String numericPattern) {
		this.numericPattern = numericPattern;
	}
}
