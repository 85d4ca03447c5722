/*
 * Lists the four kinds of container that a tree output's input can hold.
 */
package com.qualara.ac.output.tree.output.data;

import com.qualara.ac.output.base.InputContainer;

public enum TreeContainerType implements InputContainer.Container_Type {
	PMML, STATXML, NOTIFICATION, DATAMODEL
}
