/*
 * Wraps a SourceInfo so a position can travel as an interpreter value; it carries no text and
 * counts as false.
 */
package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.si.SourceInfo;

/**
 * A source position passed to the text operators.
 */
public class Pl1SourceInfoValue extends Pl1Value {

	private final SourceInfo si;

	public Pl1SourceInfoValue(SourceInfo si) {
		this.si = si;
	}

	public SourceInfo getSourceInfo() {
		return si;
	}

	/**
	 * Empty as text, so inserting this value adds nothing to the output.
	 */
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
		return "Pl1SourceInfoValue [" + si + "]";
	}

}
