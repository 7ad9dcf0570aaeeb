/*
 * Runs the PL/I preprocessor over one source in ordered phases: an optional scan of the leading
 * *PROCESS header, a full parse, semantic analysis, and a hand-off to a backend. process sets up a
 * per-call message buffer and a context, then reads the frontend input twice. The first read is
 * scanned for header options, and the second is parsed with those options merged in and with the
 * header blanked out. Included files are parsed into the same annotated parse tree and grafted
 * under their %include directives. A cancellation check runs before each phase.
 */
package com.ibm.pl1.pp;

import com.ibm.pl1.config.Pl1ConfigConstants;
import com.ibm.pl1.ex.CanceledException;
import com.ibm.pl1.io.IoUtils;
import com.ibm.pl1.opts.Margins;
import com.ibm.pl1.opts.Pl1Options;
import com.ibm.pl1.parser.errors.Level;
import com.ibm.pl1.parser.errors.MessageLogger;
import com.ibm.pl1.parser.errors.Slf4jErrorLogger;
import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.ast.DataType;
import com.ibm.pl1.pp.ast.DefaultScope;
import com.ibm.pl1.pp.ast.NameDecl;
import com.ibm.pl1.pp.ast.Pl1Name;
import com.ibm.pl1.pp.ast.Scope;
import com.ibm.pl1.pp.ast.ScopeType;
import com.ibm.pl1.pp.backend.PreprocessorBackend;
import com.ibm.pl1.pp.frontend.PreprocessorFrontend;
import com.ibm.pl1.pp.inc.FileTarget;
import com.ibm.pl1.pp.inc.InMemoryResolverBuilder;
import com.ibm.pl1.pp.inc.IncludeInfo;
import com.ibm.pl1.pp.inc.IncludeResolver;
import com.ibm.pl1.pp.inc.IncludeTarget;
import com.ibm.pl1.pp.inc.LibraryMember;
import com.ibm.pl1.pp.semantic.MessageLoggerBuffer;
import com.ibm.pl1.pp.semantic.Pl1NodeCollectorStaticRegistry;
import com.ibm.pl1.pp.semantic.Pl1NodeValidatorStaticRegistry;
import com.ibm.pl1.util.CustomDiagnosticListener;
import com.ibm.pl1.util.HeaderTextFilterReader;
import com.ibm.pl1.util.MarginReader;
import com.ibm.pl1.util.ParseResult;
import com.ibm.pl1.util.ParseUtils;
import com.ibm.pl1.util.Slf4JErrorListener;
import com.ibm.pl1.util.Slf4JTraceListener;
import com.ibm.pl1.util.StartRule;
import com.ibm.pl1.util.Tuple2;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import org.antlr.v4.runtime.BailErrorStrategy;
import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CodePointCharStream;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.DefaultErrorStrategy;
import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.RuleContext;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.atn.ParserATNSimulator;
import org.antlr.v4.runtime.atn.PredictionMode;
import org.antlr.v4.runtime.tree.ParseTree;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.RuleNode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/// Main entry point to PL/I preprocessor
public class Pl1Preprocessor {

	/**
	 * Shared class logger used for phase progress, SLL/LL parse tracing and include diagnostics.
	 */
	private static Logger log = LoggerFactory.getLogger(Pl1Preprocessor.class);

	public static final String COPYRIGHT = "\n\n" + 
					"Licensed Materials - Property of Acme Systems\n" + 
					"5737-B16\n" + 
					"© Copyright Acme Systems 2003, 2017.\n" + 
					"US Government Users Restricted Rights - Use, duplication or\n" + 
					"disclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n";

	/**
	 * Prefix for the fallback message logger built when the caller passes none.
	 */
	private static String LOG_PP_PREFIX = "PL1/I PP";
	/**
	 * Prefix for the separate logger that doSemantic gives the semantic analyzer, so semantic
	 * messages do not go through the per-call buffer.
	 */
	private static String LOG_PP_SEMANTIC_PREFIX = "PL1/I PP-S";
	
	private final Pl1Options opts;
	private final MessageLogger userMl;
	private final IncludeResolver includeResolver;
	private final org.apache.commons.configuration.Configuration config;
	private Pl1ConfigConstants.SqlCaDaAction onSqlCaDa;
	/**
	 * True only when the config key pl1.pp.flags.process.scan is set to false; when true, Phase 0
	 * is skipped and no header filter is applied.
	 */
	private final boolean disableProcessScan;
	

