/*
 * Wraps a block number as an interpreter value that compares and hashes by that number, so it can
 * serve as a map key.
 */
package com.ibm.pl1.pp.interp.impl;

/**
 * Identifies a block, whose static storage is kept under this id.
 */
public class IdValue extends Pl1Value {

	private final Integer id;

	public IdValue(int id) {
		this.id = id;
	}

	public Object getId() {
		return id;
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
	public int hashCode() {
		// Integer.hashCode is the number itself, so id 7 hashes to 7.
		return id.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		return id.equals(((IdValue) obj).id);
	}

	@Override
	public String toString() {
		return "IdValue [" + id + "]";
	}

}
