package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.pp.interp.SimpleExpression;

/**
 * A value of the preprocessor interpreter. It is a leaf expression, so it evaluates to itself.
 */
public abstract class Pl1Value implements Value, SimpleExpression {

	@Override
	public abstract String asString();

	/**
	 * The value as a condition (IF, DO WHILE, SELECT).
	 */
	public abstract boolean asBoolean();

}
