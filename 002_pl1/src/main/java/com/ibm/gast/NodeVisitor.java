package com.ibm.gast;

/**
 * Visitor of tagged AST nodes. It is called once per node and tag on entering the node, and once
 * on leaving it.
 */
public interface NodeVisitor {

	/**
	 * @param node the visited node
	 * @param tag the tag through which the node is visited
	 * @param eventType whether the node is being entered or left
	 */
	void visit(AstNode node, AstNodeTag tag, VisitType eventType);
}
