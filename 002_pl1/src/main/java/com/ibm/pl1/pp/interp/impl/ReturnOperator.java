/*
 * Implements RETURN: an optional Pl1Value is stored on the controller as the procedure's return
 * value, the controller is told to return from the procedure, and the expression itself yields the
 * unit value.
 */
package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.interp.Arity;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Expression;

public class ReturnOperator extends Pl1Operator {
    public ReturnOperator() {
	super(Arity.Unary);
    }

    @Override
    public Expression apply(Expression[] args, EvaluationContext ctx, DebugInfo debugInfo) {
	Args.argNotNull(args);
	// Zero or one argument is accepted even though the arity is Unary. With no argument, any
	// stored return value is left unchanged.
	Args.argCheck(args.length == 0 || args.length == 1);
	Args.argCheck(args.length == 0 || args[0] instanceof Pl1Value);
	Args.argNotNull(ctx);
	Args.argCheck(ctx instanceof PpEvaluationContext);

	PpEvaluationContext pctx = (PpEvaluationContext) ctx;
	Pl1Value value = args.length > 0 ? (Pl1Value) args[0] : null;
	if (value != null) {
	    pctx.getController().setProcReturnValue(value);
	}
	// This is called whether or not a value was given.
	pctx.getController().returnProcedure();
	return Pl1UnitValue.INSTANCE;
    }
}
