package com.ibm.pl1.pp.interp.impl;

/**
 * Plain text to be written or inserted, such as the source text between directives.
 */
public class Pl1StringValue extends Pl1Value {

	private final String text;

	public Pl1StringValue(String text) {
		this.text = text == null ? "" : text;
	}

	@Override
	public String asString() {
		return text;
	}

	@Override
	public boolean asBoolean() {
		return false;
	}

	@Override
	public int hashCode() {
		return text.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		return text.equals(((Pl1StringValue) obj).text);
	}

	@Override
	public String toString() {
		return "Pl1StringValue [" + text + "]";
	}

}