	/**
	 * Per-call buffer around the caller's logger; it is set at the start of process and cleared in
	 * its finally, so parseFile, doParse and resolve can only use it during a process call.
	 */
	private MessageLoggerBuffer ml;

	/**
	 * Every collaborator falls back to its default in the full constructor.
	 */
	public Pl1Preprocessor() {
		this(null, null, null, null);
	}

	public Pl1Preprocessor(Pl1Options opts, IncludeResolver includeResolver) {
		this(opts, includeResolver, null, null);
	}

	/**
	 * Each null argument is replaced by a default: builder options, an in-memory include resolver,
	 * an Slf4j logger with the PP prefix, and the shared default configuration.
	 */
	public Pl1Preprocessor(Pl1Options opts, IncludeResolver includeResolver, MessageLogger ml, org.apache.commons.configuration.Configuration config) {
		// default options
		if(opts == null){
			opts = Pl1Options.newBuilder().toOptions();
		}

		//default resolver (in memory)
		if(includeResolver == null){
			includeResolver = new InMemoryResolverBuilder().build();
		}

		if(ml == null){
			ml = new Slf4jErrorLogger(LOG_PP_PREFIX);
		}

		if(config == null){
			config = Pl1ConfigConstants.DEFAULT_CONFIG;
		}else{
			List<org.apache.commons.configuration.Configuration> configList = new LinkedList<>();
			configList.add(config);
			configList.add(Pl1ConfigConstants.DEFAULT_CONFIG);
		}

		this.opts = opts;
		this.includeResolver = includeResolver;
		this.userMl = ml;
		this.config = config;
		// The scan flag defaults to true when the key is absent, so the header scan is on unless
		// it is turned off explicitly.
		this.disableProcessScan = !this.config.getBoolean("pl1.pp.flags.process.scan", true);

		// The property is cast straight to the enum; a missing value falls back to GenerateText,
		// and only IncludeMember changes how the lexer is built in parseFile.
		Pl1ConfigConstants.SqlCaDaAction onSqlCaDa = (Pl1ConfigConstants.SqlCaDaAction)config.getProperty("pl1.pp.flags.on.sqlcada");
		this.onSqlCaDa = onSqlCaDa == null ? Pl1ConfigConstants.SqlCaDaAction.GenerateText : onSqlCaDa;
	}

