/*
 * Holds a fixed-point number as a scaled long plus its FixedType, converting doubles through
 * Pl1Math on construction and back on read. Binary values print by first casting to a decimal type
 * of matching size and then formatting with stringFromFixedInternal. Truth is a nonzero internal.
 */
package com.ibm.pl1.pp.data;

import com.ibm.pl1.pp.interp.impl.Pl1NativeValue;

public class FixedValue implements IValue, Cloneable {
	public static final String COPYRIGHT = ""
			+ "\n\n" + "Licensed Materials - Property of Northwind Software\n" + "5737-B16\n" + "\u00A9 Copyright Northwind Software 2003, 2018.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n"
			+ "restricted by GSA ADP Schedule Contract with Northwind Software.\n\n";

	protected FixedType type;
	/**
	 * Scaled integer: the number is internal times base to the power -q, so 12345 with base 10 and
	 * q 2 means about 123.45.
	 */
	protected long internal;

	public FixedValue(FixedType type, double value) {
		this.type = type;
		this.internal = Pl1Math.convertToFixedInternal(value, type.base, type.p, type.q);
	}

	/**
	 * Stores the scaled long as given, skipping conversion and digit trimming.
	 */
	FixedValue(FixedType type, long internal) {
		this.type = type;
		this.internal = internal;
	}

	FixedValue(FixedValue copy) {
		this.type = copy.type;
		this.internal = copy.internal;
	}

	public static FixedValue fromValue(Pl1NativeValue v) {
		if (v == null)
			return null;
		return fromValue(v.getImpl());
	}

	/**
	 * Returns the same instance when it is a FixedValue, and null for any other kind rather than
	 * converting.
	 */
	public static FixedValue fromValue(IValue v) {
		if (v == null)
			return null;
		if (v instanceof FixedValue)
			return (FixedValue) v;
		return null;
	}

	@Override
	public FixedType getType() {
		return type;
	}

	@Override
	public String asString() {
		
		// binary values are printed as decimal
		if (type.base == 2) {
			// 3.32 approximates log2(10), the bits per decimal digit, so p 31 gives ceil(9.34) =
			// 10 decimal digits; q keeps its sign, so q -5 becomes -2.
			int p = (int) Math.ceil(type.p / 3.32);
			int q = (int) Math.ceil(Math.abs(type.q / 3.32)) * (int) Math.signum(type.q);
			
			FixedType type = Pl1Types.fixedDecType(p, q);
			FixedValue decVal = (FixedValue) Pl1Math.cast(type, this);
			return Pl1Math.stringFromFixedInternal(decVal.internal, type.base, type.p, type.q);
		} 
		
		return Pl1Math.stringFromFixedInternal(internal, this.type.base, this.type.p, this.type.q);
	}

	public int asInt() {
		// The double is cast to int, which drops any fraction toward zero.
		return (int) Pl1Math.convertFromFixedInternal(internal, this.type.base, this.type.q);
	}

	public double asDouble() {
		return Pl1Math.convertFromFixedInternal(internal, this.type.base, this.type.q);
	}

	@Override
	public boolean asBoolean() {
		return Pl1Math.isTrue(this);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (int) (internal ^ (internal >>> 32));
		result = prime * result + ((type == null) ? 0 : type.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The classes must match exactly, so a subclass instance never equals a plain FixedValue
		// with the same fields.
		if (getClass() != obj.getClass())
			return false;
		FixedValue other = (FixedValue) obj;
		if (internal != other.internal)
			return false;
		if (type == null) {
			if (other.type != null)
				return false;
		} else if (!type.equals(other.type))
			return false;
		return true;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		// The new value shares this value's type object and takes the same long.
		return new FixedValue(type, internal);
	}

	@Override
	public String toString() {
		return "FixedValue [type=" + type + ", internal=" + internal + "]";
	}

}
