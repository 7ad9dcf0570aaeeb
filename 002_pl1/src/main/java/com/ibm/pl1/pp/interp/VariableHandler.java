package com.ibm.pl1.pp.interp;

public interface VariableHandler 
{
	/**
	 * Resolve a variable expression to the expression it refers to at the particular point where
	 * the expression is being evaluated. Context parameter is passed in in case the expression being
	 * analyzed shouldn't be looked up in the outermost (i.e. global) context.
	 */
	Expression resolve(Variable expr, EvaluationContext context);
}
