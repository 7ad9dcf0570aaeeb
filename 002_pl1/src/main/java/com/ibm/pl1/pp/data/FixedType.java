/*
 * Describes a fixed-point type by its base, its digit count p and its scale q. A value's stored
 * long, times base to the power -q, gives its number. The no-argument constructor gives base 10, p
 * 5, q 0, and equals and hashCode use all three fields plus the exact class.
 */
package com.ibm.pl1.pp.data;

public abstract class FixedType implements IType {
	public static final String COPYRIGHT = ""
			+ "\n\n" + "Licensed Materials - Property of Northwind Software\n" + "5737-B16\n" + "\u00A9 Copyright Northwind Software 2003, 2018.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n"
			+ "restricted by GSA ADP Schedule Contract with Northwind Software.\n\n";

	/**
	 * Radix of the stored digits; Pl1Math's digit trimming accepts only 2 or 10, but nothing here
	 * checks it.
	 */
	protected int base;
	protected int p;
	protected int q;

	protected FixedType() {
		this.base = 10;
		this.p = 5;
		this.q = 0;
	}

	/**
	 * Only a negative p throws; base and q are stored unchecked.
	 */
	public FixedType(int base, int p, int q) {
		if (p < 0)
			throw new IllegalArgumentException("precision must be positive");
		this.base = base;
		this.p = p;
		this.q = q;
	}

	@Override
	public String toString() {
		return "Fixed [base=" +base +", p=" + p + ", q=" + q + "]";
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + base;
		result = prime * result + p;
		result = prime * result + q;
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The classes must match exactly, so two different subclasses with equal fields are
		// unequal.
		if (getClass() != obj.getClass())
			return false;
		FixedType other = (FixedType) obj;
		if (base != other.base)
			return false;
		if (p != other.p)
			return false;
		if (q != other.q)
			return false;
		return true;
	}

	public int precision() {
		return p;
	}

	public int scale() {
		return q;
	}

}
