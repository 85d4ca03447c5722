/*
 * Names of StatXML statistics; its one constant names the tree depth.
 */
package com.qualara.ac.output.xmldata.statxml.common;

public enum StatisticName {
	treeDepth
}
