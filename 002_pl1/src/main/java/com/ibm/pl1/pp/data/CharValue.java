/*
 * Stores a CHARACTER value already converted to its type's length at construction, so asString
 * returns the stored form directly and equality compares that stored text together with the type.
 */
package com.ibm.pl1.pp.data;

/**
 * A CHARACTER value, blank-padded or cut to the bound of its type (unbounded types keep the text as
 * given).
 */
public class CharValue implements IValue {

	protected CharType type;
	String internal;

	public CharValue(CharType type, String value) {
		this.type = type;
		// type is dereferenced here, so a null type fails at construction; the conversion is done
		// once, not on each read.
		this.internal = Pl1Math.convertToCharInternal(value, type.getBound());
	}

	@Override
	public CharType getType() {
		return type;
	}

	@Override
	public String asString() {
		return internal;
	}

	@Override
	public boolean asBoolean() {
		return Pl1Math.isTrue(this);
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((internal == null) ? 0 : internal.hashCode());
		result = prime * result + ((type == null) ? 0 : type.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// getClass rather than instanceof, so an instance of a subclass never equals a plain
		// CharValue.
		if (getClass() != obj.getClass())
			return false;
		CharValue other = (CharValue) obj;
		if (internal == null) {
			if (other.internal != null)
				return false;
		} else if (!internal.equals(other.internal))
			return false;
		if (type == null) {
			if (other.type != null)
				return false;
		} else if (!type.equals(other.type))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "CharValue [type=" + type + ", internal=" + internal + "]";
	}

}
