/*
 * Builds the top-decision-rules table for a tree model. extract reads the PMML tree and decides
 * from the first target's optype whether the target is categorical or continuous. It records the
 * top node's record count and builds a NodeData tree from the top node, with placeholder tokens in
 * the rule text. generate takes the leaf list from that tree and turns each leaf's path into a
 * readable rule, swapping the tokens for translated words. It fills the cell lists and renders one
 * of two templates, chosen by target type.
 */
package com.qualara.ac.output.tree.output;

import com.qualara.ac.output.base.GeneratorBase;
import com.qualara.ac.output.base.InputContainer;
import com.qualara.ac.output.base.OutputSettingBase;
import com.qualara.ac.output.base.table.JSONHelper;
import com.qualara.ac.output.base.tree.LeafJson;
import com.qualara.ac.output.base.tree.NodeBase;
import com.qualara.ac.output.common.HelperMethod;
import com.qualara.ac.output.common.TableGenerator;
import com.qualara.ac.output.tree.output.data.TreeContainerType;
import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmldata.pmml.common.DataType;
import com.qualara.ac.output.xmldata.pmml.dictionary.DataDictionary;
import com.qualara.ac.output.xmldata.pmml.dictionary.DataField;
import com.qualara.ac.output.xmldata.pmml.tree.Node;
import com.qualara.ac.output.xmldata.pmml.tree.Target;
import com.qualara.ac.output.xmldata.pmml.tree.Targets;
import com.qualara.ac.output.xmldata.pmml.tree.TreeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopDecisionRules implements GeneratorBase {
	private boolean isCategoricalTarget;
	private int totalRecords;
	private String mTarget;
	/**
	 * Set by extract and read by isStringField, so isStringField depends on extract having run
	 * first.
	 */
	PMML pmml;
	/**
	 * Reports true only if the data dictionary has an entry for the field and its data type is a
	 * string type. A missing dictionary or field gives false, so the value is treated as numeric.
	 */
	private Boolean isStringField(String fieldName){
		Boolean retval = false;
		DataDictionary dd = pmml.getDataDictionary();
		if(dd != null){
			DataField df = dd.getDataField(fieldName);
			if(df != null ){
				DataType dt = df.getDataType();
				if(dt.isString()){
					retval = true;
				}
			}
		}
		return retval;
	}
	public TopDecisionRules() {
		// The target counts as categorical unless extract finds a first target whose optype is
		// "continuous".
		isCategoricalTarget = true;
	}
	
	/* (non-Javadoc)
	 * @see com.qualara.ac.output.base.GeneratorBase#extract(java.lang.String, com.qualara.ac.output.base.OutputSettingBase, com.qualara.ac.output.base.InputContainer)
	 */
	@Override
	public Boolean extract(String outputWidgetName,
			OutputSettingBase outputSettings, InputContainer inputContainer) {
		pmml = (PMML)inputContainer.getContainerWhithoutException(TreeContainerType.PMML);
		if (pmml == null) {
			return false;
		}
		
		TreeModel tm = pmml.getTreeModel();
		if(tm != null){
			
			Targets ts = tm.getTargets();
			if(ts != null){
				List<Target> targets = ts.getTargetList();
				if( targets != null && targets.size()> 0){
					Target target = targets.get(0);
					// The comparison ignores case, so "Continuous" also selects the continuous
					// layout; any other optype, such as "categorical" or "ordinal", counts as
					// categorical.
					if (target.getOptype().compareToIgnoreCase("continuous") == 0) {
						isCategoricalTarget = false;
					} else {
						isCategoricalTarget = true;
					}
					// The target field name is taken from the first target only.
					this.setTarget(target.getField());
				}
			}
			
			Node topNode = tm.getNode();
			if(topNode != null){
				
				// Used as the denominator for every leaf's percentage in generate.
				totalRecords = topNode.getRecordCount().intValue();
				
				// Initialize top node data with placeholder tokens, replaced by translated text later
				topNodeData = new NodeData(pmml, topNode, null, andSearch,
						orSearch, isInSearch,
						isNotInSearch, isMissingSearch,
						isNotMissingSearch);
				
				// Fills the leaf list that generate later reads through getLeafNodeList.
				topNodeData.findLeaves(topNode, topNodeData);
			}
		}
		

		return true;
	}

	/* (non-Javadoc)
	 * @see com.qualara.ac.output.base.GeneratorBase#validate()
	 */
	@Override
	public Boolean validate() {
		return true;
	}

	/* (non-Javadoc)
	 * @see com.qualara.ac.output.base.GeneratorBase#generate(com.qualara.ac.output.common.TableGenerator)
	 */
	@Override
	public NodeBase generate(TableGenerator generator) {
		ArrayList<NodeData> leafNodes = topNodeData.getLeafNodeList();
		// If the tree has no leaves, no output node is produced at all.
		if(leafNodes.isEmpty()){return null;}
		Map<String, Object> output = new HashMap<String, Object>();
		output.put("nodeData", leafNodes);
		output.put("target", getTarget());
		
		List<Integer> ruleCells = new ArrayList<Integer>();
		List<Integer> targetCells = new ArrayList<Integer>();
		List<Double> meanCells = new ArrayList<Double>();
		List<Integer> countCells = new ArrayList<Integer>();
		List<Double> pctCells = new ArrayList<Double>();
		List<Double> confidenceCells = new ArrayList<Double>();
		List<String> labels = new ArrayList<String>();
		
		// Prepare cell data
		int cdIdx = 0;
		// Indexes run across rule and target cells together. For a categorical target with two
		// leaves, ruleCells is 0 and 2 and targetCells is 1 and 3, matching labels in the order
		// rule0, target0, rule1, target1. For a continuous target, ruleCells is 0 and 1 and labels
		// hold only the rules.
		for (NodeData node : leafNodes) {
			// Set rule index cell data
			ruleCells.add(cdIdx++);
			
			//List to hold rule strings
			ArrayList<String> compositeList = new ArrayList<String>();
			
			// Add leaf node rule string
			String ruleText = node.getRule();
			HelperMethod hm = generator.getProcessor();
			String andTrans = hm.process("and");
			if(andTrans == null||andTrans.isEmpty()){
				andTrans = "&";
			}
			String orTrans = hm.process("or");
			if(orTrans == null||orTrans.isEmpty()){
				orTrans = "|";
			}
			String isInTrans = hm.process("is_in");
			if(isInTrans == null||isInTrans.isEmpty()){
				isInTrans = "is in";
			}
			String isNotInTrans = hm.process("is_not_in");
			if(isNotInTrans == null||isNotInTrans.isEmpty()){
				isNotInTrans = "is not in";
			}
			String isMissingTrans = hm.process("is_missing");
			if(isMissingTrans ==null||isMissingTrans.isEmpty()){
				isMissingTrans = "is missing";
			}
			String isNotMissingTrans = hm.process("is_not_missing");
			if(isNotMissingTrans ==null||isNotMissingTrans.isEmpty()){
				isNotMissingTrans = "is not missing";
			}
			
			// The joiner between rules uses andTrans, which already falls back to "&".
			String andStrTranslated = " " + andTrans + " " + "\\n";
			if(andStrTranslated == null||andStrTranslated.isEmpty()){
				andStrTranslated = "&";
			}
			// replaceAll treats each token as a regular expression and the translated text as a
			// replacement pattern.
			ruleText = ruleText.replaceAll(andSearch,andTrans);
			ruleText = ruleText.replaceAll(orSearch,orTrans);
			ruleText = ruleText.replaceAll(isInSearch,isInTrans);
			ruleText = ruleText.replaceAll(isNotInSearch,isNotInTrans);
			ruleText = ruleText.replaceAll(isMissingSearch,isMissingTrans);
			ruleText = ruleText.replaceAll(isNotMissingSearch,isNotMissingTrans);
		
			compositeList.add(ruleText);
			// Walk up the parent nodes and prefix their rules
			NodeData parent = node.getParent();
			// Parent rules are put in front, so the rule reads from the root down. For a root with
			// an empty rule, then A, then leaf B, the list grows from B to joiner, B and then to
			// A, joiner, B.
			while (parent != null) {
				// Prefix parent node rule string
				String pRule = parent.getRule();
				
				// If parent is top level, skip adding empty rule
				if (! pRule.isEmpty()) {
					pRule = pRule.replaceAll(andSearch,andTrans);
					pRule = pRule.replaceAll(orSearch,orTrans);
					pRule = pRule.replaceAll(isInSearch,isInTrans);
					pRule = pRule.replaceAll(isNotInSearch,isNotInTrans);
					pRule = pRule.replaceAll(isMissingSearch,isMissingTrans);
					pRule = pRule.replaceAll(isNotMissingSearch,isNotMissingTrans);
					
					// The joiner goes in first and the parent rule is inserted before it, which
					// leaves the joiner between the parent rule and the child rule.
					compositeList.add(0,JSONHelper.getStringText(andStrTranslated));
					compositeList.add(0,pRule);
				}
				// Walk further up
				parent = parent.getParent();
			}
			
			labels.add(JSONHelper.getCompositeText(compositeList));

			
			// Set category cell data from leaf node score

			if (isCategoricalTarget) {
				// For a categorical target, each leaf's predicted class takes the next index,
				// which is why cdIdx is incremented twice per leaf.
				targetCells.add(cdIdx++);
				if(isStringField(getTarget())){
					labels.add(JSONHelper.getStringDataCellText(getTarget(),node.getScore()));
				}
				else{
					// A target that is not a string is assumed to have a numeric score; a
					// non-numeric score throws NumberFormatException here.
					labels.add(JSONHelper.getNumericDataCellText(getTarget(),Double.parseDouble(node.getScore())));
				}
				
				// Confidence is turned into a percentage, for example 0.85 becomes 85.0.
				confidenceCells.add(node.getConfidence().doubleValue()*100);
			} else {
				meanCells.add(Double.parseDouble(node.getScore()));
			}
			
			// Set count cell data
			countCells.add(node.getRecordCount());
			// The cast avoids integer division: 30 records out of 120 gives 25.0, where int
			// division would give 0. With totalRecords of 0 the result is infinity or NaN.
			pctCells.add(((double)node.getRecordCount()/
							totalRecords) * 100);
			
		}
		
		// Set cell data to output
		output.put("ruleCells", ruleCells);
		output.put("countCells", countCells);
		output.put("pctCells", pctCells);
		output.put("labels", labels);
		
		// Set category and template file based on target type
		if (isCategoricalTarget) {
			output.put("targetCells", targetCells);
			output.put("confidenceCells", confidenceCells);
			String json = generator.Generator("com/qualara/ac/output/tree/vm/TopDecisionRulesCategorical.vm", output);
			return new LeafJson("TopDecisionRules", LeafJson.JSON_TYPE.pivotTable, "TopDecisionRules", json, null);
		} else {
			output.put("meanCells", meanCells);
			String json = generator.Generator("com/qualara/ac/output/tree/vm/TopDecisionRulesContinuous.vm", output);
			return new LeafJson("TopDecisionRules", LeafJson.JSON_TYPE.pivotTable, "TopDecisionRules", json,  null);
		}
		
	}



	public boolean isCategoricalTarget() {
		return isCategoricalTarget;
	}
	
	public String getTarget() {
		return mTarget;
	}

	public void setTarget(String target) {
		this.mTarget = target;
	}

	public NodeData getTopNodeData() {
		return topNodeData;
	}
	
	/**
	 * These tokens are passed to NodeData in extract and searched for in generate, so both uses
	 * must keep the same values.
	 */
	private final String andSearch = "t3xAJCdGPx";
	private final String orSearch = "u3xAJCdGPx";
	private final String isInSearch = "w3xAJCdGPx";
	private final String isNotInSearch = "x3xAJCdGPx";
	private final String isMissingSearch = "y3xAJCdGPx";
	private final String isNotMissingSearch = "z3xAJCdGPx";
	
	private NodeData topNodeData;

}
