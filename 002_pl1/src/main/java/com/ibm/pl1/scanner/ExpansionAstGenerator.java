package com.ibm.pl1.scanner;

import com.ibm.pl1.io.DecoratorReader;
import com.ibm.pl1.io.IoUtils;
import com.ibm.pl1.opts.Pl1Options;
import com.ibm.pl1.parser.errors.Level;
import com.ibm.pl1.parser.errors.MessageLogger;
import com.ibm.pl1.parser.errors.Slf4jErrorLogger;
import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.interp.impl.EvalScope;
import com.ibm.pl1.scanner.ast.ExpandedText;
import com.ibm.pl1.scanner.ast.RawText;
import com.ibm.pl1.scanner.ast.Text;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.si.SourcePoint;
import com.ibm.pl1.util.CustomDiagnosticListener;
import com.ibm.pl1.util.ParseUtils;
import com.ibm.pl1.util.Slf4JErrorListener;
import com.ibm.pl1.util.Slf4JTraceListener;
import com.ibm.pl1.util.StringUtils;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import org.antlr.v4.runtime.BailErrorStrategy;
import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CodePointCharStream;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.DefaultErrorStrategy;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.atn.PredictionMode;
import org.antlr.v4.runtime.tree.RuleNode;
import org.apache.commons.configuration.Configuration;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract syntax tree generator for a string expression ready for expansion.
 */
public class ExpansionAstGenerator {

    private static Logger L = LoggerFactory.getLogger(ExpansionAstGenerator.class);

    private final ExpansionCodeExecutor executor;

    private final Pl1Options opts;

    private final MessageLogger logger;

    /**
     * Maximum number of node visits in the expansion loop (default 1024). It bounds rescans that
     * keep producing expandable text.
     */
    private final int expandLoopThreshold;

    /**
     * Create a new abstract syntax tree generator for PL/I expressions.
     *
     * @param opts     compiler options
     * @param executor a callback for the execution of expansion code
     * @param logger   message logger
     * @param config   context configuration
     */
    public ExpansionAstGenerator(Pl1Options opts, ExpansionCodeExecutor executor, MessageLogger logger,
            Configuration config) {
        Args.argNotNull(executor);
        // A null opts falls back to default options. A null logger means a busy loop goes only to
        // the slf4j log.
        if (opts == null) {
            opts = Pl1Options.newBuilder().toOptions();
        }
        this.opts = opts;
        this.executor = executor;
        this.logger = logger;
        if (config != null) {
            this.expandLoopThreshold = config.getInt("pl1.pp.flags.expand.loop.threshold", 1024);
        } else {
            this.expandLoopThreshold = 1024;
        }
    }

    /**
     * Creates an abstract syntax tree for the expression expansion.
     *
     * @param sourceName source name
     * @param baseSp     starting point of the expression in the original PL/I code
     * @param text       character representation of the PL/I expression, must not
     *                   be null
     * @param scope      an evaluation scope
     * @return a list of text chunks that make up the expression
     */
    public List<Text> process(String sourceName, SourcePoint baseSp, String text, EvalScope scope) {
        // The mark limit is one more than the text length so the mark stays valid after the whole
        // text is read. "abc" gives 4.
        return this.process(sourceName, baseSp, new ExReader(text), scope, text.length() + 1);
    }

    /**
     * Creates an abstract syntax tree for the expression expansion.
     *
     * @param sourceName source name
     * @param baseSp     starting point of the expression in the original PL/I code
     * @param in         reader with the PL/I expression, must be an {@link ExReader}
     * @param scope      an evaluation scope
     * @return a list of text chunks that make up the expression
     */
    public List<Text> process(String sourceName, SourcePoint baseSp, Reader in, EvalScope scope) {
        // Only an ExReader is accepted, because its content gives the length for the mark limit.
        Constraints.check(in instanceof ExReader);
        ExReader exin = (ExReader) in;
        return this.process(sourceName, baseSp, exin, scope, exin.getContent().length() + 1);
    }

