package com.ibm.pl1.ast.json;

import com.ibm.pl1.ex.InputOutputException;

/**
 * Unchecked wrapper of an I/O failure while writing JSON.
 */
public class JsonIOException extends InputOutputException
{
	private static final long serialVersionUID = 1;

	public JsonIOException(Throwable cause) {
		super(cause);
	}
}
