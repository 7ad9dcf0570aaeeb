package com.ibm.pl1.pp.data;

import com.ibm.pl1.pp.interp.Arity;

/**
 * Common part of the data operators: their arity and the symbol they are written with.
 */
public abstract class BaseOperator implements IOperator {

	private final Arity arity;
	private final String symbol;

	protected BaseOperator(Arity arity, String symbol) {
		this.arity = arity;
		this.symbol = symbol;
	}

	@Override
	public Arity getArity() {
		return arity;
	}

	@Override
	public String toString() {
		return symbol;
	}

}
