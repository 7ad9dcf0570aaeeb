package com.ibm.gast;

import java.util.List;

/**
 * A node of a tagged AST: its children, source info and payload, plus the tags and attributes it
 * carries.
 */
public interface AstNode extends AttributesContainer {

	List<AstNode> getAllChildren();

	/** Source info of the node; null when it has none. */
	AstSourceInfo getSourceInfo();

	void addChild(AstNode node);

	void addChildren(List<AstNode> nodes);

	Object getPayload();

	void setPayload(Object payload);

	/**
	 * Visits this node through one of its tags, which must be a {@link TypedAstTag}.
	 */
	void accept(NodeVisitor v, AstNodeTag tag, VisitType eventType);
}
