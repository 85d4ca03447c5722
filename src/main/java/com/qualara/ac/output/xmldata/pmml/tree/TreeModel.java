/*
 * The tree model's mining schema, targets and root node; each getter returns null when its element
 * is absent from the PMML.
 */
package com.qualara.ac.output.xmldata.pmml.tree;

import jakarta.xml.bind.annotation.XmlElement;

public class TreeModel {
	@XmlElement(name = "MiningSchema")
	private MiningSchema miningSchema;
	@XmlElement(name = "Targets")
	private Targets targets;
	@XmlElement(name = "Node")
	private Node node;

	public MiningSchema getMiningSchema() {
		return miningSchema;
	}

	public Targets getTargets() {
		return targets;
	}

	public Node getNode() {
		return node;
	}
}
