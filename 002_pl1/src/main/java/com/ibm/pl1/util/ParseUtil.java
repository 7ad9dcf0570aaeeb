/*
 * Turns PL/I text into an ANTLR parse tree and searches trees by XPath. Every parse overload ends
 * in parse(String, Reader), which reads the whole input into a CharStream and gets a token source
 * from the LexerFactory. It then builds the parser from the ParserFactory, attaches error
 * listeners to both lexer and parser, and runs the StartRule. The MessageLogger is kept across
 * calls, so all parses on one instance share it.
 */
package com.ibm.pl1.util;

import com.ibm.pl1.parser.CommonTokenSource;
import com.ibm.pl1.parser.errors.Level;
import com.ibm.pl1.parser.errors.MessageLogger;
import com.ibm.pl1.parser.errors.MsgKeys;
import com.ibm.pl1.parser.errors.Slf4jErrorLogger;
import com.ibm.pl1.parser.validator.Args;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringReader;
import java.util.Collection;

import org.antlr.v4.runtime.BaseErrorListener;
import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.CharStreams;
import org.antlr.v4.runtime.CommonTokenStream;
import org.antlr.v4.runtime.Lexer;
import org.antlr.v4.runtime.Parser;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Recognizer;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.TokenSource;
import org.antlr.v4.runtime.tree.ParseTree;
import org.antlr.v4.runtime.tree.RuleNode;
import org.antlr.v4.runtime.tree.xpath.XPath;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * PL/I parsing infrastructure. 
 * 
 * Stateful, do not share instances between threads.
 */
public class ParseUtil {
	private static Logger LOG = LoggerFactory.getLogger(ParseUtil.class);

	/**
	 * The three factories are required by the constructor and never change afterwards; el may stay
	 * null until the first parse fills it in.
	 */
	private LexerFactory lf;
	private ParserFactory pf;
	private StartRule start;
	private MessageLogger el;
	
	public ParseUtil(LexerFactory lf, ParserFactory pf, StartRule start) {
		Args.argNotNull(lf);
		Args.argNotNull(pf);
		Args.argNotNull(start);
		this.lf = lf;
		this.pf = pf;
		this.start = start;
	}
	
	/**
	 * Takes effect for later parses; passing null makes the next parse install a fresh
	 * Slf4jErrorLogger and keep it.
	 */
	public void setErrorLogger(MessageLogger el) {
		this.el = el;
	}
	
	public ParseResult parse(String sourceName, String line) {
		return parse(sourceName, new StringReader(line));
	}
	
	/**
	 * Lines are joined with a single newline and no trailing one, so {"a", "b"} is parsed as
	 * "a\nb".
	 */
	public ParseResult parse(String sourceName, String[] lines) {
		return parse(sourceName, new StringReader(String.join("\n", lines)));
	}
	
	public ParseResult parse(final String[] lines) {
		return parse(String.join("\n", lines));
	}
	
	public ParseResult parse(final String text) {
		// use the calling method's name as the source name
		StackTraceElement[] st = Thread.currentThread().getStackTrace();
		// Index 0 is normally the getStackTrace frame itself, and the loop then skips every
		// ParseUtil frame. For a test calling parse(String[]), the frames for parse(String) and
		// parse(String[]) are passed over and the test's method name is used; the bound keeps i
		// inside the array.
		int i = 1;
		while (i < st.length - 1 && ParseUtil.class.getName().equals(st[i].getClassName())) {
			i++;
		}
		final String sourceName = st[i].getMethodName(); 
		return parse(sourceName, text);
	}

