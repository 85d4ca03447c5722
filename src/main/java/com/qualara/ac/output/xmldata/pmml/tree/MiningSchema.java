/*
 * The TreeModel's mining fields in document order; a schema with no MiningField elements gives an
 * empty list.
 */
package com.qualara.ac.output.xmldata.pmml.tree;

import com.qualara.ac.output.xmldata.pmml.common.MiningField;

import jakarta.xml.bind.annotation.XmlElement;

import java.util.ArrayList;
import java.util.List;

public class MiningSchema {
	@XmlElement(name = "MiningField")
	private List<MiningField> miningFieldList = new ArrayList<MiningField>();

	public List<MiningField> getMiningFieldList() {
		return miningFieldList;
	}
}
