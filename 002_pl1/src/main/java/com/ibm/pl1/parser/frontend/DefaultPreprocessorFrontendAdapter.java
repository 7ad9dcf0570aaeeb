/*
 * Acts both as the frontend that supplies source text, an optional source map and options, and as
 * a preprocessor backend. Each process call builds a fresh backend over the same data source and
 * map source and hands the parse result to it. That backend is the full-text one when
 * enableFullPreprocessor is set, and the plain text one otherwise. Non-null options passed to
 * process replace the stored ones, so later getOptions calls return them.
 */
package com.ibm.pl1.parser.frontend;

import com.ibm.pl1.io.DataSource;
import com.ibm.pl1.opts.Pl1Options;
import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.Pl1PreprocessorContext;
import com.ibm.pl1.pp.backend.PpFullTextBackend;
import com.ibm.pl1.pp.backend.PpTextBackend;
import com.ibm.pl1.pp.backend.PreprocessorBackend;
import com.ibm.pl1.si.MapReader;
import com.ibm.pl1.si.MapSource;
import com.ibm.pl1.util.ParseResult;

import java.io.Reader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultPreprocessorFrontendAdapter implements
        PreprocessorBackend, ProcessorFrontend {
    protected static Logger L = LoggerFactory.getLogger(DefaultPreprocessorFrontendAdapter.class);

    private final DataSource dataSource;

    /**
     * May be null; getSourceMapInput then returns null, and the backends are built with null.
     */
    private final MapSource mapDataSource;

    /**
     * Not final, because process may replace it.
     */
    private Pl1Options fileOptions;

    // Should use full preprocessor backend.
    private boolean enableFullPreprocessor = false;

    public DefaultPreprocessorFrontendAdapter(DataSource dataSource,
            MapSource mapDataSource, Pl1Options fileOptions) {
        // Defaults to the plain text backend.
        this(dataSource, mapDataSource, fileOptions, false);
    }

    public DefaultPreprocessorFrontendAdapter(DataSource dataSource,
            MapSource mapDataSource, Pl1Options fileOptions,
            boolean enableFullPreprocessor) {
        Args.argNotNull(dataSource);
        Args.argNotNull(fileOptions);

        this.dataSource = dataSource;
        this.mapDataSource = mapDataSource;
        this.fileOptions = fileOptions;

        this.enableFullPreprocessor = enableFullPreprocessor;
    }

    @Override
    public void process(ParseResult pr, Pl1Options fileOptions,
            Pl1PreprocessorContext ctx) {

        if (enableFullPreprocessor) {
            L.info("Full preprocessor output enabled.");
        }

        // A new backend is built on every call, so no backend state carries over from one call to
        // the next.
        PreprocessorBackend backend = enableFullPreprocessor ? new PpFullTextBackend(
                dataSource, mapDataSource) : new PpTextBackend(dataSource,
                mapDataSource);

        // A null argument keeps the options set earlier.
        if (fileOptions != null) {
            this.fileOptions = fileOptions;
        }

        backend.process(pr, fileOptions, ctx);
    }

    @Override
    public String getSourceName() {
        return dataSource.getSourceName();
    }

    @Override
    public Reader getInput() {
        return dataSource.getInput();
    }

    @Override
    public MapReader getSourceMapInput() {
        return (mapDataSource != null) ? mapDataSource.getInput() : null;
    }

    @Override
    public Pl1Options getOptions() {
        return fileOptions;
    }

}
