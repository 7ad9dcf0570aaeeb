package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.data.IValue;

/**
 * A scalar of the data layer (FIXED, CHARACTER or error value) as an interpreter value.
 */
public class Pl1NativeValue extends Pl1ComputableValue {

	private final IValue impl;

	public Pl1NativeValue(IValue impl) {
		Args.argNotNull(impl);
		this.impl = impl;
	}

	public IValue getImpl() {
		return impl;
	}

	/**
	 * v itself when it is a native value, otherwise null.
	 */
	public static Pl1NativeValue fromValue(Pl1Value v) {
		return v instanceof Pl1NativeValue ? (Pl1NativeValue) v : null;
	}

	@Override
	public String asString() {
		return impl.asString();
	}

	@Override
	public boolean asBoolean() {
		return impl.asBoolean();
	}

	@Override
	public int hashCode() {
		return impl.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		return impl.equals(((Pl1NativeValue) obj).impl);
	}

	@Override
	public String toString() {
		return "Pl1NativeValue [" + impl + "]";
	}

}
