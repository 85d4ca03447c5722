/*
 * Builds the "tree" component's statistics output from a PMML document and a StatXML document.
 * getInputContainer parses both inputs and stores them in an InputContainer under
 * TreeContainerType keys, together with a Notification taken from the StatXML. Widget generators
 * later read those entries by key. getGeneratorByOutputWidgetName maps a widget name to a
 * generator class in the tree output package by reflection. The remaining overrides supply the
 * tree-specific settings, localization processor, resource loader and data model.
 */
package com.qualara.ac.output.tree;

import com.qualara.ac.output.base.GeneratorBase;
import com.qualara.ac.output.base.InputContainer;
import com.qualara.ac.output.base.OutputSettingBase;
import com.qualara.ac.output.base.impl.OutputParamUtil;
import com.qualara.ac.output.common.DataModel;
import com.qualara.ac.output.common.DataModelHelper;
import com.qualara.ac.output.common.LocalizationProcessorBase;
import com.qualara.ac.output.common.Notification;
import com.qualara.ac.output.common.ResourceLoaderBase;
import com.qualara.ac.output.common.exception.OutputMessageException;
import com.qualara.ac.output.common.i18n.as.OutputMessages;
import com.qualara.ac.output.common.settings.ParameterNamesHelper;
import com.qualara.ac.output.publicapi.AbstractStatsJsonGenerator;
import com.qualara.ac.output.publicapi.StatsJsonGeneratorInput;
import com.qualara.ac.output.tree.output.data.TreeContainerType;
import com.qualara.ac.output.tree.output.data.TreeLocalizationProcessor;
import com.qualara.ac.output.tree.output.data.TreeResourceLoader;
import com.qualara.ac.output.tree.setting.TreeOutputSettings;
import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmldata.statxml.StatXML;
import com.qualara.ac.output.xmldata.statxml.datamodel.Field;
import com.qualara.ac.output.xmldata.statxml.datamodel.FieldFormats;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Locale;

public class TreeStatsJsonGenerator extends AbstractStatsJsonGenerator {

	/**
	 * All work is done by the base constructor, which may throw OutputMessageException; the
	 * statsJsonGeneratorInput and outputSettings fields read below are inherited from it.
	 */
	public TreeStatsJsonGenerator(StatsJsonGeneratorInput input) throws OutputMessageException {
		super(input);
		
	}

	/* (non-Javadoc)
	 * @see com.qualara.ac.output.publicapi.AbstractStatsJsonGenerator#generateSetting()
	 */
	@Override
	public OutputSettingBase generateSetting() {
		// Each call creates a new TreeOutputSettings; nothing here caches it.
		return new TreeOutputSettings();
	}

	/* (non-Javadoc)
	 * @see com.qualara.ac.output.publicapi.AbstractStatsJsonGenerator#getLocalizationProcessor()
	 */
	@Override
	public LocalizationProcessorBase getLocalizationProcessor() {
		// new Locale(String) takes the whole client-locale string as the language and does not
		// split it at underscores or hyphens.
		return new TreeLocalizationProcessor(new Locale(super.outputSettings.getClientLocale()));
	}

	/* (non-Javadoc)
	 * @see com.qualara.ac.output.publicapi.AbstractStatsJsonGenerator#getResourceLoader()
	 */
	@Override
	public ResourceLoaderBase getResourceLoader() {
		return new TreeResourceLoader();
	}

	/* (non-Javadoc)
	 * @see com.qualara.ac.output.publicapi.AbstractStatsJsonGenerator#getOutputStatJsonDataModel(com.qualara.ac.output.base.InputContainer)
	 */
	@Override
	public DataModel getOutputStatJsonDataModel(InputContainer container) {
		List<Field> statxmlFields = null;
	    FieldFormats fieldFormats = null;
		// This lookup returns null rather than throwing when no StatXML was pushed, so the field
		// list and formats stay null and are passed on as null.
		StatXML statXml = (StatXML)container.getContainerWhithoutException(TreeContainerType.STATXML);
		if(statXml != null)
		{
		    statxmlFields = statXml.getDataModel().getFieldList();
		    fieldFormats = statXml.getDataModel().getFieldFormats();
		}
		// Only the StatXML fields and their formats feed the data model; the last three arguments
		// are always null for trees.
		return DataModelHelper.createDataModel(statxmlFields,fieldFormats,null,null,null);
	}

	/* (non-Javadoc)
	 * @see com.qualara.ac.output.publicapi.AbstractStatsJsonGenerator#getGeneratorByOutputWidgetName(java.lang.String)
	 */
	@Override
	public GeneratorBase getGeneratorByOutputWidgetName(String outputWidgetName) throws IllegalArgumentException,
			SecurityException, InstantiationException, IllegalAccessException, InvocationTargetException,
			NoSuchMethodException, ClassNotFoundException {
		
		// Turns a widget name into a class name in the com.qualara.ac.output.tree.output package and
		// builds it with its no-argument constructor. Any generator added there must keep a public
		// no-argument constructor, or reflection throws here.
		String clazzName = OutputParamUtil.getClassName(outputWidgetName);
        clazzName = ParameterNamesHelper.parserVizClass(clazzName);
        clazzName = "com.qualara.ac.output.tree.output." + clazzName;
        // If the named class exists but does not implement GeneratorBase, this cast throws
        // ClassCastException after the instance is built.
        return (GeneratorBase) Class.forName(clazzName).getDeclaredConstructor().newInstance();
	}

	/* (non-Javadoc)
	 * @see com.qualara.ac.output.publicapi.AbstractStatsJsonGenerator#componentName()
	 */
	@Override
	public String componentName() {
		return "tree";
	}


	@Override
    public InputContainer getInputContainer() throws OutputMessageException {
		// With no input at all the method returns null instead of throwing, so callers must handle
		// a missing container.
		if (statsJsonGeneratorInput == null) {
            return null;
        }
		InputContainer inputContainer = new InputContainer();
        
        //Extract data from PMML input
        if (statsJsonGeneratorInput.getPMML() == null) {
            // PMML is checked before StatXML, so when both are absent the error names PMML.
            throw new OutputMessageException(OutputMessages.Container_Missing, "PMML");
        }
        // A document that is present but cannot be parsed comes back as null and is reported as
        // Bad_XML_File, not as a missing container.
        PMML pmml = (PMML) parsePMMLStatXML(statsJsonGeneratorInput.getPMML(), "PMML.xml",PMML.class);
        if (pmml == null) {
            throw new OutputMessageException(OutputMessages.Bad_XML_File, "PMML");
        }
        // Generators fetch this entry by TreeContainerType.PMML, so the key must match the one
        // they read.
        inputContainer.push(TreeContainerType.PMML, pmml, PMML.class);  
               
        //extract data from Stat input      
        if (statsJsonGeneratorInput.getStatXml() == null) {
            throw new OutputMessageException(OutputMessages.Container_Missing, "StatXML");
        }
        StatXML statXML = (StatXML) parsePMMLStatXML(statsJsonGeneratorInput.getStatXml(), "StatXML.xml", StatXML.class);
        if (statXML == null) {
            throw new OutputMessageException(OutputMessages.Bad_XML_File, "STATXML");
        }
        inputContainer.push(TreeContainerType.STATXML, statXML, StatXML.class);  
        
        //generate notification
        Notification notification = new Notification();
        // The notification is extracted from the parsed StatXML and must be pushed;
        // PredictorImportance reads it when it generates its output.
        notification.Extract(statXML);
        inputContainer.push(TreeContainerType.NOTIFICATION, notification, Notification.class);

        return inputContainer;
	}
}
