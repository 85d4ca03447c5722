/*
 * One node of the PMML tree, bound by JAXB: its score, record count, predicate, score
 * distributions and child nodes. Nodes nest through nodeList, and a node with no children is a
 * leaf.
 */
package com.qualara.ac.output.xmldata.pmml.tree;

import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlElements;

import java.util.ArrayList;
import java.util.List;

public class Node {
	@XmlAttribute
	private String score;
	/**
	 * Kept as a Double so an absent attribute stays null; getRecordCount hands it out as a Number.
	 */
	@XmlAttribute
	private Double recordCount;
	/**
	 * A SimplePredicate, SimpleSetPredicate or CompoundPredicate; null for True and False.
	 */
	@XmlElements({ @XmlElement(name = "SimplePredicate", type = SimplePredicate.class),
			@XmlElement(name = "SimpleSetPredicate", type = SimpleSetPredicate.class),
			@XmlElement(name = "CompoundPredicate", type = CompoundPredicate.class) })
	private Object predicate;
	/**
	 * Lists start empty, so a node without distributions or children gives empty lists, never
	 * null.
	 */
	@XmlElement(name = "ScoreDistribution")
	private List<ScoreDistribution> scoreDistributionList = new ArrayList<ScoreDistribution>();
	@XmlElement(name = "Node")
	private List<Node> nodeList = new ArrayList<Node>();

	public String getScore() {
		return score;
	}

	public Number getRecordCount() {
		return recordCount;
	}

	public Object getPredicate() {
		return predicate;
	}

	public List<ScoreDistribution> getScoreDistributionList() {
		return scoreDistributionList;
	}

	public List<Node> getNodeList() {
		return nodeList;
	}
}
