package com.ibm.pl1.io;

import com.ibm.pl1.ex.InputOutputException;

import java.io.IOException;
import java.io.PipedReader;
import java.io.PipedWriter;
import java.io.Reader;
import java.io.Writer;

/**
 * Reader and writer are connected once here. Every getInput and getOutput call hands out this
 * same pair.
 */
public class PipedDataSource extends BaseDataSource
{
	private final PipedReader r;
	private final PipedWriter w;

	public PipedDataSource(final String sourceName) {
		super(sourceName);
		this.r = new PipedReader();
		try {
			// Connecting a newly created PipedReader should not fail, but the checked exception is
			// still wrapped.
			this.w = new PipedWriter(r);
		} catch (IOException e) {
			throw new InputOutputException(e);
		}
	}

	/**
	 * The two ends of a pipe are open together, each on its own thread, so the pipe hands them out
	 * as they are, without the one-open-stream rule of BaseDataSource.
	 */
	@Override
	public Reader getInput() {
		return this.r;
	}

	@Override
	public Writer getOutput() {
		return this.w;
	}

	@Override
	protected Reader getReader() {
		return this.r;
	}

	@Override
	protected Writer getWriter() {
		return this.w;
	}
}
