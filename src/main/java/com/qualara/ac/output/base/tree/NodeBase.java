package com.qualara.ac.output.base.tree;

/**
 * An entry of the stats JSON output, written out by Jackson.
 */
public abstract class NodeBase {
}
