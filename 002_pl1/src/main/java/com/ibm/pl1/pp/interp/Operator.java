package com.ibm.pl1.pp.interp;

/**
 * Type for operator.
 * It gets evaluated by applying to 0 or more operands. 
 *
 */
public interface Operator extends SimpleExpression {
	Arity getArity();
	/**
	 * Operands exclude the operator and are already evaluated by Evaluator.
	 */
	Expression apply(Expression[] operands, EvaluationContext context, DebugInfo debugInfo);
}