    /**
     * Creates an abstract syntax tree for the expression expansion.
     *
     * @param sourceName    source name
     * @param baseSp        starting point of the expression in the original PL/I
     *                      code
     * @param in            reader with the PL/I expression, must not be null
     * @param scope         an evaluation scope
     * @param readAheadLimit buffer size
     * @return a list of text chunks that make up the expression
     */
    public List<Text> process(String sourceName, SourcePoint baseSp, Reader in, EvalScope scope, int readAheadLimit) {
        Args.argNotNull(sourceName);
        Args.argNotNull(baseSp);
        Args.argNotNull(in);
        Args.argNotNull(scope);

        // Build base SI mapping relative to the expression's starting point.
        ExpansionSourceInfoMapper baseMapper = new ExpansionSourceInfoMapper(baseSp.getLine(), baseSp.getCol());
        ScannerController.IdentSourceInfoMapper constMapper = new ScannerController.IdentSourceInfoMapper();
        PreprocessorExpansionScope exScope = new PreprocessorExpansionScope(executor, scope);
        ScannerController ctrl = new ScannerController(exScope);
        LinkedList<Text> ast = new LinkedList<Text>();
        // Counts rescans. Each rescan parses a new source name, e.g. "SRC" becomes "SRC1", then
        // "SRC2".
        int pindex = 0; // Parse index for generated source names

        // Every text coming from the primary AST requires base SI mapper.
        ctrl.setSourceInfoMapper(baseMapper);
        ctrl.setRescaning(false);
        try {
            // AST identifies text that should be rescanned.
            ast.addAll(this.buildAst(sourceName, in, ctrl, readAheadLimit));
        } finally {
            ctrl.setSourceInfoMapper(constMapper);
        }

        ListIterator<Text> astIt = ast.listIterator();
        int loops = 0;
        // Every visit counts toward the threshold, including raw text and nodes that a rescan
        // inserted.
        while (astIt.hasNext() && (loops < this.expandLoopThreshold)) {
            // Extract AST current node or go to the next one.
            Text t = astIt.next();
            loops++;
            this.log(t);

            // Raw text stays in the list as final output.
            if (t instanceof RawText) {
                // This is AST "leaf" node, nothing to process
                continue;
            }
            ExpandedText et = (ExpandedText) t;

            // The following test determines if we must expand PL/I name
            boolean rescan = exScope.isRescanableName(et.getCurrentIdText());
            this.log("Rescanable: {}", rescan);
            if (rescan) {
                // Rescanning text, thus we keep its source info intact.
                ctrl.setSourceInfoMapper(
                        new ScannerController.ConstantSourceInfoMapper(et.getSourceInfo(), et.getOrigIdText()));
                ctrl.setRescaning(true);
                try {
                    // Unique source name for the rescanned text
                    String newSourceName = sourceName + String.valueOf(++pindex);
                    String text = et.getText();
                    // Drop expanded text.
                    astIt.remove();
                    // Either RAW text or EXPANDED text will be returned.
                    List<Text> newAst = this.buildAst(newSourceName, new StringReader(text), ctrl,
                            text.length() + 1);
                    // Inject parsed text to loop through it at next iteration
                    this.insert(astIt, newAst);
                    // Operation has the same effect as if we go to the very next iteration
                } finally {
                    // Restored even if the rescan throws, so the next node sees the base mapping.
                    ctrl.setSourceInfoMapper(baseMapper);
                    ctrl.setRescaning(false);
                }
            }
        }
        // Reaching the threshold ends the loop. Nodes not yet visited are returned unexpanded.
        if (loops >= this.expandLoopThreshold && astIt.hasNext()) {
            L.error("Busy expansion loop detected, counter: {}, at: {}", loops, baseSp);
            if (this.logger != null) {
                this.logger.log(Level.Error, sourceName, baseSp.getLine(), "pl1.busy.loop.error");
            }
        }
        return ast;
    }

    private List<Text> buildAst(String sourceName, Reader input, ScannerController ctrl, int readAheadLimit) {
        // Extract AST
        NonCloseableReader file = new NonCloseableReader(input);
        // Mark the start so the raw text can be reread
        IoUtils.mark(file, readAheadLimit);
        List<Text> ast;
        try {
            ScannerCombiner sc = new ScannerCombiner(ctrl);
            Pl1ScannerParser parser = this.parse(sourceName, file, sc, ctrl);
            // On syntax error(s) fall back to a single raw text chunk.
            if (parser.getNumberOfSyntaxErrors() > 0) {
                if (L.isDebugEnabled()) {
                    L.debug("{}: {} error(s), revert to raw text.", //
                            sourceName, parser.getNumberOfSyntaxErrors());
                }
                // Extract raw text and create method response
                IoUtils.reset(file);
                // An ExReader supplies its stored content directly. Any other reader is read again
                // from the mark.
                String text = (input instanceof ExReader) ? ((ExReader) input).getContent()
                        : IoUtils.toString(input);
                SourceInfo si = SourceInfo.makeFor(text, sourceName);
                // Mapped through the current controller mapper: the base mapping for the primary
                // text, or the constant mapping during a rescan.
                si = ctrl.mapSourceInfo(si);
                ast = Collections.singletonList(
                        (Text) new RawText(si, text, ctrl.mapOriginalName(null)));
            } else {
                ast = sc.getAst();
                if (L.isDebugEnabled()) {
                    L.debug("{} parsed.", sourceName);
                }
                if (L.isTraceEnabled()) {
                    L.trace("exAST: {}", sc.getAst());
                }
            }
        } finally {
            // Closing the wrapper does nothing. The caller's reader stays open.
            IoUtils.close(file);
        }
        return ast;
    }

