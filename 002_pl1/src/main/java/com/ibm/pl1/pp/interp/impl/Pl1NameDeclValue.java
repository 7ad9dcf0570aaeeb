package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.pp.ast.NameDecl;

/**
 * A declaration, first argument of the DECL and ARRAY_DECL forms.
 */
public class Pl1NameDeclValue extends Pl1Value {

	private final NameDecl decl;

	public Pl1NameDeclValue(NameDecl decl) {
		this.decl = decl;
	}

	public NameDecl getDecl() {
		return decl;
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
		return "Pl1NameDeclValue [" + decl + "]";
	}

}
