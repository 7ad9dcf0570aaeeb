/*
 * Operand-count categories that operators and special forms report through getArity.
 */
package com.ibm.pl1.pp.interp;

public enum Arity {
	None,
	Unary,
	Binary,
	Ternary,
	Nary;
}
