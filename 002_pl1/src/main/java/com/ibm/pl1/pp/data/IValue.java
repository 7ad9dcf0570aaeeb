/*
 * Common view of a value: its type, its display text and its truth value.
 */
package com.ibm.pl1.pp.data;

public interface IValue  {
	public IType getType();

	public String asString();

	public boolean asBoolean();
}
