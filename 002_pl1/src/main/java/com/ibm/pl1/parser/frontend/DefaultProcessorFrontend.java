/*
 * A frontend whose answers all come from a data source, an optional map source and options, each
 * fixed at construction. Unlike the preprocessor adapter, it never replaces its options.
 */
package com.ibm.pl1.parser.frontend;

import com.ibm.pl1.io.DataSource;
import com.ibm.pl1.opts.Pl1Options;
import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.MapReader;
import com.ibm.pl1.si.MapSource;

import java.io.Reader;

/**
 * Default implementation of {@link ProcessorFrontend} based on instances of
 * {@link DataSource}, {@link MapSource} and {@link Pl1Options}.
 * 
 */
public class DefaultProcessorFrontend implements ProcessorFrontend {

	private final DataSource ids;
	/**
	 * Optional; when it is null, getSourceMapInput returns null instead of a reader.
	 */
	private final MapSource ms;
	private final Pl1Options opts;

	public DefaultProcessorFrontend(DataSource ids, MapSource ms, Pl1Options opts) {
		Args.argNotNull(ids);
		Args.argNotNull(opts);
		this.ids = ids;
		this.ms = ms;
		this.opts = opts;
	}

	@Override
	public String getSourceName() {
		return ids.getSourceName();
	}

	@Override
	public Reader getInput() {
		// Delegates on each call to the data source.
		return ids.getInput();
	}

	@Override
	public MapReader getSourceMapInput() {
		return ms != null ? ms.getInput() : null;
	}

	@Override
	public Pl1Options getOptions() {
		return opts;
	}

}
