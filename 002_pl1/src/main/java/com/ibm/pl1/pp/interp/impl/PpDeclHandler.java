package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Evaluator;
import com.ibm.pl1.pp.interp.Expression;
import com.ibm.pl1.pp.interp.SpecialFormHandler;

/**
 * Special form DECL: args[0] is the declaration, args[1] the initial value (a procedure for a
 * procedure declaration). The names are declared in the current scope.
 */
public class PpDeclHandler implements SpecialFormHandler {

	public PpDeclHandler() {
	}

	@Override
	public Expression process(Expression form, Expression[] args, Evaluator ev, EvaluationContext ctx,
			DebugInfo debugInfo) {
		Args.argNotNull(form);
		Args.argNotNull(args);
		Args.argCheck(args.length == 2);
		Args.argCheck(args[0] instanceof Pl1NameDeclValue);
		Args.argCheck(args[1] instanceof Pl1Value);
		Args.argNotNull(ctx);
		Args.argCheck(ctx instanceof PpEvaluationContext);

		PpEvaluationContext pctx = (PpEvaluationContext) ctx;
		Pl1NameDeclValue decl = (Pl1NameDeclValue) args[0];
		// The initial value is a leaf; it is used as is, so a procedure value is stored, not run.
		pctx.peekScope().declare(decl.getDecl(), (Pl1Value) args[1]);
		return Pl1UnitValue.INSTANCE;
	}
}
