/*
 * Data source backed by a file in a named charset, with optional margins. Reading goes through
 * IoUtils, which normalizes line endings, and then through a MarginReader when margins are set.
 * Writing ignores the margins and opens the file through IoUtils.getWriter.
 */
package com.ibm.pl1.io;

import com.ibm.pl1.opts.Margins;
import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.util.MarginReader;

import java.io.Reader;
import java.io.Writer;

public final class FileDataSource extends BaseDataSource
{
	private final String file;
	private final String charset;
	private final Margins margins;
	
	public FileDataSource(String file, String charset) {
		this(file, charset, null);
	}
	
	public FileDataSource(String file, String charset, Margins margins) {
		super(file);
		Args.argNotNull(file);
		Args.argNotNull(charset);
		this.file = file;
		this.charset = charset;
		this.margins = margins;
	}

	public String getFile() {
		return file;
	}

	public String getCharset() {
		return charset;
	}

	@Override
	public String getSourceName() {
		return file;
	}

	@Override
	protected Reader getReader() {
		Reader r = IoUtils.getReader(file, charset);
		// The MarginReader wraps the normalized reader, so margins apply to text that has only
		// line feeds.
		if(margins != null) {
			r = new MarginReader(margins, r);
		}
		return r;
	}

	@Override
	protected Writer getWriter() {
		return IoUtils.getWriter(file, charset);
	}
}
