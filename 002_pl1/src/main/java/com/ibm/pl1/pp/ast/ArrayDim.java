package com.ibm.pl1.pp.ast;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.data.Pl1Math;
import com.ibm.pl1.pp.interp.Expression;
import com.ibm.pl1.pp.interp.impl.Pl1NativeValue;
import com.ibm.pl1.pp.interp.impl.Pl1UndefinedValue;

/**
 * One array dimension, its bounds given as interpreter expressions that are evaluated when the
 * array is declared.
 */
public final class ArrayDim {

	/**
	 * The lower bound when the source gives only the upper one: 1, as in PL/I.
	 */
	public static final Expression DEFAULT_LOW = new Pl1NativeValue(Pl1Math.makeDec(1.0));

	/**
	 * The upper bound cannot be omitted in a declaration; a missing one is undetermined, and the
	 * declaration of such an array fails.
	 */
	public static final Expression DEFAULT_HIGH = Pl1UndefinedValue.INSTANCE;

	private final Expression low;
	private final Expression high;

	public ArrayDim(Expression low, Expression high) {
		Args.argNotNull(low);
		Args.argNotNull(high);
		this.low = low;
		this.high = high;
	}

	public Expression getLow() {
		return low;
	}

	public Expression getHigh() {
		return high;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + low.hashCode();
		result = prime * result + high.hashCode();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ArrayDim other = (ArrayDim) obj;
		return low.equals(other.low) && high.equals(other.high);
	}

	@Override
	public String toString() {
		return "ArrayDim [low=" + low + ", high=" + high + "]";
	}

}
