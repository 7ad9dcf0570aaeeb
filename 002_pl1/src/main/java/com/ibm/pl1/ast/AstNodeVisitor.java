/*
 * Two callbacks taking a node, named for the points before and after its visit.
 */
package com.ibm.pl1.ast;

public interface AstNodeVisitor {
	void beforeVisit(Pl1AstNode node);

	void afterVisit(Pl1AstNode node);
}