	/// Runs the preprocessor phases on the frontend input and hands the result to the backend
	public void process(PreprocessorFrontend fe, PreprocessorBackend be, MessageLogger ml, Pl1PreprocessorController ctrl){
		// The frontend, backend and controller are required; the message logger may be null.
		Args.argNotNull(fe);
		Args.argNotNull(be);
		Args.argNotNull(ctrl);

		String sourceName = fe.getSourceName();
		Constraints.checkNotNull(sourceName);

		// A logger passed to this call takes precedence over the one given to the constructor, and
		// in either case it is wrapped so that messages are counted.
		if(ml != null){
			this.ml = new MessageLoggerBuffer(ml);
		}else{
			this.ml = new MessageLoggerBuffer(userMl);
		}
		final Pl1PreprocessorContext ctx = new Pl1PreprocessorContext(ctrl, config, this.ml);

		try{
			// Stays null when the scan is disabled or finds no header, and then no header filter
			// is applied in Phase 1.
			Long headerLen = null;

			log.info("PL/I preprocessing: {}", sourceName);
			{
				Pl1Options currentOpts = opts;

				log.info("Options: " + currentOpts);
				if(!disableProcessScan){
					// The frontend must hand out a fresh reader on each getInput call, because
					// this reader is closed after the scan and the input is read again for Phase
					// 1.
					Reader ir = fe.getInput();
					Constraints.checkNotNull(ir);
					try{
						Pl1Options fileOpts = null;
						checkCanceled(ctx);
						log.info("Phase 0: scan for *PROCESS.");
						Pl1Options scanOpts = currentOpts;
						if(scanOpts.getMargins() != null){
							Margins m = scanOpts.getMargins();
							if(m.hasMargins()){
								// With margins (2,72), for example, the scan uses (1,72), so a
								// *PROCESS statement that starts in column 1 is still seen.
								if(m.getLeft() != null){
									//scan the header starting from column 1
									scanOpts = Pl1Options.newBuilder(scanOpts).setMargins(1, m.getRight()).toOptions();
								}
								MarginReader mr = new MarginReader(scanOpts, ir);
								mr.setMarginOpts(new MarginReader.MarginOpts(false, true));
								ir = mr;
							}
						}

						log.info("Header scan options: " + scanOpts);
						// Returns null when no header is parsed; otherwise it returns the header
						// options and the number of characters the header covers.
						Tuple2 scanr = doHeadingScan(sourceName, ir, scanOpts);
						if(scanr != null){
							fileOpts = (Pl1Options)scanr.getX();
							headerLen = (Long)scanr.getY();
						}

						if(fileOpts != null){
							log.info("File options: " + fileOpts);
							// File-level options are merged into the configured ones, and the
							// merged set drives parsing, include handling and the backend.
							currentOpts = currentOpts.merge(fileOpts);
							log.info("Merged options: " + currentOpts);
						}else{
							log.info("File options not found.");
						}
						log.info("Phase 0: DONE.");
					}finally{
						IoUtils.close(ir);
					}
				}

				// Phase 1 starts from the unfiltered input and applies the margin filter first and
				// then the header filter.
				ParseResult pr;
				Reader ir = fe.getInput();//read the input again for the main parse
				try{
					Margins m = currentOpts.getMargins();

					checkCanceled(ctx);
					log.info("Phase 1: parsing.");
					if(m != null && m.hasMargins()){
						log.info("Enabling margins filter.");
						MarginReader mr = new MarginReader(m.getLeft(), m.getRight(), ir);
						mr.setMarginOpts(new MarginReader.MarginOpts(false, true));
						ir = mr;
					}
					if(headerLen != null){
						log.info("Enabling header filter, skip={}.", headerLen);
						// Replaces the first headerLen characters with spaces so that the main
						// parse does not see the *PROCESS text again.
						ir = new HeaderTextFilterReader(ir, headerLen, ' ');
					}
					pr = doParse(sourceName, ir, currentOpts);
					log.info("Phase 1: DONE.");
				}finally{
					IoUtils.close(ir);
				}

				checkCanceled(ctx);
				log.info("Phase 2: semantic analysis.");
				// The analyzer annotates the shared parse tree in place, so the backend below sees
				// its results through pr.
				doSemantic(pr);
				log.info("Phase 2: DONE.");

				checkCanceled(ctx);
				log.info("Phase 3: Backend processor.");
				// The backend receives the parse tree, the merged options and the context, which
				// carries the controller, the config and the message buffer.
				be.process(pr, currentOpts, ctx);
				log.info("Phase 3: DONE.");

				log.info("PL/I preprocessing DONE.");
			}
		}finally{
			// The buffer is cleared even when a phase throws, including CanceledException.
			this.ml = null;
		}
	}

	/**
	 * Cancellation is only noticed between phases, so a phase that is running finishes before the
	 * exception is thrown.
	 */
	private void checkCanceled(Pl1PreprocessorContext ctx){
		if(ctx.isCanceled()){
			log.info("Canceled. by the user.");
			throw new CanceledException();
		}
	}

	private ParseResult doParse(String sourceName, Reader file, Pl1Options opts){
		// Each environment variable from the config is declared as a CHARACTER name in a
		// Config-level scope, and that scope is the outer scope for the main parse.
		DefaultScope envScope = new DefaultScope(ScopeType.Config);
		Map<String, Object> vars = Pl1ConfigConstants.getEnvVariables(config);
		for(Map.Entry<String, Object> e : vars.entrySet()){
			String key = e.getKey();
			NameDecl decl = NameDecl.newBuilder(new Pl1Name(key), DataType.CHARACTER).toNameDecl();
			envScope.addDecl(decl);
		}

		// The main parse starts at the unit rule with no annotated tree given and no options
		// listener; the parser supplies its own annotated tree.
		ParseResult pr = parseFile(sourceName, file, null, envScope, (p) -> {return ((Pl1PpParser)p).unit();}, opts, null, ml);
		Pl1PpParser pp = (Pl1PpParser)pr.getParser();
		Pl1AnnotatedParseTree apt = pp.getAnnotatedParseTree();

		//parse includes
		if(includeResolver != null){
			// Includes are parsed into the main tree before the message counts are logged, so
			// those counts cover included files too.
			parseIncludes(apt, opts);
		}

		printErrorCount(ml);
		return pr;
	}

