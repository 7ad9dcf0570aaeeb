/*
 * Holds an AST node's tags and their attributes in one insertion-ordered map from each tag to its
 * name-to-value map. addTag creates a tag's inner map, addAttribute fills it, and the getters read
 * through getAttributes, which gives an empty map for an unknown tag.
 */
package com.ibm.gast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps tags and their attributes in insertion order. Each attribute of a tag holds one value;
 * setting it again replaces the value.
 */
public class DefaultAttributeContainer implements AttributesContainer {

	private final Map<AstNodeTag, Map<String, Object>> attributes = new LinkedHashMap<AstNodeTag, Map<String, Object>>();

	public DefaultAttributeContainer() {
	}

	@Override
	public List<AstNodeTag> getTags() {
		// Copies the keys, so the list is a snapshot that later addTag calls leave unchanged.
		return Collections.unmodifiableList(new ArrayList<AstNodeTag>(attributes.keySet()));
	}

	@Override
	public Map<String, Object> getAttributes(AstNodeTag tag) {
		final Map<String, Object> attrs = attributes.get(tag);
		if (attrs == null) {
			return Collections.emptyMap();
		}
		return Collections.unmodifiableMap(attrs);
	}

	@Override
	public List<Object> getAttributeValues(AstNodeTag tag, String attribute) {
		final Object value = getAttributeValue(tag, attribute);
		if (value == null) {
			return Collections.emptyList();
		}
		// Each attribute holds one value, so the list has at most one element, and a stored null
		// gives an empty list.
		return Collections.singletonList(value);
	}

	@Override
	public Object getAttributeValue(AstNodeTag tag, String attribute) {
		return getAttributes(tag).get(attribute);
	}

	@Override
	public Map<AstNodeTag, Map<String, Object>> getAllAttributes() {
		return Collections.unmodifiableMap(attributes);
	}

	@Override
	public void addAttribute(AstNodeTag tag, String key, Object value) {
		addTag(tag);
		// addTag has just created the inner map if needed, so get never returns null here.
		attributes.get(tag).put(key, value);
	}

	@Override
	public void addTag(AstNodeTag tag) {
		if (tag == null) {
			throw new IllegalArgumentException("tag");
		}
		if (!attributes.containsKey(tag)) {
			attributes.put(tag, new LinkedHashMap<String, Object>());
		}
	}

	@Override
	public String toString() {
		return "Attributes" + attributes;
	}
}
