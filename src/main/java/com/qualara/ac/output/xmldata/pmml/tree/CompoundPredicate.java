/*
 * A PMML CompoundPredicate: its boolean operator and its parts, which may themselves be compound.
 */
package com.qualara.ac.output.xmldata.pmml.tree;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElements;

import java.util.ArrayList;
import java.util.List;

public class CompoundPredicate {
	@XmlAttribute
	private String booleanOperator;
	/**
	 * XmlElements keeps parts of all three kinds in one list in document order, so a reader tells
	 * them apart with instanceof, as NodeData does.
	 */
	@XmlElements({ @XmlElement(name = "SimplePredicate", type = SimplePredicate.class),
			@XmlElement(name = "SimpleSetPredicate", type = SimpleSetPredicate.class),
			@XmlElement(name = "CompoundPredicate", type = CompoundPredicate.class) })
	private List<Object> predicateList = new ArrayList<Object>();

	public String getBooleanOperator() {
		return booleanOperator;
	}

	public List<Object> getPredicateList() {
		return predicateList;
	}
}