	///@param opts are source opts
	Tuple2 doHeadingScan(String sourceName, Reader file, Pl1Options opts){
		Long headerLen = null;
		Pl1Options fileOpts = null;
		Tuple2 scanResult = null;
		//scan for *PROCESS directives
		PPOptionsListener ol = new PPOptionsListener();
		// The header scan starts at processHeader with no scope and no message logger, so messages
		// from grammar actions are not recorded; PPOptionsListener collects the options it sees.
		ParseResult pr = parseFile(sourceName, file, null, null, (p) -> {return ((Pl1PpParser)p).processHeader();}, opts, ol, null);

		//check scanning result
		Pl1PpParser.ProcessHeaderContext root = (Pl1PpParser.ProcessHeaderContext)pr.getTree();
		if(root != null){

			Pl1PpParser pp = (Pl1PpParser)pr.getParser();
			Pl1AnnotatedParseTree apt = pp.getAnnotatedParseTree();

			//length of the *PROCESS header
			headerLen = ProcessDirectiveScanner.process((Pl1PpParser.ProcessHeaderContext)root, apt);

			// Options the listener collects are merged with the value stored on the header node.
			fileOpts = ol.getOptions().merge(root.value);

			// Packs the options as X and the header length as Y, which is how process reads them
			// back.
			scanResult = new Tuple2(fileOpts, headerLen);//file options + header length
		}

		return scanResult;
	}

	/**
	 * Returns the annotated tree; process ignores the return value and relies on the in-place
	 * annotation.
	 */
	private Pl1AnnotatedParseTree doSemantic(ParseResult pr){
		Pl1PpParser pp = (Pl1PpParser)pr.getParser();
		Slf4jErrorLogger logger = new Slf4jErrorLogger(LOG_PP_SEMANTIC_PREFIX);
		Pl1AnnotatedParseTree apt = pp.getAnnotatedParseTree();

		Pl1PpSemanticAnalyzer sa = new Pl1PpSemanticAnalyzer(apt, logger, Pl1NodeCollectorStaticRegistry.INSTANCE, Pl1NodeValidatorStaticRegistry.INSTANCE);
		sa.run();
		return apt;
	}

