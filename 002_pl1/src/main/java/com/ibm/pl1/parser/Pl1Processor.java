/*
 * Runs one PL/I source through two phases: parsing, then handing the result to a back end. process
 * takes the reader, the optional source-map reader and the per-file options from the front end. It
 * wraps the message logger in a buffer and keeps it in the ml field only while the phases run, so
 * doParse can give it to the lexer and parser. It closes the readers when done. doParse wires the
 * lexer, token stream and parser together, parses from the unit rule and packs the tree and error
 * count into a ParseResult.
 */
package com.ibm.pl1.parser;

import com.ibm.pl1.io.IoUtils;
import com.ibm.pl1.opts.Pl1Options;
import com.ibm.pl1.parser.backend.ProcessorBackend;
import com.ibm.pl1.parser.errors.MessageLogger;
import com.ibm.pl1.parser.errors.Slf4jErrorLogger;
import com.ibm.pl1.parser.frontend.ProcessorFrontend;
import com.ibm.pl1.parser.si.Pl1TokenFactory;
import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.Pl1Preprocessor;
import com.ibm.pl1.pp.semantic.MessageLoggerBuffer;
import com.ibm.pl1.si.MapReader;
import com.ibm.pl1.si.RelativeSourceInfoMapper;
import com.ibm.pl1.util.CustomDiagnosticListener;
import com.ibm.pl1.util.ParseResult;
import com.ibm.pl1.util.ParseUtils;
import com.ibm.pl1.util.Slf4JErrorListener;
import com.ibm.pl1.util.Slf4JTraceListener;

import java.io.IOException;
import java.io.Reader;

import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CodePointCharStream;
import org.antlr.v4.runtime.CommonTokenFactory;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.tree.RuleNode;
import org.apache.commons.configuration.BaseConfiguration;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Driver to process a PL/I source file.
 */
public class Pl1Processor
{

	public static final String COPYRIGHT =
		"\n\nLicensed Materials - Property of Example Corp.\n" +
			"5737-B16\n" +
			"\u00A9 Copyright Example Corp. 2003, 2017.\n" +
			"US Government Users Restricted Rights - Use, duplication or\n" +
			"disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	private static Logger L = LoggerFactory.getLogger(Pl1Processor.class);
	private Pl1Options opts;
	private MessageLogger ml;


	public Pl1Processor()
	{
		this(null);
	}

	/**
	 * A null argument is replaced by options built from a default builder, so opts is never null
	 * after construction.
	 */
	public Pl1Processor(Pl1Options opts)
	{
		if (opts == null) {
			opts = Pl1Options.newBuilder().toOptions();
		}
		this.opts = opts;
	}

	/**
	 * Process the specified PL1 input.
	 *
	 * @param fe the front-end to use.
	 * @param be the back-end to use.
	 * @param ml the message logger to use.
	 */
	public void process(ProcessorFrontend fe, ProcessorBackend be, MessageLogger ml)
	{
		Args.argNotNull(fe);
		Args.argNotNull(be);

		if (ml != null) {
			// The given logger, or an Slf4jErrorLogger when none is given, is wrapped in a
			// MessageLoggerBuffer. The parameter is reassigned so the wrapped logger is the one
			// stored in the field below.
			ml = new MessageLoggerBuffer(ml);
		} else {
			ml = new MessageLoggerBuffer(new Slf4jErrorLogger());
		}

		Pl1Options fileOpts = fe.getOptions();
		String sourceName = fe.getSourceName();

		// Options supplied by the front end for this file take precedence; the constructor's
		// options apply only when the front end returns null.
		Pl1Options currentOpts = fileOpts != null ? fileOpts : opts;

		Reader ir = fe.getInput();
		MapReader sourceMapReader = fe.getSourceMapInput();
		// The null checks sit inside this try so the readers are still closed when a check fails.
		try {

			ParseResult pr = null;

			//-- sanity check
			Constraints.checkNotNull(sourceName);
			Constraints.checkNotNull(ir);

			//-- configure logger
			this.ml = ml;
			try {

				//-- phase 0: parsing
				L.info("Phase 0: PL/I parsing: {}", sourceName);
				pr = doParse(sourceName, ir, sourceMapReader, currentOpts);
				L.info("Phase 0: DONE.");

				//-- phase 1: generate output
				L.info("Phase 1: PL/I generate output: {}", sourceName);
				// Each run gets a new, empty BaseConfiguration.
				be.process(pr, currentOpts, new BaseConfiguration());
				L.info("Phase 1: DONE.");

			} finally {
				//-- remove logger
				this.ml = null;
			}
		} finally {
			IoUtils.close(ir);
			// The source-map input is optional, so it is closed only when the front end supplied
			// one.
			if (sourceMapReader != null) {
				IoUtils.close(sourceMapReader);
			}
		}
	}


