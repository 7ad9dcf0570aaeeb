/*
 * Interpreter failure that Evaluator raises for an unknown expression type, a missing form handler
 * or an unresolved variable.
 */
package com.ibm.pl1.pp.interp;

import com.ibm.pl1.ex.Pl1Exception;

public class Pl1InterpException  extends Pl1Exception
{
	private static final long serialVersionUID = 1L;

	public Pl1InterpException(String message, Throwable cause) {
		super(message, cause);
	}

	public Pl1InterpException(String message) {
		super(message);
	}

	public Pl1InterpException(Throwable cause) {
		super(cause);
	}
	
	
}
