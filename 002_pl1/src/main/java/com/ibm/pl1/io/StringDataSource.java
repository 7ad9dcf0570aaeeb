/*
 * Read-only data source over a fixed string. Each open creates a new StringReader that starts from
 * the beginning, and getOutput fails because getWriter returns null.
 */
package com.ibm.pl1.io;

import com.ibm.pl1.parser.validator.Args;

import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;

public final class StringDataSource extends BaseDataSource
{
	private final String s;
	
	public StringDataSource(final String sourceName, final String s) {
		super(sourceName);
		Args.argNotNull(s);
		this.s = s;
	}

	@Override
	protected Reader getReader() {
		return new StringReader(this.s);
	}

	@Override
	protected Writer getWriter() {
		return null;
	}
}
