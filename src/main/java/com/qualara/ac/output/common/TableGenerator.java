/*
 * AbstractStatsJsonGenerator builds one of these per stats JSON and hands it to each widget
 * generator, which renders its template through Generator.
 */
package com.qualara.ac.output.common;

import com.qualara.ac.output.base.table.JSONHelper;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;

import java.io.StringWriter;

/**
 * Renders a widget's Velocity template with its data ($data), the translations ($processor) and
 * JSONHelper ($json).
 */
public class TableGenerator {
	private ResourceLoaderBase resourceLoader;
	private HelperMethod processor;
	private VelocityEngine engine = new VelocityEngine();

	public TableGenerator(ResourceLoaderBase resourceLoader, HelperMethod processor) {
		this.resourceLoader = resourceLoader;
		this.processor = processor;
	}

	public String Generator(String templatePath, Object data) {
		VelocityContext context = new VelocityContext();
		context.put("data", data);
		context.put("processor", processor);
		context.put("json", JSONHelper.class);
		StringWriter writer = new StringWriter();
		// The template text comes from the resource loader; the path serves Velocity only as the
		// template's name in its log and error messages.
		engine.evaluate(context, writer, templatePath, resourceLoader.getResourceAsString(templatePath));
		return writer.toString();
	}

	/**
	 * Lets a generator translate text outside a template with the same processor.
	 */
	public HelperMethod getProcessor() {
		return processor;
	}
}
