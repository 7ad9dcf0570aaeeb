package com.ibm.pl1.pp.interp;

/**
 * A special form known by its name. Equality is identity, so each form is its own handler key.
 */
public class DefaultSpecialForm implements SpecialForm {

	private final String name;
	private final Arity arity;

	public DefaultSpecialForm(String name, Arity arity) {
		this.name = name;
		this.arity = arity;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Arity getArity() {
		return arity;
	}

	@Override
	public String toString() {
		return name;
	}

}
