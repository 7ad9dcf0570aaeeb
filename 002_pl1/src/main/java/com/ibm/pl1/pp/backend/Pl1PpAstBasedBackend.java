package com.ibm.pl1.pp.backend;

import com.ibm.pl1.ex.CanceledException;
import com.ibm.pl1.io.DataSource;
import com.ibm.pl1.io.IoUtils;
import com.ibm.pl1.opts.Pl1Options;
import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.Pl1AnnotatedParseTree;
import com.ibm.pl1.pp.Pl1PpParser;
import com.ibm.pl1.pp.Pl1PreprocessorContext;
import com.ibm.pl1.pp.ast.AstFormatter;
import com.ibm.pl1.pp.ast.Pl1PpUnit;
import com.ibm.pl1.pp.ast.gen.PpAstGenerator;
import com.ibm.pl1.pp.backend.impl.Pl1PpTextGenerator;
import com.ibm.pl1.pp.interp.EvaluationCanceledException;
import com.ibm.pl1.si.MapSource;
import com.ibm.pl1.si.MapWriter;
import com.ibm.pl1.util.ParseResult;

import java.io.Writer;

import org.antlr.v4.runtime.Parser;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Backend that transforms the PL/I parse tree into an AST and uses the
 * AST to generate output.
 * 
 */
abstract class Pl1PpAstBasedBackend implements PreprocessorBackend {

    /** The logger. */
    protected static Logger L = LoggerFactory.getLogger(Pl1PpAstBasedBackend.class);

    /** The data source. */
    protected final DataSource dataSource;

    /** The map data source. */
    protected final MapSource mapDataSource;

    /**
     * Instantiates a new PL/I preprocessor AST based backend.
     *
     * @param dataSource the data source
     */
    Pl1PpAstBasedBackend(DataSource dataSource) {
        // Without a map source, no map writer is opened and no map output is written.
        this(dataSource, null);
    }

    /**
     * Instantiates a new PL/I preprocessor AST based backend.
     *
     * @param dataSource the data source
     * @param mapDataSource the map data source
     */
    Pl1PpAstBasedBackend(DataSource dataSource, MapSource mapDataSource) {
        Args.argNotNull(dataSource);
        this.dataSource = dataSource;
        this.mapDataSource = mapDataSource;
    }

    /* (non-Javadoc)
     * @see com.ibm.pl1.pp.backend.PreprocessorBackend#process(com.ibm.pl1.util.ParseResult, com.ibm.pl1.opts.Pl1Options, com.ibm.pl1.pp.Pl1PreprocessorContext)
     */
    @Override
    public void process(ParseResult pr, Pl1Options fileOptions, Pl1PreprocessorContext ctx) {
        Args.argNotNull(pr);

        try {
            // Assumes the parse result came from a Pl1PpParser. Any other parser fails the cast.
            Pl1PpParser pp = (Pl1PpParser) pr.getParser();

            Pl1AnnotatedParseTree apt = pp.getAnnotatedParseTree();

            L.debug("Generate AST.");
            Pl1PpUnit unit = doGenerateAst(apt, pp);
            // The guard avoids formatting the whole AST unless trace logging is on.
            if (L.isTraceEnabled()) {
                L.trace("AST: {}", AstFormatter.toString(unit));
            }
            L.debug("AST DONE.");

            // A null unit writes no output, and neither writer is requested or closed.
            if (unit != null) {
                L.debug("Output generate.");

                Writer ow = dataSource.getOutput();
                MapWriter mw = null;
                // Both writers are closed even when output generation throws. The map writer
                // exists only when a map source was given.
                try {
                    mw = (mapDataSource != null) ? mapDataSource.getOutput() : null;
                    doGenerateOutput(unit, ow, mw, fileOptions, ctx);
                } finally {
                    IoUtils.close(ow);
                    if (mw != null) {
                        IoUtils.close(mw);
                    }
                }

                L.debug("Output DONE.");
            }
        } catch (EvaluationCanceledException ex) {
            throw new CanceledException();
        }
    }

    /**
     * Do generate AST.
     *
     * @param apt the apt
     * @param parser the parser
     * @return the pl1 pp unit
     */
    private Pl1PpUnit doGenerateAst(Pl1AnnotatedParseTree apt, Parser parser) {
        // Each call gets a new generator from the subclass, so generator state is not shared
        // between runs.
        PpAstGenerator gen = createAstGenerator();
        Pl1PpUnit unit = gen.process(apt, parser);
        return unit;
    }

    /**
     * Do generate output.
     *
     * @param unit the unit
     * @param ow the ow
     * @param mw the mw
     * @param opts the opts
     * @param ctx the ctx
     */
    private void doGenerateOutput(Pl1PpUnit unit, Writer ow, MapWriter mw, Pl1Options opts, Pl1PreprocessorContext ctx) {
        Pl1PpTextGenerator gen = createTextGenerator(opts, ctx);
        // The data source's name is passed along with the AST and both writers.
        gen.run(dataSource.getSourceName(), unit, ow, mw);
    }

    /**
     * Creates the ast generator.
     *
     * @return the pp ast generator
     */
    protected abstract PpAstGenerator createAstGenerator();

    /**
     * Creates the text generator.
     *
     * @param opts the opts
     * @param ctx the ctx
     * @return the Pl1PpTextGenerator
     */
    protected abstract Pl1PpTextGenerator createTextGenerator(Pl1Options opts, Pl1PreprocessorContext ctx);

}
