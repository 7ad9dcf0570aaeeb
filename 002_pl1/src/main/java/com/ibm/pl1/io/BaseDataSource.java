/*
 * Base for named sources that have either one reader or one writer open at a time, never both.
 * Subclasses supply the raw stream through getReader or getWriter. The first getInput or getOutput
 * call wraps that stream, and later calls return the same wrapper. Closing the wrapper clears it,
 * so the next call opens a fresh stream.
 */
package com.ibm.pl1.io;

import com.ibm.pl1.parser.validator.Args;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

public abstract class BaseDataSource implements DataSource
{
	private final String sourceName;
	private Reader r;
	private Writer w;
	
	public BaseDataSource(final String sourceName) {
		Args.argNotNull(sourceName);
		this.sourceName = sourceName;
	}
	
	@Override
	public String getSourceName() {
		return sourceName;
	}

	@Override
	public Reader getInput() {
		if(w != null) {
			throw new IllegalStateException("An output writer already open.");
		}
		
		if(r != null) {
			return r;
		}
		final Reader impl = getReader();
		if(impl == null) {
			// A null raw stream means the subclass does not support this direction.
			throw new UnsupportedOperationException();
		}
		r = new DecoratorReader(impl) {
			@Override
			public void close() throws IOException {
				try {
					super.close();
				}
				finally {
					// Cleared in finally so the source can be reopened even when the underlying
					// close throws.
					BaseDataSource.this.r = null;
				}
			}
		};
		return r;
	}

	@Override
	public Writer getOutput() {
		if(r != null) {
			throw new IllegalStateException("An input reader already open.");
		}
		
		if(w != null) {
			return w;
		}
		final Writer impl = getWriter();
		if(impl == null) {
			throw new UnsupportedOperationException();
		}
		w = new DecoratorWriter(impl) {
			@Override
			public void close() throws IOException {
				try {
					super.close();
				}
				finally {
					BaseDataSource.this.w = null;
				}
			}
		};
		return w;
	}

	protected abstract Reader getReader();
	protected abstract Writer getWriter();
}