	//-----------------------------------------------------------------------

	private ParseResult doParse(String sourceName, Reader file, MapReader sourceMapReader,
								Pl1Options opts)
	{
		Args.argNotNull(sourceName);
		Args.argNotNull(file);

		L.debug("Parsing: {}", sourceName);

		//-- create the lexer
		CodePointCharStream stream;
		try {
			// An IOException is rethrown unchecked; the finally block in process still closes the
			// reader.
			stream = CharStreams.fromReader(file, sourceName);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}

		Pl1Lexer lexer = new Pl1Lexer(stream, opts);
		// The parser reads tokens through the source that ParserTokenSourceFactory builds around
		// the lexer, not from the lexer directly.
		CommonTokenStream tokens = new CommonTokenStream(ParserTokenSourceFactory.create(lexer));
		Pl1Parser parser = new Pl1Parser(tokens, opts, sourceName);

		//-- listen for parsing errors
		Slf4JErrorListener elistener = new Slf4JErrorListener(sourceName);

		//-- lexer:
		lexer.removeErrorListeners();
		// One listener instance serves both lexer and parser, so its error count covers lexing and
		// parsing together. The default listeners are removed first, which leaves only these to
		// report errors.
		lexer.addErrorListener(elistener);
		lexer.addErrorListener(new CustomDiagnosticListener(new Slf4JTraceListener(sourceName)));
		lexer.setMessageLogger(ml);
		if (sourceMapReader != null) {
			//-- custom source:location mapping
			RelativeSourceInfoMapper mapper = new RelativeSourceInfoMapper(sourceMapReader, sourceName);
			Pl1TokenFactory tf = new Pl1TokenFactory(CommonTokenFactory.DEFAULT, mapper, opts, null);
			lexer.setTokenFactory(tf);
		}

		//-- parser:
		parser.removeErrorListeners();
		parser.addErrorListener(elistener);
		parser.addErrorListener(new CustomDiagnosticListener(new Slf4JTraceListener(sourceName)));
		parser.setMessageLogger(ml);

		//-- start parsing
		long start = System.currentTimeMillis();
		// The timestamps around this call measure only the parse, in milliseconds.
		RuleNode tree = parser.unit(); // parser tree
		long end = System.currentTimeMillis();

		if (L.isTraceEnabled()) {
			L.trace("Tokens: {}", ParseUtils.toString(tokens.getTokens()));
		}

		if (sourceMapReader != null && L.isTraceEnabled()) {
			//-- emit source:location info
			L.trace("Tokens: {}", ParseUtils.toString(tokens.getTokens(), 2));
		}

		if (L.isDebugEnabled()) {
			//-- print parse tree to debug log
			L.debug("Parse tree:{}", ParseUtils.toStringTree(tree, parser, 1));
		}

		L.debug("Error count: {}.", elistener.getErrors());
		L.debug("{} parsed.", sourceName);

		L.info("completed in " + (end - start));
		// This measures the time spent in the trace and debug logging since the parse ended.
		L.info("printed in " + (System.currentTimeMillis() - end));
		// The error count comes from the listener shared by the lexer and parser.
		return new ParseResult(sourceName, tree, elistener.getErrors(), parser);
	}
}
