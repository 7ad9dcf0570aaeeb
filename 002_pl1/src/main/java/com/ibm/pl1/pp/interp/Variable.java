/*
 * Leaf that Evaluator replaces with its handler's result; a null result throws Pl1InterpException.
 */
package com.ibm.pl1.pp.interp;

public interface Variable extends SimpleExpression 
{
	Object getName();
}