	public ParseResult parseFile(String filePath, String charset) {
		Args.argNotNull(filePath);
		try {
			// An unknown charset name or a read failure surfaces as an IOException and is rethrown
			// unchecked; both streams are closed after parsing has consumed the reader.
			try(FileInputStream in = new FileInputStream(filePath);
					Reader r = new InputStreamReader(in, charset)){
				return parse(filePath, r);
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	public ParseResult parse(final String sourceName, final Reader file) {
		Args.argNotNull(sourceName);
		Args.argNotNull(file);
        Lexer lexer = null;
        final CharStream stream;
        try {
			// The whole reader is buffered here, so nothing reads from it after this point.
			stream = CharStreams.fromReader(file, sourceName);
		} catch (IOException e1) {
			throw new RuntimeException(e1);
		}
        final TokenSource ts = lf.create(stream,  sourceName);
        // A Lexer object is needed only to attach listeners; tokens are still pulled from ts
        // itself.
        if (ts instanceof CommonTokenSource) {
        	lexer = ((CommonTokenSource) ts).toLexer();
        } else if (ts instanceof Lexer){
        	lexer = (Lexer) ts;
        }
        if (lexer == null) {
        	throw new RuntimeException("Can't get lexer from token stream.");
        }
        final CommonTokenStream tokens = new CommonTokenStream(ts);
        final Parser parser = pf.create(tokens, sourceName);
        

        if (el == null) {
        	el = new Slf4jErrorLogger();
        }
        
        final Slf4JErrorListener elistener = new Slf4JErrorListener(sourceName);
        // Each syntax error also goes to el: at a token with its text, else as a plain syntax error.
        final MessageLogger logger = el;
        final BaseErrorListener llistener = new BaseErrorListener() {
            @Override
            public void syntaxError(Recognizer<?, ?> recognizer, Object offendingSymbol, int line, int charPositionInLine,
                    String msg, RecognitionException e) {
                if (offendingSymbol instanceof Token) {
                    logger.log(Level.Error, sourceName, line, MsgKeys.MSG_SYNTAX_ERROR_AT_TOKEN,
                            new Object[] { ((Token) offendingSymbol).getText() });
                } else {
                    logger.log(Level.Error, sourceName, line, MsgKeys.MSG_SYNTAX_ERROR);
                }
            }
        };
        // Clearing first drops ANTLR's default console listener, so errors reach only the
        // listeners added below.
        lexer.removeErrorListeners();
        lexer.addErrorListener(elistener);
        lexer.addErrorListener(llistener);
        lexer.addErrorListener(new CustomDiagnosticListener(new Slf4JTraceListener(sourceName)));
        parser.removeErrorListeners();
        parser.addErrorListener(elistener);
        parser.addErrorListener(llistener);
        parser.addErrorListener(new CustomDiagnosticListener(new Slf4JTraceListener(sourceName)));

        // The chosen start rule drives the whole parse; the token dump below reflects tokens
        // buffered while parsing.
        RuleNode tree = start.start(parser);
        LOG.debug("Tokens: {}", ParseUtils.toString(tokens.getTokens()));
        LOG.debug("Parse tree:{}", ParseUtils.toStringTree(tree, parser, 1));
        // The error count is whatever the Slf4JErrorListener recorded from both the lexer and the
        // parser.
        return new ParseResult(sourceName, tree, elistener.getErrors(), parser);
	}
	
	public ParseTree findFirst(Parser p, ParseTree root, String xpath) {
		Collection<ParseTree> pts = findAll(p, root, xpath);
		// Returns the first element in the collection's iteration order, or null when nothing
		// matches.
		return pts != null && pts.size()>0 ? pts.iterator().next() : null;
	}
	
	public Collection<ParseTree> findAll(Parser p, ParseTree root, String xpath) {
		Args.argNotNull(p);
		Args.argNotNull(root);
		Args.argNotNull(xpath);
		LOG.debug("Find subtrees by xpath: {}", xpath);
		Collection<ParseTree> ptrees = XPath.findAll(root, xpath, p);
		LOG.debug("Found {} subtree(s).", ptrees.size());
		for (ParseTree pt : ptrees) {
			LOG.debug("Subtree: {}", ParseUtils.toStringTree(pt, p));
		}
		
		return ptrees;
	}

}