	/// Parse specified file
	private ParseResult parseFile(String sourceName, Reader file, Pl1AnnotatedParseTree apt, Scope scope, StartRule start, Pl1Options opts, ParseTreeListener optionsListener, MessageLogger ml){
		Args.argNotNull(sourceName);
		Args.argNotNull(file);

		log.debug("Parsing: {}", sourceName);

		CodePointCharStream stream;
		try{
			stream = CharStreams.fromReader(file, sourceName);
		}catch(IOException e){
			throw new RuntimeException(e);
		}
		// The last lexer argument is true only when the SQLCA/SQLDA action is IncludeMember.
		Pl1PpLexer lexer = new Pl1PpLexer(stream, opts, sourceName, onSqlCaDa == Pl1ConfigConstants.SqlCaDaAction.IncludeMember);
		CommonTokenStream tokens = new CommonTokenStream(PpTokenSourceFactory.create(lexer));

		Slf4JErrorListener elistener = new Slf4JErrorListener(sourceName);
		// Lexer errors go to elistener, whose collected errors form the ParseResult error list,
		// and to a trace listener.
		lexer.removeErrorListeners();
		lexer.addErrorListener(elistener);
		lexer.addErrorListener(new CustomDiagnosticListener(new Slf4JTraceListener(sourceName)));
		if(ml != null){
			// ml only acts as a switch here: the lexer and parser are always given the per-call
			// buffer this.ml.
			lexer.setMessageLogger(this.ml);
		}

		Pl1PpParser parser = new Pl1PpParser(tokens, opts, sourceName, apt, scope, optionsListener);
		// Parsing is tried first with fast SLL prediction and a bail-out strategy, and it falls
		// back to full LL only on a syntax error.
		log.debug("Enabling SLL mode first.");
		((ParserATNSimulator)parser.getInterpreter()).setPredictionMode(PredictionMode.SLL);
		parser.setErrorHandler(new BailErrorStrategy());
		// The SLL attempt has no parser listeners, so syntax errors are reported only by the LL
		// retry. The messages of the grammar's actions are held back until the attempt succeeds,
		// because the LL retry runs the actions again and reports them itself.
		parser.removeErrorListeners();
		List<Runnable> sllMessages = new ArrayList<>();
		if(ml != null){
			// The buffer is captured now so that the deferred messages go to this call's buffer
			// when they are replayed.
			MessageLoggerBuffer buffer = this.ml;
			parser.setMessageLogger(new MessageLogger(){
				@Override
				public void log(Level level, String source, Integer line, String msgKey){
					sllMessages.add(() -> buffer.log(level, source, line, msgKey));
				}

				@Override
				public void log(Level level, String source, Integer line, String msgKey, Object[] msgArgs){
					sllMessages.add(() -> buffer.log(level, source, line, msgKey, msgArgs));
				}
			});
		}

		RuleNode tree;
		try{
			tree = start.start(parser);
			// Reached only when the SLL attempt succeeds, so each held-back message is logged
			// exactly once.
			sllMessages.forEach(Runnable::run);
		}catch(Exception ex){
			// BailErrorStrategy wraps the RecognitionException as the cause of a runtime
			// exception, and any other failure is rethrown unchanged.
			if(!(ex.getCause() instanceof RecognitionException)){
				throw ex;
			}
			//switch to full mode
			log.debug("Parsing with SLL mode failed.", ex);
			log.debug("Switch to ALL mode and parse again.");
			// A new parser is built because the failed one holds aborted state; the same apt and
			// scope are passed, so grammar actions run against them a second time.
			parser = new Pl1PpParser(tokens, opts, sourceName, apt, scope, optionsListener);
			((ParserATNSimulator)parser.getInterpreter()).setPredictionMode(PredictionMode.LL);
			// Rewinds the shared token stream so the LL attempt reads from the first token,
			// without lexing the input again.
			tokens.seek(0);
			parser.removeErrorListeners();
			// The default strategy recovers and reports each syntax error to elistener instead of
			// stopping at the first one.
			parser.setErrorHandler(new DefaultErrorStrategy());
			parser.addErrorListener(elistener);
			parser.addErrorListener(new CustomDiagnosticListener(new Slf4JTraceListener(sourceName)));
			if(ml != null){
				parser.setMessageLogger(this.ml);
			}
			tree = start.start(parser);
		}
		if(log.isTraceEnabled()){
			log.trace("Tokens: {}", ParseUtils.toString(tokens.getTokens()));
		}
		if(log.isTraceEnabled()){
			log.trace("Parse tree:{}", ParseUtils.toStringTree(tree, parser, 4));
		}
		log.debug("File {} parsed.", sourceName);
		return new ParseResult(sourceName, tree, elistener.getErrors(), parser);
	}

