/*
 * The TreeModel's targets in document order; empty when the element holds no Target.
 */
package com.qualara.ac.output.xmldata.pmml.tree;

import jakarta.xml.bind.annotation.XmlElement;

import java.util.ArrayList;
import java.util.List;

public class Targets {
	@XmlElement(name = "Target")
	private List<Target> targetList = new ArrayList<Target>();

	public List<Target> getTargetList() {
		return targetList;
	}
}
