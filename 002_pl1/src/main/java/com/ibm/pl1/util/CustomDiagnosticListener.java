package com.ibm.pl1.util;

import com.ibm.pl1.parser.validator.Args;

import java.util.BitSet;

import org.antlr.v4.runtime.ANTLRErrorListener;
import org.antlr.v4.runtime.BaseErrorListener;
import org.antlr.v4.runtime.Parser;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Recognizer;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.atn.ATNConfig;
import org.antlr.v4.runtime.atn.ATNConfigSet;
import org.antlr.v4.runtime.dfa.DFA;
import org.antlr.v4.runtime.misc.Interval;

/**
 * An ANTLR error listener that passes syntax errors to a delegate listener, and turns the
 * parser's prediction diagnostics (ambiguity, full-context attempt, context sensitivity) into
 * messages for the same delegate.
 * <p>
 * Unlike {@link org.antlr.v4.runtime.DiagnosticErrorListener}, the diagnostics are handed to the
 * delegate directly and not through {@link Parser#notifyErrorListeners}, so they never raise the
 * parser's syntax error count.
 */
public class CustomDiagnosticListener extends BaseErrorListener {

	private final ANTLRErrorListener delegate;

	/**
	 * @param delegate listener receiving the syntax errors and the diagnostic messages
	 */
	public CustomDiagnosticListener(final ANTLRErrorListener delegate) {
		Args.argNotNull(delegate);
		this.delegate = delegate;
	}

	@Override
	public void syntaxError(Recognizer<?, ?> recognizer, Object offendingSymbol, int line, int charPositionInLine,
			String msg, RecognitionException e) {
		delegate.syntaxError(recognizer, offendingSymbol, line, charPositionInLine, msg, e);
	}

	@Override
	public void reportAmbiguity(Parser recognizer, DFA dfa, int startIndex, int stopIndex, boolean exact,
			BitSet ambigAlts, ATNConfigSet configs) {
		final String msg = String.format("reportAmbiguity d=%s: ambigAlts=%s, exact=%s, input='%s'",
				getDecisionDescription(recognizer, dfa), getConflictingAlts(ambigAlts, configs), exact,
				getInputText(recognizer, startIndex, stopIndex));
		report(recognizer, startIndex, msg);
	}

	@Override
	public void reportAttemptingFullContext(Parser recognizer, DFA dfa, int startIndex, int stopIndex,
			BitSet conflictingAlts, ATNConfigSet configs) {
		final String msg = String.format("reportAttemptingFullContext d=%s: conflictingAlts=%s, input='%s'",
				getDecisionDescription(recognizer, dfa), getConflictingAlts(conflictingAlts, configs),
				getInputText(recognizer, startIndex, stopIndex));
		report(recognizer, startIndex, msg);
	}

	@Override
	public void reportContextSensitivity(Parser recognizer, DFA dfa, int startIndex, int stopIndex, int prediction,
			ATNConfigSet configs) {
		final String msg = String.format("reportContextSensitivity d=%s: prediction=%d, input='%s'",
				getDecisionDescription(recognizer, dfa), prediction,
				getInputText(recognizer, startIndex, stopIndex));
		report(recognizer, startIndex, msg);
	}

	/** Hands the message to the delegate, positioned at the first token of the decision input. */
	private void report(Parser recognizer, int startIndex, String msg) {
		Token start = null;
		if (startIndex >= 0 && startIndex < recognizer.getTokenStream().size()) {
			start = recognizer.getTokenStream().get(startIndex);
		}
		final int line = start != null ? start.getLine() : 0;
		final int col = start != null ? start.getCharPositionInLine() : 0;
		delegate.syntaxError(recognizer, start, line, col, msg, null);
	}

	private static String getInputText(Parser recognizer, int startIndex, int stopIndex) {
		return recognizer.getTokenStream().getText(Interval.of(startIndex, stopIndex));
	}

	/** Decision number, with the name of the rule it belongs to when known. */
	private static String getDecisionDescription(Parser recognizer, DFA dfa) {
		final int decision = dfa.decision;
		final int ruleIndex = dfa.atnStartState.ruleIndex;
		final String[] ruleNames = recognizer.getRuleNames();
		if (ruleIndex < 0 || ruleIndex >= ruleNames.length) {
			return String.valueOf(decision);
		}
		final String ruleName = ruleNames[ruleIndex];
		if (ruleName == null || ruleName.isEmpty()) {
			return String.valueOf(decision);
		}
		return String.format("%d (%s)", decision, ruleName);
	}

	/** The given alternatives, or, when ANTLR passes none, those named by the configurations. */
	private static BitSet getConflictingAlts(BitSet reportedAlts, ATNConfigSet configs) {
		if (reportedAlts != null) {
			return reportedAlts;
		}
		final BitSet result = new BitSet();
		for (ATNConfig config : configs) {
			result.set(config.alt);
		}
		return result;
	}
}
