/*
 * Wraps a PL/I AST node so it can carry tags, per-tag attributes and a free-form payload on top of
 * its own structure. Type, children, visiting, the node's own source info and child insertion all
 * go straight to the wrapped node. Tags and attributes live in a DefaultAttributeContainer that
 * the wrapper creates and owns. The wrapper also holds a separate AstSourceInfo given at
 * construction, which getSourceInfo returns. Generic visitors reach the wrapper through accept
 * with a tag, and that tag then drives the visit.
 */
package com.ibm.pl1.ast.metrics;

import com.ibm.gast.AstNode;
import com.ibm.gast.AstNodeTag;
import com.ibm.gast.AstSourceInfo;
import com.ibm.gast.AttributesContainer;
import com.ibm.gast.DefaultAttributeContainer;
import com.ibm.gast.NodeVisitor;
import com.ibm.gast.TypedAstNode;
import com.ibm.gast.TypedAstTag;
import com.ibm.gast.VisitType;
import com.ibm.pl1.ast.AstNodeType;
import com.ibm.pl1.ast.AstNodeVisitor;
import com.ibm.pl1.ast.Pl1AstNode;
import com.ibm.pl1.si.SourceInfo;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

class TaggedAstNodeImpl implements TypedAstNode, TaggedAstNode
{
	/**
	 * The wrapped node that every structural call is forwarded to; the constructor stores it
	 * without checking it.
	 */
	protected Pl1AstNode impl;
	/**
	 * Source info given at construction; it is separate from the wrapped node's own
	 * getNodeSourceInfo.
	 */
	protected AstSourceInfo si;
	protected Object payload;
	protected AttributesContainer ac;
	
	/** Node without tags. */
	public TaggedAstNodeImpl(AstSourceInfo si, Pl1AstNode impl) {
		this(Collections.emptyList(), si, impl);
	}
	
	/** Node with a single (possibly null) tag. */
	public TaggedAstNodeImpl(AstNodeTag tag, AstSourceInfo si, Pl1AstNode impl) {
		// A null tag gives an untagged node rather than a list holding null.
		this((tag == null ? Collections.emptyList() : Collections.singletonList(tag)), si, impl);
	}
	
	/** Node with a list of tags. */
	public TaggedAstNodeImpl(List<AstNodeTag> tags, AstSourceInfo si, Pl1AstNode impl) {
		// A null list is refused, while an empty list yields a node with no tags.
		if(tags == null) throw new IllegalArgumentException("tags");
		this.ac = new DefaultAttributeContainer();
		for (AstNodeTag tag : tags) {
			this.ac.addTag(tag);
		}
		this.si = si;
		this.impl = impl;
	}
	
	@Override
	public Pl1AstNode getImplementation() {
		return impl;
	}

	@Override
	public AstNodeType getType() {
		return impl.getType();
	}

	@Override
	public List<Pl1AstNode> getChildren() {
		return impl.getChildren();
	}

	@Override
	public void accept(AstNodeVisitor v) {
		impl.accept(v);
	}

	@Override
	public SourceInfo getNodeSourceInfo() {
		return impl.getNodeSourceInfo();
	}

	@Override
	public void insertChild(int index, Pl1AstNode child) {
		impl.insertChild(index, child);
	}
	
	@Override
	public List<AstNodeTag> getTags() {
		return ac.getTags();
	}
	
	// PAYLOAD
	
	public Object getPayload() {
		return this.payload;
	}
	
	public void setPayload(Object payload) {
		this.payload = payload;
	}
	
	// CHILDREN

	public List<AstNode> getAllChildren() {
		List<Pl1AstNode> children = this.impl.getChildren();
		if(children == null) {
			return Collections.emptyList();
		}
		// Each Pl1AstNode is cast to AstNode into a new list, so every child must also be an
		// AstNode for the cast to succeed, and changes to the returned list do not reach the
		// wrapped node.
		return children.stream()
							.map(c -> (AstNode)c)
							.collect(Collectors.toList());
	}
	
	public AstSourceInfo getSourceInfo() {
		return this.si;
	}

	public void addChild(AstNode node) {
		throw new RuntimeException("Not implemented.");
	}
	
	public void addChildren(List<AstNode> nodes) {
		for (AstNode node : nodes) {
			addChild(node);
		}
	}

	// VISITOR
	
	public void accept(NodeVisitor v, AstNodeTag tag, VisitType eventType) {
		// The tag must be a TypedAstTag or the cast fails; the tag then drives the visit with this
		// wrapper as the visited node.
		TypedAstTag ttag = (TypedAstTag)tag;
		ttag.accept(v, this, eventType);
	}
	
	// ATTRIBUTES

	@Override
	public Map<String, Object> getAttributes(AstNodeTag tag) {
		return ac.getAttributes(tag);
	}

	public List<Object> getAttributeValues(AstNodeTag tag, String attribute) {
		return ac.getAttributeValues(tag, attribute);
	}

	public Object getAttributeValue(AstNodeTag tag, String attribute) {
		return ac.getAttributeValue(tag, attribute);
	}

	public Map<AstNodeTag, Map<String, Object>> getAllAttributes() {
		return ac.getAllAttributes();
	}

	@Override
	public void addAttribute(AstNodeTag tag, String key, Object value) {
		ac.addAttribute(tag, key, value);
	}

	public void addTag(AstNodeTag tag) {
		ac.addTag(tag);
	}
	
	@Override
	public String toString() {
		return "TaggedAstNode["
				+ "si=" + si 
				+ ", attrs=" + ac
				+ ", impl=" + impl
				+ ']';
	}
}
