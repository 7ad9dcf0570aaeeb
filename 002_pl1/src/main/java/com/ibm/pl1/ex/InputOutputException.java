/*
 * Unchecked PL/I exception that IoUtils uses to wrap I/O failures, such as a missing file.
 */
package com.ibm.pl1.ex;

public class InputOutputException extends Pl1Exception
{
	private static final long serialVersionUID = 1;

	public InputOutputException(String message, Throwable cause) {
		super(message, cause);
	}

	public InputOutputException(String message) {
		super(message);
	}

	public InputOutputException(Throwable cause) {
		super(cause);
	}
}
