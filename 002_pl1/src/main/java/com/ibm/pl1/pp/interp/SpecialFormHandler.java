package com.ibm.pl1.pp.interp;

public interface SpecialFormHandler {
	/**
	 * Processes a special form, by returning some new expression.
	 * <p>
	 * This method doesn't do actual evaluation of the form, it just returns a new expression that will be transparently evaluated by the interpreter.
	 * 
	 * @param evaluator
	 *            a callback into the evaluator, to obtain some evaluated contents.
	 */
	Expression process(Expression form, Expression[] args, Evaluator evaluator, EvaluationContext context, DebugInfo debugInfo);
}
