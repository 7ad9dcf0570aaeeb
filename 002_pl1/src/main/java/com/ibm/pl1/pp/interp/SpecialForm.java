/*
 * Head of a list that Evaluator sends to the handler registered for it.
 */
package com.ibm.pl1.pp.interp;

public interface SpecialForm extends SimpleExpression {
	String getName();
	Arity getArity();
}
