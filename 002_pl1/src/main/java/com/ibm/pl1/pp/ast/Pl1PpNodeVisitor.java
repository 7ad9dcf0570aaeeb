/*
 * Declares a before/after callback pair for each concrete preprocessor node type. Each node's
 * accept calls the overload that matches its own static type, so dispatch needs no instanceof
 * checks. Container nodes walk their children between the two calls.
 */
package com.ibm.pl1.pp.ast;

/**
 * Adding a node type means adding a pair here and implementing it in every visitor class, since
 * each accept method calls its own overload directly.
 */
public interface Pl1PpNodeVisitor {

	void beforeVisit(Pl1PpUnit node);
	void afterVisit(Pl1PpUnit node);
	
	void beforeVisit(Pl1PpGenericStmt node);
	void afterVisit(Pl1PpGenericStmt node);

	void beforeVisit(Pl1PpExpression node);
	void afterVisit(Pl1PpExpression node);

	void beforeVisit(Pl1PpText node);
	void afterVisit(Pl1PpText node);

	void beforeVisit(Pl1PpIfStmt node);
	void afterVisit(Pl1PpIfStmt node);

	void beforeVisit(Pl1PpAssign node);
	void afterVisit(Pl1PpAssign node);

	void beforeVisit(Pl1PpProcStmt node);
	void afterVisit(Pl1PpProcStmt node);

	void beforeVisit(Pl1PpStmtContainer node);
	void afterVisit(Pl1PpStmtContainer node);

	void beforeVisit(Pl1PpReturn node);
	void afterVisit(Pl1PpReturn node);

	void beforeVisit(Pl1PpGoto node);
	void afterVisit(Pl1PpGoto node);

	void beforeVisit(Pl1PpDebugStmt node);
	void afterVisit(Pl1PpDebugStmt node);

	void beforeVisit(Pl1PpLogStmt node);
	void afterVisit(Pl1PpLogStmt node);

	void beforeVisit(Pl1PpAnswerStmt node);
	void afterVisit(Pl1PpAnswerStmt node);

	void beforeVisit(Pl1PpDo node);
	void afterVisit(Pl1PpDo node);

	void beforeVisit(Pl1PpLeave node);
	void afterVisit(Pl1PpLeave node);

	void beforeVisit(Pl1PpIterate node);
	void afterVisit(Pl1PpIterate node);

	void beforeVisit(Pl1PpCall node);
	void afterVisit(Pl1PpCall node);

	void beforeVisit(Pl1PpDecl node);
	void afterVisit(Pl1PpDecl node);

	void beforeVisit(Pl1PpActivate node);
	void afterVisit(Pl1PpActivate node);

	/**
	 * For map directives the two calls arrive one after the other, with no child visits between
	 * them.
	 */
	void beforeVisit(Pl1PpMapDirective node);
	void afterVisit(Pl1PpMapDirective node);

	void beforeVisit(Pl1PpSelect node);
	void afterVisit(Pl1PpSelect node);

	void beforeVisit(Pl1PpWhen node);
	void afterVisit(Pl1PpWhen node);

}