    private Pl1ScannerParser parse(String sourceName, NonCloseableReader file, ScannerCombiner sc,
            ScannerController ctrl) {
        Args.argNotNull(sourceName);
        Args.argNotNull(file);

        L.debug("Parsing: {}", sourceName);
        MessageLogger ml = new Slf4jErrorLogger("PL/I EX");
        CodePointCharStream stream;
        try {
            stream = CharStreams.fromReader(file, sourceName);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        Pl1ScannerLexer lexer = new Pl1ScannerLexer(stream, this.opts, ctrl);
        CommonTokenStream tokens = new CommonTokenStream(lexer);

        Slf4JErrorListener elistener = new Slf4JErrorListener(sourceName);

        // Drops ANTLR's default console listener.
        lexer.removeErrorListeners();
        lexer.addErrorListener(elistener);
        lexer.addErrorListener(new CustomDiagnosticListener(new Slf4JTraceListener(sourceName)));

        lexer.setMessageLogger(ml);

        // Create a parser that feeds off the tokens buffer
        Pl1ScannerParser parser = new Pl1ScannerParser(tokens, this.opts, sc, sourceName);

        // Try SLL parsing mode
        L.debug("Enabling SLL mode first.");
        // A fast SLL attempt first. BailErrorStrategy stops at the first error by throwing, with
        // the RecognitionException as cause. No listeners are attached, so this attempt reports
        // nothing.
        parser.getInterpreter().setPredictionMode(PredictionMode.SLL);
        parser.setErrorHandler(new BailErrorStrategy());
        parser.removeErrorListeners();

        RuleNode tree;
        try {
            // Begin parsing at unit rule
            ctrl.pushTokenStream(parser.getTokenStream());
            try {
                tree = parser.unit();
            } finally {
                ctrl.popTokenStream();
            }
        } catch (Exception ex) {
            // Invalid parsing call, propagate the exception
            if (!(ex.getCause() instanceof RecognitionException)) {
                throw ex;
            }
            // If we get here then SLL has been failed
            L.debug("Parsing with SLL mode failed.", ex);

            // Try full LL(*) mode.
            L.debug("Switch to ALL mode and parse again.");
            // A new parser over the same token stream and combiner.
            parser = new Pl1ScannerParser(tokens, this.opts, sc, sourceName);
            parser.getInterpreter().setPredictionMode(PredictionMode.LL);
            // Back up parsing to the beginning of the token stream
            tokens.seek(0);

            parser.removeErrorListeners();
            // Recovers and counts syntax errors. buildAst checks that count to choose the raw-text
            // fallback.
            parser.setErrorHandler(new DefaultErrorStrategy());
            parser.addErrorListener(elistener);
            parser.addErrorListener(new CustomDiagnosticListener(new Slf4JTraceListener(sourceName)));

            parser.setMessageLogger(ml);

            // Begin parsing again
            ctrl.pushTokenStream(parser.getTokenStream());
            try {
                tree = parser.unit();
            } finally {
                ctrl.popTokenStream();
            }
        }

        if (L.isTraceEnabled()) {
            L.trace("Tokens: {}", ParseUtils.toString(tokens.getTokens()));
        }
        if (L.isTraceEnabled()) {
            L.trace("Parse tree:{}", ParseUtils.toStringTree(tree, parser, null));
        }
        // Returns the parser actually used, so its syntax error count reflects the final attempt.
        return parser;
    }

    /**
     * Inserts all elements of <code>list</code> in the iteration at the current
     * position of <code>it</code>.<br>
     * Afterwards <code>it</code> is positioned so that the next call to
     * <code>next()</code> returns the first element of <code>list</code>.
     *
     * @param it   list iterator
     * @param list list to inject
     */
    private void insert(ListIterator<Text> it, List<Text> list) {
        if (!list.isEmpty()) {
            // Walks the list from the end. Each add lands before the cursor and previous() steps
            // back over it. Inserting [a,b] adds b, steps back, then adds a and steps back, so
            // next() returns a.
            ListIterator<Text> nit = list.listIterator(list.size());
            while (nit.hasPrevious()) {
                it.add(nit.previous());
                it.previous(); // Compensate previous
            }
        }
    }

    private final void log(String msg, Object... args) {
        if (L.isTraceEnabled()) {
            L.trace(msg, args);
        }
    }

    private final void log(Text t) {
        if (L.isTraceEnabled()) {
            String currrentIdText = null;
            String origIdText = t.getOrigIdText();
            if (t instanceof ExpandedText) {
                currrentIdText = ((ExpandedText) t).getCurrentIdText();
            }
            L.trace("exAST origIdText={} currrentIdText={} at {}: {}", //
                    origIdText, currrentIdText, t.getSourceInfo(), StringUtils.shortenForLogging(t.getText()));
        }
    }

    /**
     * A reader wrapper whose close does nothing.
     */
    private static class NonCloseableReader extends DecoratorReader {

        public NonCloseableReader(Reader r) {
            super(r);
        }

        @Override
        public void close() throws IOException {
            // do nothing
        }
    }
}
