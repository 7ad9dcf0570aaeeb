package com.ibm.pl1.pp.data;

/**
 * The type of an {@link ErrValue}. Only error values report it, because a cast turns every value of
 * this type into an ErrValue.
 */
public final class ErrType implements IType {

	public static final ErrType INSTANCE = new ErrType();

	private ErrType() {
	}

	@Override
	public String toString() {
		return "Err";
	}

}
