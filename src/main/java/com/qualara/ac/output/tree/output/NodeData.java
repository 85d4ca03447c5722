/*
 * Wraps PMML tree nodes for the top decision rules. findLeaves, called on a root NodeData, gives
 * it one NodeData for each leaf below, each linked to its parent, so a rule for a leaf can be
 * built by following parents up to the root. getRule writes a node's predicate as text with the
 * marker words passed to the constructor, which every child NodeData is given too.
 */
package com.qualara.ac.output.tree.output;

import com.qualara.ac.output.base.table.JSONHelper;
import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmldata.pmml.tree.CompoundPredicate;
import com.qualara.ac.output.xmldata.pmml.tree.Node;
import com.qualara.ac.output.xmldata.pmml.tree.ScoreDistribution;
import com.qualara.ac.output.xmldata.pmml.tree.SimplePredicate;
import com.qualara.ac.output.xmldata.pmml.tree.SimpleSetPredicate;

import java.util.ArrayList;
import java.util.List;

/**
 * A tree node with its parent, for the top decision rules. Rules are written with the marker
 * tokens that TopDecisionRules later swaps for translated words.
 */
public class NodeData {
	private PMML pmml;
	private Node node;
	private NodeData parent;
	private String and;
	private String or;
	private String isIn;
	private String isNotIn;
	private String isMissing;
	private String isNotMissing;
	/**
	 * Filled only on the NodeData that findLeaves is called on; leaves found deeper are added to
	 * this same list, and the lists of the child NodeData stay empty.
	 */
	private ArrayList<NodeData> leafNodeList = new ArrayList<NodeData>();

	public NodeData(PMML pmml, Node node, NodeData parent, String and, String or, String isIn, String isNotIn,
			String isMissing, String isNotMissing) {
		this.pmml = pmml;
		this.node = node;
		this.parent = parent;
		this.and = and;
		this.or = or;
		this.isIn = isIn;
		this.isNotIn = isNotIn;
		this.isMissing = isMissing;
		this.isNotMissing = isNotMissing;
	}

	/**
	 * Adds the leaves below node to this leaf list, depth first in document order.
	 */
	public void findLeaves(Node node, NodeData nodeData) {
		// The recursion passes childData as the parent of the next level, so each leaf's parent
		// chain follows its path from the root; calling findLeaves twice adds every leaf again.
		for (Node child : node.getNodeList()) {
			NodeData childData = new NodeData(pmml, child, nodeData, and, or, isIn, isNotIn, isMissing, isNotMissing);
			// A child with no Node children counts as a leaf, whatever its predicate.
			if (child.getNodeList().isEmpty()) {
				leafNodeList.add(childData);
			} else {
				findLeaves(child, childData);
			}
		}
	}

	public ArrayList<NodeData> getLeafNodeList() {
		return leafNodeList;
	}

	public NodeData getParent() {
		return parent;
	}

	public String getScore() {
		return node.getScore();
	}

	public int getRecordCount() {
		// A fractional count is cut down, as 12.7 giving 12.
		return node.getRecordCount().intValue();
	}

	/**
	 * The confidence of the score: that of its ScoreDistribution, else its share of the node's
	 * records; null without one.
	 */
	public Number getConfidence() {
		// Only the distribution whose value equals the node's score counts; with no such
		// distribution, or none at all, the result is null.
		for (ScoreDistribution distribution : node.getScoreDistributionList()) {
			if (distribution.getValue().equals(node.getScore())) {
				// Without a confidence attribute the share is computed, as 30 of 40 records giving
				// 0.75.
				return distribution.getConfidence() != null ? distribution.getConfidence()
						: distribution.getRecordCount() / node.getRecordCount().doubleValue();
			}
		}
		return null;
	}

	public String getRule() {
		return getRule(node.getPredicate());
	}

	private String getRule(Object predicate) {
		if (predicate instanceof SimplePredicate) {
			SimplePredicate simple = (SimplePredicate) predicate;
			// Comparison operators become symbols; isMissing gets its marker, and every other
			// operator name falls to the isNotMissing marker.
			String operator = switch (simple.getOperator()) {
			case "equal" -> "=";
			case "notEqual" -> "<>";
			case "lessThan" -> "<";
			case "lessOrEqual" -> "<=";
			case "greaterThan" -> ">";
			case "greaterOrEqual" -> ">=";
			case "isMissing" -> isMissing;
			default -> isNotMissing;
			};
			// Quotes in field and value are escaped so the rule can sit inside a JSON string.
			String rule = JSONHelper.getStringText(simple.getField()) + " " + operator;
			// Field age, lessOrEqual and value 30 give age <= 30; with no value attribute the rule
			// ends after the operator.
			return simple.getValue() == null ? rule : rule + " " + JSONHelper.getStringText(simple.getValue());
		}
		if (predicate instanceof SimpleSetPredicate) {
			SimpleSetPredicate set = (SimpleSetPredicate) predicate;
			List<String> values = new ArrayList<String>();
			for (String value : set.getValues()) {
				values.add(JSONHelper.getStringText(value));
			}
			// Any booleanOperator other than isNotIn reads as the isIn marker; field color with
			// values red and blue gives color, the marker, then [red, blue].
			return JSONHelper.getStringText(set.getField()) + " " + ("isNotIn".equals(set.getBooleanOperator()) ? isNotIn : isIn)
					+ " [" + String.join(", ", values) + "]";
		}
		if (predicate instanceof CompoundPredicate) {
			CompoundPredicate compound = (CompoundPredicate) predicate;
			// A surrogate predicate reads as its first part.
			if ("surrogate".equals(compound.getBooleanOperator())) {
				return getRule(compound.getPredicateList().get(0));
			}
			List<String> parts = new ArrayList<String>();
			for (Object part : compound.getPredicateList()) {
				parts.add(getRule(part));
			}
			// Parts are joined by the or marker for or and by the and marker for any other
			// operator, with no brackets around nested parts.
			return String.join(" " + ("or".equals(compound.getBooleanOperator()) ? or : and) + " ", parts);
		}
		// True and False read no predicate.
		return "";
	}
}
