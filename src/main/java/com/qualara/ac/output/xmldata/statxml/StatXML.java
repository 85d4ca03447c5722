/*
 * JAXB binds the StatXML root element into repeated Parameter, PMMLModel and Notification lists
 * plus one DataModel element; callers look parameters up by name and read the other parts
 * directly.
 */
package com.qualara.ac.output.xmldata.statxml;

import com.qualara.ac.output.xmldata.statxml.common.NameValue;
import com.qualara.ac.output.xmldata.statxml.datamodel.DataModel;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.List;

/**
 * The statistics document of a model: its parameters, data model, PMML model summaries and
 * notifications.
 */
@XmlRootElement(name = "StatXML")
public class StatXML {
	/**
	 * Starts as an empty list, so a lookup on a document without Parameter elements returns null
	 * and does not fail.
	 */
	@XmlElement(name = "Parameter")
	private List<NameValue> parameterList = new ArrayList<NameValue>();
	@XmlElement(name = "DataModel")
	private DataModel dataModel;
	@XmlElement(name = "PMMLModel")
	private List<PMMLModel> pmmlModelList = new ArrayList<PMMLModel>();
	@XmlElement(name = "Notification")
	private List<NameValue> notificationList = new ArrayList<NameValue>();

	/**
	 * Gives the value of the first Parameter with this name, or null when none matches.
	 */
	public String getParameterValue(String name) {
		return NameValue.find(parameterList, name);
	}

	public DataModel getDataModel() {
		return dataModel;
	}

	/**
	 * Returns the held list itself, so a caller's changes alter this document.
	 */
	public List<PMMLModel> getPMMLModelList() {
		return pmmlModelList;
	}

	public List<NameValue> getNotificationList() {
		return notificationList;
	}
}
