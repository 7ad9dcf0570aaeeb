package com.ibm.pl1.pp.inc;

import com.ibm.pl1.parser.validator.Args;

import java.io.Reader;

/**
 * Container for %INCLUDE data that's resolved via an {@link IncludeResolver}.
 * <p>
 * Contains {@link Reader} access to the file or member content and a
 * human-readable "name" that can be used for reporting purposes.
 * 
 */
public final class IncludeInfo {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5737-B16\n\u00a9 Copyright Example Corp. 2003, 2017.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	private final Reader reader;
	private final String sourceName;

	/**
	 * Both are required. The reader is kept as passed, so the consumer reads it from its current
	 * position.
	 */
	public IncludeInfo(Reader stream, String sourceName) {
		Args.argNotNull(stream);
		Args.argNotNull(sourceName);
		this.reader = stream;
		this.sourceName = sourceName;
	}

	public Reader getReader() {
		return reader;
	}

	public String getSourceName() {
		return sourceName;
	}
}
