package com.ibm.pl1.pp.interp.impl;

/**
 * The result of a statement: no value. A singleton, equal only to itself; as text it is empty and as a condition false.
 */
public final class Pl1UnitValue extends Pl1Value {

	public static final Pl1UnitValue INSTANCE = new Pl1UnitValue();

	private Pl1UnitValue() {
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
		return "UNIT";
	}

}
