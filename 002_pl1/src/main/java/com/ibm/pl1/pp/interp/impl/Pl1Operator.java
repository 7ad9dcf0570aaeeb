package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.pp.interp.Arity;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Expression;
import com.ibm.pl1.pp.interp.Operator;

/**
 * Base of the interpreter's operators. apply hands the evaluated operands to internalApply; the
 * declared arity is not enforced here, each operator checks its own operands. Equality is
 * identity, so two instances of one class are different operators.
 */
public abstract class Pl1Operator implements Operator {

	private final Arity arity;

	protected Pl1Operator(Arity arity) {
		this.arity = arity;
	}

	@Override
	public Arity getArity() {
		return arity;
	}

	@Override
	public Expression apply(Expression[] args, EvaluationContext ctx, DebugInfo debugInfo) {
		return internalApply(args, ctx, debugInfo);
	}

	/**
	 * The work of the operator; operators that override apply itself need not implement it.
	 */
	protected Expression internalApply(Expression[] args, EvaluationContext ctx, DebugInfo debugInfo) {
		throw new UnsupportedOperationException(getClass().getName() + ": internalApply not implemented");
	}

}
