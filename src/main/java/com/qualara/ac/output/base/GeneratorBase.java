package com.qualara.ac.output.base;

import com.qualara.ac.output.base.tree.NodeBase;
import com.qualara.ac.output.common.TableGenerator;
import com.qualara.ac.output.common.exception.OutputMessageException;

/**
 * Builds one output widget: extract reads the input container, generate renders the widget.
 */
public interface GeneratorBase {
	/**
	 * Must not return null, since the caller unboxes it; generate runs only when extract and
	 * validate both give true.
	 */
	Boolean extract(String outputWidgetName, OutputSettingBase outputSettings, InputContainer inputContainer)
			throws OutputMessageException;

	Boolean validate();

	NodeBase generate(TableGenerator generator);
}