	/// Parse includes (including nested ones)
	private void parseIncludes(Pl1AnnotatedParseTree apt, Pl1Options opts){
		// Works to a fixed point: parsing an include adds its own include nodes to apt, so each
		// round collects new nodes until none are left and the queue is empty.
		Set<Pl1PpParser.IncludeContext> processed = new HashSet<>();
		Queue<Pl1PpParser.IncludeContext> queue = new LinkedList<>();
		for(;;){
			List<Pl1PpParser.IncludeContext> candidates = new LinkedList<>(apt.getIncludeNodes());
			// Nodes already handled or already waiting are removed so that each include node is
			// processed once.
			candidates.removeAll(processed);
			candidates.removeAll(queue);
			if(candidates.size() > 0){
				// New nodes are appended to the tail of the queue in list order, so includes are
				// handled first-in, first-out.
				insertFirst(queue, candidates);
			}
			if(queue.isEmpty()){
				break;
			}
			Pl1PpParser.IncludeContext ic = queue.poll();
			processed.add(ic);

			Pl1PpAnnotation a = apt.getAnnotation(ic);
			Constraints.checkNotNull(a);
			// A single include statement can name several targets, and each one is resolved and
			// parsed separately.
			List<IncludeTarget> targets = a.getAttribute("pl1.pp.included_target_list", List.class);
			Constraints.checkNotNull(targets);
			for(IncludeTarget it : targets){
				Token start = ic.getStart();
				Constraints.checkNotNull(start);

				//check for loop
				if(isProcessed(apt, it, ic)){
					log.warn("Skipping {} to avoid include loop", it.getDisplayName());
					continue;
				}

				// The line of the include statement and the source name of the target are used to
				// place any not-found message.
				IncludeInfo ii = resolve(it, it.getSourceInfo().getSourceName(), start.getLine());
				if(ii == null){//not resolved
					continue;
				}
				try{
					log.info("Including {}", ii.getSourceName());

					// The included text is parsed inside the scope of its %include statement, so
					// its declarations join that scope.
					Scope scope = apt.findFirstScope(ic);//scope of the include stmt
					Constraints.checkNotNull(scope);
					Reader ir = ii.getReader();
					Margins m = opts.getMargins();
					if(m != null && m.hasMargins()){
						log.info("Enabling margins filter for include.");
						MarginReader mr = new MarginReader(m.getLeft(), m.getRight(), ir);
						mr.setMarginOpts(new MarginReader.MarginOpts(false, true));
						ir = mr;
					}
					ParseResult ipr = parseFile(ii.getSourceName(), ir, apt, scope, (p) -> {return ((Pl1PpParser)p).unit();}, opts, null, ml);
					//add PT to annotated PT, and wire it
					RuleContext irc = ipr.getTree().getRuleContext();
					//add included target
					Pl1PpAnnotation ca = apt.getAnnotation(irc);
					Constraints.checkNotNull(ca);
					ca.setAttribute("pl1.pp.included_target", it);
					ca.setAttribute("pl1.pp.included_resolved_target", ii.getSourceName());
					// The included root is attached in both directions; the parent link is what
					// lets isProcessed and scope lookups walk from a nested include up through the
					// enclosing directives.
					Pl1PpParser.IncludeDirectiveContext dc = (Pl1PpParser.IncludeDirectiveContext)ic.getParent();
					dc.includeStub().addChild(irc);
					irc.setParent(dc.includeStub());
					//add token stream
					apt.addIncludeTokenStream((ParserRuleContext)irc, ipr.getParser().getTokenStream());
				}finally{
					if(ii != null){
						try{
							// A failure to close is logged and swallowed, so it never aborts the
							// remaining includes.
							ii.getReader().close();
						}catch(Exception ex){
							log.error("Can't close stream.", ex);
						}
					}
				}
			}
		}
	}

	/**
	 * Walks up from the directive that encloses ic, so that directive itself is skipped, and
	 * checks the targets of each enclosing directive. For example, if main includes X, X includes
	 * Y and Y includes X, then Y's %include X finds X among main's targets and returns true.
	 */
	private boolean isProcessed(Pl1AnnotatedParseTree apt, IncludeTarget it, Pl1PpParser.IncludeContext ic){
		//start from the current %include stmt to the root (if any other %include)
		Pl1PpParser.IncludeDirectiveContext parent = (Pl1PpParser.IncludeDirectiveContext)ic.getParent();
		ParserRuleContext r = parent;
		log.trace("checking already used: " + it);
		while(null != (r = r.getParent())){
			if(r instanceof Pl1PpParser.IncludeDirectiveContext){
				Pl1PpParser.IncludeDirectiveContext idc = ((Pl1PpParser.IncludeDirectiveContext)r);
				for(int i = 0; i < idc.getChildCount(); i++){
					ParseTree c = idc.getChild(i);
					if(c instanceof Pl1PpParser.IncludeContext){
						Pl1PpParser.IncludeContext cic = (Pl1PpParser.IncludeContext)c;
						Pl1PpAnnotation a = apt.getAnnotation(cic);
						if(a != null){
							List<IncludeTarget> targets = a.getAttribute("pl1.pp.included_target_list", List.class);
							for(IncludeTarget inct : targets){
								log.trace("comparing: " + inct + "   with " + it);
								// Target identity here is IncludeTarget.equals, so two targets
								// that compare equal count as the same include.
								if(inct.equals(it)){
									log.trace("already used!!");
									return true;
								}
							}
						}
					}
				}
			}
		}
		return false;
	}

