package com.ibm.gast;

/**
 * A role of an AST node, e.g. "statement" or "operator". A tag is known by its group and its
 * name; the name is unique among the tags of one node.
 */
public interface AstNodeTag {

	/** The tag group, e.g. "core". */
	String getGroup();

	/** The tag name within its group. */
	String getName();
}
