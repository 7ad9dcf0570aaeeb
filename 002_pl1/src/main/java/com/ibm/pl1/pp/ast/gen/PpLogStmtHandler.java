/*
 * Builds a log statement node from a pplog directive and its expression. Entering the rule
 * switches the shared expression handler on so it builds expression nodes for the subtree. Exiting
 * switches it off, takes the finished root expression, and swaps the generic placeholder on the
 * statement stack for the log node, which directive exit then attaches.
 */
package com.ibm.pl1.pp.ast.gen;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.Pl1PpParser;
import com.ibm.pl1.pp.Pl1PpParserBaseListener;
import com.ibm.pl1.pp.ast.Pl1PpExpression;
import com.ibm.pl1.pp.ast.Pl1PpGenericStmt;
import com.ibm.pl1.pp.ast.Pl1PpLogStmt;
import com.ibm.pl1.pp.ast.Pl1PpNode;

class PpLogStmtHandler extends Pl1PpParserBaseListener 
{
	public static final String COPYRIGHT = "\n\n" +
		"Licensed Materials - Property of IBM\n" +
		"5737-B16\n" +
		"\u00a9 Copyright IBM Corp. 2003, 2018.\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

	private final ExpressionHandler exprHandler;

	private final AstGeneratorState state;
	
	private final AstGeneratorController ctrl;

	public PpLogStmtHandler(AstGeneratorController ctrl, ExpressionHandler exprListener)
	{
		Args.argNotNull(ctrl);
		Args.argNotNull(exprListener);

		this.exprHandler = exprListener;
		this.ctrl = ctrl;
		this.state = ctrl.getState();
	}
	
	@Override
	public void enterPplog(Pl1PpParser.PplogContext ctx)
	{
		// The expression handler only builds nodes while active, so it is turned on before the
		// expression children are walked.
		exprHandler.setActive(true);
	}

	@Override
	public void exitPplog(Pl1PpParser.PplogContext ctx)
	{
		// Turned off before the result is read, so later events outside this statement do not
		// build expressions.
		exprHandler.setActive(false);

		// Takes the expression built for the statement's root expression context.
		Pl1PpExpression callExpr = exprHandler.popResult(ctx.rootExpr());
		
		Pl1PpNode genericAst = state.popStatement();
		Constraints.check(genericAst instanceof Pl1PpGenericStmt);

		// The log node reuses the placeholder's source position and error level and is given no
		// parent here; exitDirective sets it.
		Pl1PpLogStmt assignAst = new Pl1PpLogStmt(genericAst.getSourceInfo(), null, callExpr, genericAst.getErrorLevel());

		state.pushStatement(assignAst);
	}
}
