package com.ibm.pl1.io;

import java.io.FilterWriter;
import java.io.Writer;

/**
 * A writer that passes every call to the writer it wraps; closing it closes the wrapped writer.
 * Subclasses override single methods, e.g. close(), and call super for the rest.
 */
public class DecoratorWriter extends FilterWriter {

	public DecoratorWriter(final Writer w) {
		super(w);
	}
}
