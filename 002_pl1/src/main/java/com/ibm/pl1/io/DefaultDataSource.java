/*
 * Data source whose streams come from caller-supplied factories, one for reading and one for
 * writing, either of which may be absent. BaseDataSource calls the matching supplier each time it
 * opens a fresh stream, so each supplier runs once per open rather than once overall.
 */
package com.ibm.pl1.io;

import com.ibm.pl1.parser.validator.Args;

import java.io.Reader;
import java.io.Writer;
import java.util.function.Supplier;

public final class DefaultDataSource extends BaseDataSource
{
	private final Supplier<Reader> rf;
	private final Supplier<Writer> wf;
	
	private DefaultDataSource(final String sourceName, Supplier<Reader> rf, Supplier<Writer> wf) {
		super(sourceName);
		Args.argCheck((rf != null) || (wf != null)); // At least one function should be not null.
		this.rf = rf;
		this.wf = wf;
	}
	
	public static DefaultDataSource make(String sourceName, Supplier<Reader> rf, Supplier<Writer> wf) {
		return new DefaultDataSource(sourceName, rf, wf);
	}

	public static DefaultDataSource makeWithReader(String sourceName, Supplier<Reader> rf) {
		return new DefaultDataSource(sourceName, rf, null);
	}

	public static DefaultDataSource makeWithWriter(String sourceName, Supplier<Writer> wf) {
		return new DefaultDataSource(sourceName, null, wf);
	}
	
	@Override
	protected Reader getReader() {
		return this.rf.get();
	}

	@Override
	protected Writer getWriter() {
		return this.wf.get();
	}
}
