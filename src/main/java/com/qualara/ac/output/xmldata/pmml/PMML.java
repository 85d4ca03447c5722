/*
 * JAXB root for a PMML document, keeping only its DataDictionary and TreeModel; other elements are
 * skipped, and each getter returns null when its element is absent.
 */
package com.qualara.ac.output.xmldata.pmml;

import com.qualara.ac.output.xmldata.pmml.dictionary.DataDictionary;
import com.qualara.ac.output.xmldata.pmml.tree.TreeModel;

import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "PMML")
public class PMML {
	@XmlElement(name = "DataDictionary")
	private DataDictionary dataDictionary;
	@XmlElement(name = "TreeModel")
	private TreeModel treeModel;

	public DataDictionary getDataDictionary() {
		return dataDictionary;
	}

	public TreeModel getTreeModel() {
		return treeModel;
	}
}
