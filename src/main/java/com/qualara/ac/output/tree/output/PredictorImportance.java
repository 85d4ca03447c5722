/*
 * Produces the predictor-importance visualization for a tree model. extract collects every mining
 * field with a non-zero importance from the PMML and records whether there are more than ten of
 * them. It then reorders names and importances together using a sort index. generate shows a
 * warning message instead of the chart when the notification carries key AEQTE0001E, when no
 * importances were found, or when all of them are equal. Otherwise it renders
 * PredictorImportance.vm with this object as the data.
 */
package com.qualara.ac.output.tree.output;

import com.qualara.ac.output.base.GeneratorBase;
import com.qualara.ac.output.base.InputContainer;
import com.qualara.ac.output.base.OutputSettingBase;
import com.qualara.ac.output.base.tree.LeafJson;
import com.qualara.ac.output.base.tree.NodeBase;
import com.qualara.ac.output.common.Notification;
import com.qualara.ac.output.common.Sort;
import com.qualara.ac.output.common.TableGenerator;
import com.qualara.ac.output.common.exception.OutputMessageException;
import com.qualara.ac.output.common.i18n.as.OutputMessages;
import com.qualara.ac.output.tree.output.data.TreeContainerType;
import com.qualara.ac.output.xmldata.pmml.PMML;
import com.qualara.ac.output.xmldata.pmml.common.MiningField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PredictorImportance implements GeneratorBase {
	private List<String> predictorNames = new ArrayList<String>();
	private List<Double> predictorImportances = new ArrayList<Double>();
	/**
	 * Set by extract and exposed through isNeedFootnote, so its value depends on the count taken
	 * in the latest extract.
	 */
	private boolean isMoreThanTen;
	/**
	 * Kept from extract for generate to use; generate calls it without a null check, so the
	 * NOTIFICATION entry must be in the container.
	 */
	private Notification notification;
	private String warningMsgKey;

	public PredictorImportance() {}

	public List<String> getPredictorNames() {
		return predictorNames;
	}

	public void setPredictorNames(List<String> predictorNames) {
		this.predictorNames = predictorNames;
	}

	public List<Double> getPredictorImportances() {
		return predictorImportances;
	}

	public void setPredictorImportances(List<Double> predictorImportances) {
		this.predictorImportances = predictorImportances;
	}

	public boolean isNeedFootnote() {
		return isMoreThanTen;
	}

	/* (non-Javadoc)
	 * @see com.qualara.ac.output.base.GeneratorBase#extract(java.lang.String, com.qualara.ac.output.base.OutputSettingBase, com.qualara.ac.output.base.InputContainer)
	 */
	@Override
	public Boolean extract(String outputWidgetName,
			OutputSettingBase outputSettings, InputContainer inputContainer) throws OutputMessageException {
		// The notification is read before the PMML check, so it is stored even when extract
		// returns false.
		notification = (Notification)inputContainer.getContainerWhithoutException(TreeContainerType.NOTIFICATION);
		PMML pmml = (PMML)inputContainer.getContainerWhithoutException(TreeContainerType.PMML);
		if (pmml == null) {
			return false;
		}
		try{
			List<MiningField> miningFields = pmml.getTreeModel().getMiningSchema().getMiningFieldList();
			if (miningFields.size() > 0) {
				for (MiningField miningField : miningFields) {
					// Unlike ModelInformation, this keeps negative importances and does not
					// exclude the predicted field; only an importance of exactly 0.0 is dropped.
					if (miningField.getImportance() != 0.0) {
						predictorNames.add(miningField.getName());
						predictorImportances.add(miningField.getImportance());
					}
				}
				
			}
			
			// The count is taken before sorting: 11 kept fields set the flag, while exactly 10 do
			// not.
			if (predictorImportances.size()>10) {
				isMoreThanTen = true;
			} else {
				isMoreThanTen = false;
			}
	
			// The same index list reorders both lists, so each name stays paired with its
			// importance after sorting.
			List<Integer> sortIndexTemp = Sort.getsortindex(predictorImportances);
			predictorNames = Sort.sortByIndex(predictorNames,sortIndexTemp);
			predictorImportances = Sort.sortByIndex(predictorImportances,sortIndexTemp);
		} catch (NullPointerException e)
		{		
			// A null anywhere in the tree model, mining schema or field chain is reported as a bad
			// XML file, tagged "[Tree]".
			throw new OutputMessageException(OutputMessages.Bad_XML_File,e.getLocalizedMessage(),"[Tree]");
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
		// A notification entry under this key suppresses the chart even when importances exist;
		// only the translated warning is returned.
		if(notification.getValueByKey("AEQTE0001E").size() > 0){
			warningMsgKey = "AEQTE0001E";
			Map<String,String> msgMap = new HashMap<String,String>();
			msgMap.put(warningMsgKey,generator.getProcessor().process(warningMsgKey));	
			return new LeafJson("PredictorImportance", LeafJson.JSON_TYPE.visualization, "PredictorImportance", null, null,msgMap);
		}

		// No fields with non-zero importance gives the same warning as the notification case.
		if(predictorImportances.isEmpty() || predictorNames.isEmpty())
		{
			warningMsgKey = "AEQTE0001E";
			Map<String,String> msgMap = new HashMap<String,String>();
			msgMap.put(warningMsgKey,generator.getProcessor().process(warningMsgKey));	
			return new LeafJson("PredictorImportance", LeafJson.JSON_TYPE.visualization, "PredictorImportance", null, null,msgMap);
		}
		else
		{
			// A single predictor always renders, because the equality check needs at least two
			// values.
			if(predictorImportances.size() > 1)
			{
				Boolean allSame = true;
				Double first = predictorImportances.get(0);
				for(int idx = 1 ; idx < predictorImportances.size(); ++idx)
				{
					// Double.equals compares exact values, so 0.5, 0.5, 0.5 yields the warning,
					// while 0.5, 0.5000001 renders the chart.
					if(!first.equals(predictorImportances.get(idx)))
					{
						allSame = false;
						break;
					}
				}
				if(allSame)
				{
					warningMsgKey = "AEQTE0001E";
					Map<String,String> msgMap = new HashMap<String,String>();
					msgMap.put(warningMsgKey,generator.getProcessor().process(warningMsgKey));	
					return new LeafJson("PredictorImportance", LeafJson.JSON_TYPE.visualization, "PredictorImportance", null, null,msgMap);
				}
			}
			// This object itself is the template data, so the template reads the sorted lists and
			// the footnote flag from it.
			String json = generator.Generator("com/qualara/ac/output/tree/vm/PredictorImportance.vm", this);
			return new LeafJson("PredictorImportance", LeafJson.JSON_TYPE.visualization, "PredictorImportance", json, null);

		}
	}

}
