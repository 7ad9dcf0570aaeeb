/*
 * Carries a source-map directive through evaluation as a value; it prints as empty text and tests
 * false, and with no equals override it compares by identity.
 */
package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.si.MapDirective;

/**
 * A source-map directive to be written to the output.
 */
public class Pl1MapDirectiveValue extends Pl1Value {

	private final MapDirective directive;

	public Pl1MapDirectiveValue(MapDirective directive) {
		this.directive = directive;
	}

	public MapDirective getDirective() {
		return directive;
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
		return "Pl1MapDirectiveValue [" + directive + "]";
	}

}
