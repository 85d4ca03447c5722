/*
 * Drives one component's output. The constructor makes the settings and copies the locale and
 * widget names from the input; generateStatsJson then gets the input container, builds the data
 * model, makes one TableGenerator for all widgets, and for each widget name looks up a generator
 * that extracts, validates and renders. Subclasses supply the parsed documents, settings, message
 * bundle, templates and generator lookup; parsePMMLStatXML reads XML text into JAXB objects for
 * them.
 */
package com.qualara.ac.output.publicapi;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualara.ac.output.base.GeneratorBase;
import com.qualara.ac.output.base.InputContainer;
import com.qualara.ac.output.base.OutputSettingBase;
import com.qualara.ac.output.base.tree.NodeBase;
import com.qualara.ac.output.common.DataModel;
import com.qualara.ac.output.common.LocalizationProcessorBase;
import com.qualara.ac.output.common.ResourceLoaderBase;
import com.qualara.ac.output.common.TableGenerator;
import com.qualara.ac.output.common.exception.OutputMessageException;
import com.qualara.ac.output.common.i18n.as.OutputMessages;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;

import java.io.StringReader;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Turns a component's input documents into its stats JSON: the component name, the data model
 * and one entry per output widget asked for.
 */
public abstract class AbstractStatsJsonGenerator {
	/**
	 * May be null, in which case the settings keep no locale or widget names.
	 */
	protected StatsJsonGeneratorInput statsJsonGeneratorInput;
	protected OutputSettingBase outputSettings;

	public AbstractStatsJsonGenerator(StatsJsonGeneratorInput input) throws OutputMessageException {
		statsJsonGeneratorInput = input;
		// generateSetting is called from this constructor, before any subclass constructor body
		// runs, so it cannot rely on subclass fields being set.
		outputSettings = generateSetting();
		if (input != null) {
			outputSettings.setClientLocale(input.getClientLocale());
			outputSettings.setOutputWidgetNames(input.getOutputWidgetNames());
		}
	}

	public abstract OutputSettingBase generateSetting();

	public abstract LocalizationProcessorBase getLocalizationProcessor();

	public abstract ResourceLoaderBase getResourceLoader();

	public abstract DataModel getOutputStatJsonDataModel(InputContainer container);

	public abstract GeneratorBase getGeneratorByOutputWidgetName(String outputWidgetName) throws IllegalArgumentException,
			SecurityException, InstantiationException, IllegalAccessException, InvocationTargetException,
			NoSuchMethodException, ClassNotFoundException;

	public abstract String componentName();

	public abstract InputContainer getInputContainer() throws OutputMessageException;

	public String generateStatsJson() throws OutputMessageException {
		InputContainer container = getInputContainer();
		// Without a container the method returns null, not a document with empty outputs.
		if (container == null) {
			return null;
		}
		// A LinkedHashMap keeps the keys in the order component, dataModel, outputs in the written
		// JSON.
		Map<String, Object> statsJson = new LinkedHashMap<String, Object>();
		statsJson.put("component", componentName());
		statsJson.put("dataModel", getOutputStatJsonDataModel(container));
		// One TableGenerator, and so one localization processor and one Velocity engine, serves
		// every widget.
		TableGenerator tableGenerator = new TableGenerator(getResourceLoader(), getLocalizationProcessor());
		List<NodeBase> outputs = new ArrayList<NodeBase>();
		// Widgets are built in the order asked for; a name listed twice is built twice.
		for (String outputWidgetName : outputSettings.getOutputWidgetNames()) {
			GeneratorBase generator;
			try {
				generator = getGeneratorByOutputWidgetName(outputWidgetName);
			} catch (ReflectiveOperationException e) {
				// Any reflective failure in the lookup aborts the whole output with
				// Unknown_Output_Widget naming that widget; widgets built before it are dropped.
				throw new OutputMessageException(OutputMessages.Unknown_Output_Widget, outputWidgetName);
			}
			// validate runs only after extract returns true; a widget failing either step is left
			// out without any message.
			if (generator.extract(outputWidgetName, outputSettings, container) && generator.validate()) {
				// A generator with nothing to show, such as rules of a tree without leaves, gives null.
				NodeBase node = generator.generate(tableGenerator);
				if (node != null) {
					outputs.add(node);
				}
			}
		}
		statsJson.put("outputs", outputs);
		try {
			// Jackson writes the DataModel and the output nodes through their public fields; a
			// serialization failure becomes UncheckedIOException.
			return new ObjectMapper().writeValueAsString(statsJson);
		} catch (JsonProcessingException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Reads the XML text into an object of the given JAXB type; null when it cannot be read.
	 */
	protected Object parsePMMLStatXML(String xml, String fileName, Class<?> type) {
		try {
			// A new JAXBContext is built on each call for the given root type.
			return JAXBContext.newInstance(type).createUnmarshaller().unmarshal(new StringReader(xml));
		} catch (JAXBException e) {
			// The failure is only logged, so callers see unreadable XML as a null result.
			Logger.getLogger(AbstractStatsJsonGenerator.class.getName()).warning("Cannot read " + fileName + ": " + e);
			return null;
		}
	}
}
