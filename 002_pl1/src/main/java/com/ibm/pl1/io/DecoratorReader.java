package com.ibm.pl1.io;

import java.io.FilterReader;
import java.io.Reader;

/**
 * A reader that passes every call to the reader it wraps, marks and resets included. Subclasses
 * override single methods, e.g. close(), and call super for the rest.
 */
public class DecoratorReader extends FilterReader {

	public DecoratorReader(final Reader r) {
		super(r);
	}
}
