/*
 * The error kinds of stats JSON generation, each with the English text that OutputMessageException
 * puts first.
 */
package com.qualara.ac.output.common.i18n.as;

public enum OutputMessages {
	Container_Missing("Missing input"), Bad_XML_File("Input is not readable XML"), Unknown_Output_Widget("Unknown output widget");

	private String text;

	OutputMessages(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
