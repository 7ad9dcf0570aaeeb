package com.ibm.gast;

/**
 * A tag that drives the visit of the nodes it is attached to.
 */
public interface TypedAstTag extends AstNodeTag {

	/**
	 * Hands the node, tagged with this tag, to the visitor.
	 *
	 * @param v the visitor
	 * @param node a node carrying this tag
	 * @param eventType whether the node is being entered or left
	 */
	void accept(NodeVisitor v, AstNode node, VisitType eventType);
}
