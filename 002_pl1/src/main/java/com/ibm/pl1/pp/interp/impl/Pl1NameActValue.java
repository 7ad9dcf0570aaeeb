/*
 * Carries an activation or deactivation through evaluation as a value; it yields empty text and
 * false, and with no equals override it compares by identity.
 */
package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.pp.ast.NameAct;

/**
 * The activation or deactivation of a name, operand of ACTIVATE.
 */
public class Pl1NameActValue extends Pl1Value {

	private final NameAct nameAct;

	public Pl1NameActValue(NameAct nameAct) {
		this.nameAct = nameAct;
	}

	public NameAct getNameAct() {
		return nameAct;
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
		return "Pl1NameActValue [" + nameAct + "]";
	}

}
