/*
 * Builds a Pl1PpDebugStmt from a debug statement. The expression handler is active while the debug
 * rule is walked. On exit the handler is switched off and the root expression's result is popped.
 * That result wraps the generic statement on top of the statement stack, reusing its source info
 * and error level. The new node is pushed back in the generic statement's place.
 */
package com.ibm.pl1.pp.ast.gen;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.Pl1PpParser;
import com.ibm.pl1.pp.Pl1PpParserBaseListener;
import com.ibm.pl1.pp.ast.Pl1PpDebugStmt;
import com.ibm.pl1.pp.ast.Pl1PpExpression;
import com.ibm.pl1.pp.ast.Pl1PpGenericStmt;
import com.ibm.pl1.pp.ast.Pl1PpNode;

class DebugStmtHandler extends Pl1PpParserBaseListener {
	private final ExpressionHandler exprHandler;
	private final AstGeneratorState state;
	private final AstGeneratorController ctrl;

	public DebugStmtHandler(AstGeneratorController ctrl, ExpressionHandler exprListener) {
		Args.argNotNull(ctrl);
		Args.argNotNull(exprListener);
		this.exprHandler = exprListener;
		this.ctrl = ctrl;
		this.state = ctrl.getState();
	}

	@Override
	public void enterDebug(Pl1PpParser.DebugContext ctx) {
		exprHandler.setActive(true);
	}

	@Override
	public void exitDebug(Pl1PpParser.DebugContext ctx) {
		exprHandler.setActive(false);

		// The result is looked up by the root expression context, so only the expression built for
		// this debug statement is taken.
		Pl1PpExpression callExpr = exprHandler.popResult(ctx.rootExpr());
		Pl1PpNode genericAst = state.popStatement(); 
		Constraints.check(genericAst instanceof Pl1PpGenericStmt);
		Pl1PpDebugStmt assignAst = new Pl1PpDebugStmt(genericAst.getSourceInfo(), 
			null, callExpr, genericAst.getErrorLevel());
		state.pushStatement(assignAst);
	}
}
