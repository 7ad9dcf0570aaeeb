package com.ibm.pl1.pp.interp.impl;

/**
 * Marks something absent: an omitted argument or clause, an unknown name or an undetermined bound. A singleton, equal only to itself; as text it is empty and as a condition false.
 */
public final class Pl1UndefinedValue extends Pl1Value {

	public static final Pl1UndefinedValue INSTANCE = new Pl1UndefinedValue();

	private Pl1UndefinedValue() {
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
		return "UNDEFINED";
	}

}
