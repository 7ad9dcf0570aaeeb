package com.ibm.pl1.pp.interp.impl;

/**
 * The result of an evaluation that failed; it is passed on by the operations that get it. A singleton, equal only to itself; as text it is empty and as a condition false.
 */
public final class Pl1ErrorValue extends Pl1Value {

	public static final Pl1ErrorValue INSTANCE = new Pl1ErrorValue();

	private Pl1ErrorValue() {
	}

	@Override
	public String asString() {
		return "";
	}

	@Override
	public boolean asBoolean() {
		return false;
	}

	@Override
	public String toString() {
		return "ERROR";
	}

}
