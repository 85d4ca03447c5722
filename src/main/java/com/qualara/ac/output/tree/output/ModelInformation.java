/*
 * Collects the summary shown in the tree model-information table and renders it through a Velocity
 * template. extract reads the record count, node count and algorithm name from the first PMML
 * model's predictive summary, and the tree depth from its diagnostics. It takes the target field
 * from a StatXML parameter and the predictor names from the PMML mining schema. generate puts
 * these values into a map and passes it to the ModelInformation.vm template.
 */
package com.qualara.ac.output.tree.output;

import com.qualara.ac.output.base.GeneratorBase;
import com.qualara.ac.output.base.InputContainer;
import com.qualara.ac.output.base.OutputSettingBase;
import com.qualara.ac.output.base.tree.LeafJson;
import com.qualara.ac.output.base.tree.NodeBase;
import com.qualara.ac.output.common.TableGenerator;
import com.qualara.ac.output.tree.output.data.TreeContainerType;
import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmldata.pmml.common.MiningField;
import com.qualara.ac.output.xmldata.statxml.ModelDiagnostics;
import com.qualara.ac.output.xmldata.statxml.PMMLModel;
import com.qualara.ac.output.xmldata.statxml.PredictiveSummary;
import com.qualara.ac.output.xmldata.statxml.StatXML;
import com.qualara.ac.output.xmldata.statxml.common.StatisticName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelInformation implements GeneratorBase {
	/**
	 * These defaults stay in the output when the StatXML has no model, summary or diagnostics, so
	 * generate never sees the numeric fields unset.
	 */
	private String algorithmName = "";
	private String targetField = "";
	private ArrayList<String> predictorFieldsValues = new ArrayList<String>();
	private int numberOfRecords = 0;
	private int numberOfNodes = 0;
	private int treeDepth = 0;

	/* (non-Javadoc)
	 * @see com.qualara.ac.output.base.GeneratorBase#extract(java.lang.String, com.qualara.ac.output.base.OutputSettingBase, com.qualara.ac.output.base.InputContainer)
	 */
	@Override
	public Boolean extract(String outputWidgetName, OutputSettingBase outputSettings,
			InputContainer inputContainer) {
		StatXML statXML = (StatXML)inputContainer.getContainerWhithoutException(TreeContainerType.STATXML);
		if (statXML == null) {
			return false;	
		}
		
		PMML pmml = (PMML)inputContainer.getContainerWhithoutException(TreeContainerType.PMML);
		if (pmml == null) {
			return false;	
		}
		
		List<PMMLModel> pmmlModels = statXML.getPMMLModelList();
		// Only the first PMML model in the StatXML is read; any further models are ignored.
		if(null != pmmlModels && !pmmlModels.isEmpty())
		{
			PMMLModel pmmlModel = pmmlModels.get(0);
			if(null!= pmmlModel)
			{
				PredictiveSummary ps = pmmlModel.getPredictiveSummary();
			    if(null!= ps)
			    {
			    	// A missing total frequency or model size is shown as 0 rather than causing an
			    	// error.
			    	numberOfRecords = ps.getTotalFreq() == null ? 0 : ps.getTotalFreq().intValue() ;
			    	numberOfNodes = ps.getModelSize() == null ? 0 : ps.getModelSize().intValue();
			    	algorithmName = ps.getAlgorithmName();
			    }
			    ModelDiagnostics md = pmmlModel.getModelDiagnostics();
			    if(null != md)
			    {
			    	// A diagnostics block must carry the treeDepth statistic, because intValue is
			    	// called on the result without a null check.
			    	treeDepth = md.getStatistic(StatisticName.treeDepth).intValue();
			    }
			}
		}
		// The target name comes from the StatXML parameters, not from the PMML mining schema.
		targetField = statXML.getParameterValue("targetField");
		
		List<MiningField> miningFields = pmml.getTreeModel().getMiningSchema().getMiningFieldList();
		if (miningFields.size() > 0) {
			for (MiningField miningField : miningFields) {
				// A field counts as a predictor only if it is not the predicted field and its
				// importance is strictly positive. For example, importances 0.4, 0.0 and -0.1 keep
				// only the first field.
				if (miningField.getUsageType() != MiningField.FieldUsageType.predicted
		 		 && miningField.getImportance() > 0.0) {
					// Names are appended to the list held in this field, and nothing here clears
					// it before, so calling extract twice on one instance adds the names again.
					predictorFieldsValues.add(miningField.getName());
				}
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
		// These map keys are the names the template reads; the predictor list goes in under the
		// short key "pfValues".
		Map<String, Object> output = new HashMap<String, Object>();
		output.put("algorithmName", algorithmName);
		output.put("targetField", targetField);
		output.put("pfValues", predictorFieldsValues);
		output.put("numberOfRecords", numberOfRecords);
		output.put("numberOfNodes", numberOfNodes);
		output.put("treeDepth", treeDepth);
		String json = generator.Generator("com/qualara/ac/output/tree/vm/ModelInformation.vm", output);
		// The template output is wrapped as a pivot-table leaf whose id and name are both
		// "ModelInformation".
		return new LeafJson("ModelInformation", LeafJson.JSON_TYPE.pivotTable, "ModelInformation", json,null);
	}
	
	public String getAlgorithmName() {
		return algorithmName;
	}

	public void setAlgorithmName(String algorithmName) {
		this.algorithmName = algorithmName;
	}

	public String getTargetField() {
		return targetField;
	}

	public void setTargetField(String targetField) {
		this.targetField = targetField;
	}

	public int getNumberOfRecords() {
		return numberOfRecords;
	}

	public void setNumberOfRecords(int numberOfRecords) {
		this.numberOfRecords = numberOfRecords;
	}

	public int getNumberOfNodes() {
		return numberOfNodes;
	}

	public void setNumberOfNodes(int numberOfNodes) {
		this.numberOfNodes = numberOfNodes;
	}

	public int getTreeDepth() {
		return treeDepth;
	}

	public void setTreeDepth(int treeDepth) {
		this.treeDepth = treeDepth;
	}
	
	public ArrayList<String> getPredictorFieldsValues() {
		return predictorFieldsValues;
	}

	public void setPredictorFieldsValues(ArrayList<String> predictorFieldsValues) {
		this.predictorFieldsValues = predictorFieldsValues;
	}
	

}
