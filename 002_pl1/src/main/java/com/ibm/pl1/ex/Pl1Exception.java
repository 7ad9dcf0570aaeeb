/*
 * Unchecked root exception for PL/I processing. Its constructors pass straight to
 * RuntimeException, so callers need no throws clauses, and the other exceptions here extend it.
 */
package com.ibm.pl1.ex;

public class Pl1Exception extends RuntimeException
{
	private static final long serialVersionUID = 1;

	public Pl1Exception() {
		super();
	}

	public Pl1Exception(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public Pl1Exception(String message, Throwable cause) {
		super(message, cause);
	}

	public Pl1Exception(String message) {
		super(message);
	}

	public Pl1Exception(Throwable cause) {
		super(cause);
	}
}