	/**
	 * Resolve include
	 */
	private IncludeInfo resolve(IncludeTarget it, String sourceName, int line){
		// Returns null when a target is unresolved or ignored; a not-found case also logs an
		// error, an ignored member logs a warning, and the caller skips the target in both cases.
		IncludeInfo info = null;

		log.debug("Process include: {}", it.getDisplayName());
		if(it instanceof FileTarget){
			FileTarget ft = (FileTarget)it;

			log.trace("will attempt to resolve file: {}", ft.getPath());

			info = includeResolver.resolve(ft.getPath());

			if(info == null){
				ml.log(Level.Error, sourceName, line, "pl1.pp.syntax.include_file_notfound.error", new Object[]{ft.getPath()});
			}
		}else if(it instanceof LibraryMember){
			LibraryMember lm = (LibraryMember)it;

			log.trace("will attempt to resolve member: {}::{}", lm.getLibrary(), lm.getMember());
			// Optional semicolon-separated list of member names to skip; for example "A; B;"
			// yields [A, B], and a matching member is not resolved.
			String key = "internal.ignored.member.files";
			if(config.containsKey(key)){
				List<String> list = asList(config.getString(key), ";");
				if(list.contains(lm.getMember())){
					// Message key and arguments depend on whether a library is named: a library
					// gives the two-argument variant, and no library gives the member-only one.
					ml.log(Level.Warning, sourceName, line, lm.getLibrary() != null ? "pl1.pp.syntax.include_lib_member_ignored.warning" : "pl1.pp.syntax.include_member_ignored.warning", lm.getLibrary() != null ? new Object[]{lm.getLibrary(), lm.getMember()} : new Object[]{lm.getMember()});
				}else{
					info = resolve(lm, sourceName, line);
				}
			}else{
				info = resolve(lm, sourceName, line);
			}

		}else{
			Constraints.checkNotNull("Unknown include type: " + it.getClass());
		}
		if(info == null){
			log.debug("Include not resolved: {}", it.getDisplayName());
		}else{
			log.debug("Include resolved: {}", it.getDisplayName());
		}
		return info;
	}

	/**
	 * A null library is passed straight to the resolver, and the message key depends on whether a
	 * library was named.
	 */
	private IncludeInfo resolve(LibraryMember lm, String sourceName, int line){
		IncludeInfo info = null;
		info = includeResolver.resolve(lm.getLibrary(), lm.getMember());

		if(info == null){
			ml.log(Level.Error, sourceName, line, lm.getLibrary() != null ? "pl1.pp.syntax.include_lib_member_notfound.error" : "pl1.pp.syntax.include_member_notfound.error", lm.getLibrary() != null ? new Object[]{lm.getLibrary(), lm.getMember()} : new Object[]{lm.getMember()});
		}
		return info;
	}

	/**
	 * Returns null for a null input; otherwise it returns the trimmed non-empty pieces, and split
	 * treats the separator as a regex.
	 */
	private static List<String> asList(String str, String concatenator){
		List<String> list = null;
		if(str != null){
			String[] ss = str.split(concatenator);
			list = new ArrayList<>();
			for(String s : ss){
				s = s.trim();
				if(s.isEmpty())continue;
				list.add(s);
			}
		}
		return list;
	}

	/**
	 * Builds the summary only when debug is on, as entries like "Error: 2" joined by "; ",
	 * skipping Level.None.
	 */
	private void printErrorCount(MessageLoggerBuffer ml){
		if(log.isDebugEnabled()){
			Map<Level, Integer> counters = ml.getCounters();
			StringBuilder sb = new StringBuilder();
			int i = 0;
			for(Level l : Level.values()){
				if(l == Level.None)continue;
				if(i++ > 0){
					sb.append("; ");
				}
				sb.append(String.format("%s: %s", l.name(), getCounter(counters, l)));
			}
			log.debug("Messages: {}", sb.toString());
		}
	}

	/**
	 * A level with no entry in the counter map is reported as 0.
	 */
	private int getCounter(Map<Level, Integer> counters, Level l){
		Integer v = counters.get(l);
		return v != null ? v : 0;
	}

	private void insertFirst(Queue<Pl1PpParser.IncludeContext> where, List<Pl1PpParser.IncludeContext> what){
		for(int i = 0; i < what.size(); i++){
			where.add(what.get(i));
		}
	}
}
