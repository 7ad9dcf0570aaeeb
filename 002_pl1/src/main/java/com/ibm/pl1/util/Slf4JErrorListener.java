package com.ibm.pl1.util;

import com.ibm.pl1.parser.validator.Args;

import org.antlr.v4.runtime.BaseErrorListener;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Recognizer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An ANTLR error listener (extending {@link BaseErrorListener}) which counts syntax
 * errors and writes them to a {@link Logger} provided by slf4j's {@link LoggerFactory}.
 * <p>
 * here are the log levels this listener is using:
 * <ul>
 * <li>DEBUG output formatted syntax error message
 * <li>TRACE output formatted syntax error message plus exception, if there is one
 * </ul>
 *
 */
public final class Slf4JErrorListener extends BaseErrorListener {
	/**
	 * A {@link Logger} provided by the class name of this class.
	 */
	private Logger L = LoggerFactory.getLogger(this.getClass());
	/**
	 * file name, used by {@link #syntaxError(Recognizer, Object, int, int, String, RecognitionException)}
	 */
	private String sourceName;
	/**
	 * get it by means of function {@link #getErrors()}
	 */
	private int count;

	/**
	 * constructor to create a new {@link Slf4JErrorListener}.
	 * @param sourceName file name used in formatted error messages.
	 */
	public Slf4JErrorListener(String sourceName) {
		Args.argNotNull(sourceName);
		this.sourceName = sourceName;
	}
	
	/**
	 * Upon Syntax Error, increments error count, and outputs:
	 * <ul>
	 * <li>DEBUG a line containing error message and position
	 * <li>TRACE, if enabled and <code>e</code> is non <code>null</code>, a line containing
	 * error message and position plus the exception
	 * </ul>
	 */
	@Override
	public void syntaxError(Recognizer<?, ?> recognizer,
	        Object offendingSymbol,
	        int line, int charPositionInLine,
	        String msg,
	        RecognitionException e)
	{
		// Counted before any level check, so getErrors() includes errors even when DEBUG is off.
		count++;
		
		// The arguments go as an explicit array to match the Object[] form of debug.
		L.debug("[ERROR {}:{}:{}] {}", new Object[] { sourceName, line, charPositionInLine, msg });
		
		// TRACE output extra line with the exception, if L level is set to TRACE
		if (L.isTraceEnabled() && e != null) {
		    // e is the last element without a placeholder, so slf4j logs it as the exception with
		    // its stack trace. The level check avoids building the array when TRACE is off.
		    L.trace("[while parsing {}:{}:{}] {}", new Object[] { sourceName, line, charPositionInLine, msg, e });
		}
	}

	/**
	 * retrieve the number of syntax errors we've received.
	 * 
	 * @return the number of syntax errors this counter has seen.
	 */
	public int getErrors() {
		return count;
	}

}
