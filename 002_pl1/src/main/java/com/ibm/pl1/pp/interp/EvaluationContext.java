/*
 * Supplies the evaluator, a cancellation flag polled on each loop pass, and debug info.
 */
package com.ibm.pl1.pp.interp;

public interface EvaluationContext
{
	Evaluator getEvaluator();
	boolean isCanceled();
	DebugInfo getDebugInfo(Expression expr);
}
