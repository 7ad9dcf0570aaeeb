/*
 * Operator contract: a declared arity, and apply, which evaluates arguments through Pl1Operations.
 */
package com.ibm.pl1.pp.data;

import com.ibm.pl1.pp.interp.Arity;

public interface IOperator {
	public Arity getArity();
	public IValue apply(IValue args[], Pl1Operations ops);
}
