/*
 * Scanner for PL/I text produced by the preprocessor: finds references to active preprocessor
 * variables and procedures (the lexer asks the expansion scope) so that ScannerCombiner can
 * replace them.
 *
 * Every character of the input lands in exactly one top-level var, func or txt context, because
 * the combiner's output replaces the input: nothing is skipped or hidden, and OTHER catches any
 * character no other rule takes.
 *
 * WS, COMMENT and NL are the first three lexer rules and the parser rules use no literals, so NL
 * has token type 3, the newline type ScannerController passes to ParseUtils.
 */
grammar Pl1Scanner;

tokens { VAR, FUNC }

@header {
import com.ibm.pl1.opts.Pl1Options;
import com.ibm.pl1.parser.errors.MessageLogger;
import com.ibm.pl1.pp.Pl1LexerUtils;
import org.antlr.v4.runtime.tree.ParseTreeWalker;
}

@lexer::members {
	private Pl1Options opts;
	private ScannerController ctrl;
	private MessageLogger ml;

	public Pl1ScannerLexer(CharStream input, Pl1Options opts, ScannerController ctrl) {
		this(input);
		this.opts = opts;
		this.ctrl = ctrl;
	}

	public void setMessageLogger(MessageLogger ml) {
		this.ml = ml;
	}

	private boolean isExtra(int c) {
		return c != EOF && Pl1LexerUtils.isExtraChar(opts, (char) c);
	}

	private boolean isBlank(int c) {
		return c != EOF && Pl1LexerUtils.isCustomBlank(opts, (char) c);
	}

	private boolean isDelim(int c) {
		return c != EOF && Pl1LexerUtils.isCustomStringDelim(opts, (char) c);
	}

	/**
	 * An active procedure name becomes FUNC, an active variable VAR, any other name stays NAME.
	 * The text is passed as written; the scope applies the case rules of the options.
	 */
	private int classify(String name) {
		if (ctrl != null) {
			ExpansionScope scope = ctrl.getScope();
			if (scope.isActiveFunc(name)) {
				return Pl1ScannerParser.FUNC;
			}
			if (scope.isActiveVar(name)) {
				return Pl1ScannerParser.VAR;
			}
		}
		return NAME;
	}
}

@parser::members {
	private Pl1Options opts;
	private String sourceName;
	private MessageLogger ml;
	private Pl1ScannerListener listener;

	/**
	 * The listener receives the rule events of the whole tree once unit has matched without a
	 * syntax error, still inside the unit() call.
	 */
	public Pl1ScannerParser(TokenStream input, Pl1Options opts, Pl1ScannerListener listener, String sourceName) {
		this(input);
		this.opts = opts;
		this.listener = listener;
		this.sourceName = sourceName;
	}

	public void setMessageLogger(MessageLogger ml) {
		this.ml = ml;
	}
}

// Events are delivered by a walk at the end of unit, so an SLL attempt that bails out leaves the
// listener untouched before the LL attempt.
unit
@after {
	if (listener != null && getNumberOfSyntaxErrors() == 0) {
		ParseTreeWalker.DEFAULT.walk(listener, _localctx);
	}
}
	: (var | func | txt)* EOF
	;

var
	: VAR
	;

white
	: (WS | NL | COMMENT)+
	;

// An active procedure name without a following argument list is a reference without arguments.
// Unbalanced parentheses after the name leave it without arguments, the rest is plain text.
func
	: FUNC (white? args)?
	;

// Named arguments follow the positional list, e.g. F(a, b) X(1) Y(2).
args
	: posArg (white? namedArg)*
	;

posArg
	: LP white? argList? white? RP
	;

// Only arg and comma contexts are children; a comma next to a comma (or at either end) marks an
// empty argument. Blanks around an argument go to the commas and posArg.
argList
	: arg (comma arg?)*
	| comma arg? (comma arg?)*
	;

comma
	: white? CM white?
	;

arg
	: argPart (white? argPart)*
	;

nArg
	: (argPart | CM) (white? (argPart | CM))*
	;

// Parentheses inside an argument; the commas in them do not separate arguments.
group
	: LP (argPart | CM | WS | NL | COMMENT)* RP
	;

argPart
	: group
	| NAME
	| VAR
	| FUNC
	| STRING
	| NUMBER
	| OTHER
	;

txt
	: (NAME | NUMBER | STRING | WS | NL | COMMENT | OTHER | LP | RP | CM)+ # text
	;

namedArg
	: (NAME | VAR) white? LP white? nArg? white? RP
	;

WS
	: ([ \t\f] | {isBlank(_input.LA(1))}? .)+
	;

COMMENT
	: '/*' .*? '*/'
	;

NL
	: '\r\n'
	| '\r'
	| '\n'
	;

// Strings are whole tokens, so names, commas and parentheses in them are never scanned. A doubled
// delimiter stands for itself; the other delimiter is the one set in the options (default ").
STRING
	: ( '\'' (~'\'' | '\'\'')* '\''
	  | {isDelim(_input.LA(1))}? . ({!isDelim(_input.LA(1))}? . | {isDelim(_input.LA(1)) && isDelim(_input.LA(2))}? . .)* {isDelim(_input.LA(1))}? .
	  ) STRING_SUFFIX?
	;

fragment STRING_SUFFIX
	: [bB] [1-4xX]?
	| [xX] [nNuU]?
	| [gG] [xX]?
	| [wW] [xX]?
	| [aAeEmMuU]
	;

// A number with whatever letters follow it (exponent, suffixes), so they are never taken as names.
NUMBER
	: [0-9] [0-9a-zA-Z_]*
	;

LP
	: '('
	;

RP
	: ')'
	;

CM
	: ','
	;

NAME
	: ([a-zA-Z_] | {isExtra(_input.LA(1))}? .) ([a-zA-Z0-9_] | {isExtra(_input.LA(1))}? .)*
	  { setType(classify(getText())); }
	;

OTHER
	: .
	;
