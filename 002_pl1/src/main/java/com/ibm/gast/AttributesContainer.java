package com.ibm.gast;

import java.util.List;
import java.util.Map;

/**
 * Tags and per-tag attributes (name to value) of an AST node.
 */
public interface AttributesContainer {

	/** The tags in the order they were added. */
	List<AstNodeTag> getTags();

	/** The attributes of a tag; empty for a tag without attributes. */
	Map<String, Object> getAttributes(AstNodeTag tag);

	/** The value(s) of one attribute of a tag as a list; empty when absent. */
	List<Object> getAttributeValues(AstNodeTag tag, String attribute);

	/** The value of one attribute of a tag, or null when absent. */
	Object getAttributeValue(AstNodeTag tag, String attribute);

	/** The attributes of every tag. */
	Map<AstNodeTag, Map<String, Object>> getAllAttributes();

	/** Sets an attribute of a tag; the tag is added first if it is not there yet. */
	void addAttribute(AstNodeTag tag, String key, Object value);

	/** Adds a tag; adding a tag already there changes nothing. */
	void addTag(AstNodeTag tag);
}
