package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.data.IOperator;
import com.ibm.pl1.pp.data.IValue;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Expression;

/**
 * Applies an operator of the data layer (arithmetic, comparison, concatenation, logic) to native
 * values, with the operations of the evaluation context. Any other operand gives the error value.
 */
public class Pl1NativeOperator extends Pl1Operator {

	private final IOperator op;

	public Pl1NativeOperator(IOperator op) {
		super(op.getArity());
		this.op = op;
	}

	@Override
	protected Expression internalApply(Expression[] args, EvaluationContext ctx, DebugInfo debugInfo) {
		Args.argNotNull(args);
		Args.argNotNull(ctx);
		Args.argCheck(ctx instanceof PpEvaluationContext);

		IValue[] values = new IValue[args.length];
		for (int i = 0; i < args.length; i++) {
			if (!(args[i] instanceof Pl1NativeValue)) {
				return Pl1ErrorValue.INSTANCE;
			}
			values[i] = ((Pl1NativeValue) args[i]).getImpl();
		}

		IValue r = op.apply(values, ((PpEvaluationContext) ctx).getOperations());
		return new Pl1NativeValue(r);
	}

	@Override
	public String toString() {
		return op.toString();
	}

}
