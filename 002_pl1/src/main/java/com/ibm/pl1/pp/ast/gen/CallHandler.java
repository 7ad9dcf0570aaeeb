/*
 * Builds a Pl1PpCall from a call statement. The expression handler stays active for the whole call
 * rule. On exit it is switched off and the call expression's result is popped. That result
 * replaces the generic statement on top of the statement stack, keeping its source info and error
 * level.
 */
package com.ibm.pl1.pp.ast.gen;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.Pl1PpParser;
import com.ibm.pl1.pp.Pl1PpParserBaseListener;
import com.ibm.pl1.pp.ast.Pl1PpCall;
import com.ibm.pl1.pp.ast.Pl1PpExpression;
import com.ibm.pl1.pp.ast.Pl1PpGenericStmt;
import com.ibm.pl1.pp.ast.Pl1PpNode;

class CallHandler extends Pl1PpParserBaseListener {
	private final ExpressionHandler exprHandler;
	private final AstGeneratorState state;
	private final AstGeneratorController ctrl;

	public CallHandler(AstGeneratorController ctrl, ExpressionHandler exprListener) {
		Args.argNotNull(ctrl);
		Args.argNotNull(exprListener);
		this.exprHandler = exprListener;
		this.ctrl = ctrl;
		this.state = ctrl.getState();
	}

	@Override
	public void enterCall(Pl1PpParser.CallContext ctx) {
		this.exprHandler.setActive(true);
	}

	@Override
	public void exitCall(Pl1PpParser.CallContext ctx) {
		// Deactivation comes before popResult; if popResult throws, the handler is already off.
		this.exprHandler.setActive(false);

		Pl1PpExpression expr = this.exprHandler.popResult(ctx.callStmtExpr());
		Pl1PpNode genericAst = state.popStatement();
		// The replaced node must be a Pl1PpGenericStmt, otherwise the check fails before anything
		// is pushed.
		Constraints.check(genericAst instanceof Pl1PpGenericStmt);
		Pl1PpCall callAst = new Pl1PpCall(genericAst.getSourceInfo(), 
			null, expr, genericAst.getErrorLevel());
		state.pushStatement(callAst);
	}
}
