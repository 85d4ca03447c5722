/*
 * Unmarshals a small PMML tree with JAXB, collects its leaves through NodeData, and checks the
 * rule text built for each leaf and for its parent, using custom operator words.
 */
package com.qualara.ac.output.tree.output;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmldata.pmml.tree.Node;

import jakarta.xml.bind.JAXBContext;

import org.junit.jupiter.api.Test;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

class NodeDataTest {
	@Test
	void ruleTexts() throws Exception {
		// The tree covers an or-compound of a missing test and an equal test, set predicates with
		// a quoted array entry, and a surrogate compound.
		String pmml = "<PMML xmlns=\"http://www.dmg.org/PMML-4_2\"><TreeModel><Node><True/>"
				+ "<Node><CompoundPredicate booleanOperator=\"or\"><SimplePredicate field=\"age\" operator=\"isMissing\"/>"
				+ "<SimplePredicate field=\"age\" operator=\"equal\" value=\"7\"/></CompoundPredicate>"
				+ "<Node><SimpleSetPredicate field=\"tag\" booleanOperator=\"isIn\"><Array>a \"b \\\"c\\\"\"</Array></SimpleSetPredicate></Node>"
				+ "<Node><SimpleSetPredicate field=\"tag\" booleanOperator=\"isNotIn\"><Array>a</Array></SimpleSetPredicate></Node></Node>"
				+ "<Node><CompoundPredicate booleanOperator=\"surrogate\"><SimplePredicate field=\"age\" operator=\"isNotMissing\"/>"
				+ "<False/></CompoundPredicate></Node></Node></TreeModel></PMML>";
		Node root = ((PMML) JAXBContext.newInstance(PMML.class).createUnmarshaller().unmarshal(new StringReader(pmml)))
				.getTreeModel().getNode();
		// The operator words passed here appear verbatim in the expected rules, such as | for or
		// and IN for a set match.
		NodeData top = new NodeData(null, root, null, "&", "|", "IN", "NOTIN", "MISSING", "NOTMISSING");
		top.findLeaves(root, top);
		List<String> rules = new ArrayList<String>();
		for (NodeData leaf : top.getLeafNodeList()) {
			rules.add(leaf.getParent().getRule() + " / " + leaf.getRule());
		}
		// The surrogate leaf's parent is the root, whose True predicate gives an empty rule, and
		// only the surrogate's first predicate is rendered; the quoted array entry keeps its
		// escaped quotes.
		assertEquals(List.of("age MISSING | age = 7 / tag IN [a, b \\\"c\\\"]", "age MISSING | age = 7 / tag NOTIN [a]",
				" / age NOTMISSING"), rules);
	}
}
