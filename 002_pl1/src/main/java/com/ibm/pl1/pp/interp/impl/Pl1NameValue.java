package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.ast.Pl1Name;

/**
 * A name in an expression, with what it was found to denote when the expression was built.
 */
public class Pl1NameValue extends Pl1Value {

	public enum Type {
		Variable, Procedure, Builtin, Undefined
	}

	private final Pl1Name name;
	private final Type type;

	/**
	 * A name used as a variable, a label or a loop control variable.
	 */
	public Pl1NameValue(Pl1Name name) {
		this(name, Type.Variable);
	}

	public Pl1NameValue(Pl1Name name, Type type) {
		Args.argNotNull(name);
		Args.argNotNull(type);
		this.name = name;
		this.type = type;
	}

	public Pl1Name getName() {
		return name;
	}

	public Type getType() {
		return type;
	}

	@Override
	public String asString() {
		return name.getName();
	}

	@Override
	public boolean asBoolean() {
		return false;
	}

	@Override
	public int hashCode() {
		return 31 * name.hashCode() + type.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		Pl1NameValue other = (Pl1NameValue) obj;
		return name.equals(other.name) && type == other.type;
	}

	@Override
	public String toString() {
		return "Pl1NameValue [name=" + name + ", type=" + type + "]";
	}

}
