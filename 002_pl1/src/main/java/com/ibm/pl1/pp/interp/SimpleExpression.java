package com.ibm.pl1.pp.interp;

/**
 * Interface for "leaf" types.
 */
public interface SimpleExpression extends Expression {
}
