package com.ibm.pl1.util;

import com.ibm.pl1.parser.validator.Args;

import org.antlr.v4.runtime.BaseErrorListener;
import org.antlr.v4.runtime.RecognitionException;
import org.antlr.v4.runtime.Recognizer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An ANTLR error listener (extending {@link BaseErrorListener})
 * used to trace syntax errors.
 * <p>
 * Tracing is turned off by setting the slf4j log level for
 * class '{@link com.ibm.pl1.util.Slf4JTraceListener}' to 
 * other log levels than '<strong>TRACE</strong>'.
 *
 */
public final class Slf4JTraceListener extends BaseErrorListener {
	/**
	 * A {@link Logger} provided by the class name of this class.
	 */
	private Logger L = LoggerFactory.getLogger(this.getClass());
	/**
	 * provides the file name, used to write back out the traces.
	 */
	private String sourceName;
	/** number of syntax errors seen. */
	private int count;

	/**
	 * constructor to create a new {@link Slf4JTraceListener}.
	 * @param sourceName file name used in formatted error messages.
	 */
	public Slf4JTraceListener(String sourceName) {
		Args.argNotNull(sourceName);
		this.sourceName = sourceName;
	}
	
	/**
	 * Upon Syntax Error, increments error count, and, if TRACE log level is set,
	 * outputs a trace line containing error message and position, plus the
	 * exception if <code>e</code> is non <code>null</code>.
	 */	
	@Override
	public void syntaxError(Recognizer<?, ?> recognizer,
	        Object offendingSymbol,
	        int line, int charPositionInLine,
	        String msg,
	        RecognitionException e)
	{
		// Counted whether or not TRACE is on, so getErrors() stays accurate when tracing is
		// silenced.
		count++;
		
		if (L.isTraceEnabled()) {
			if (e == null) {
			    L.trace("[ANTLR {}:{}:{}] {}", new Object[] { sourceName, line, charPositionInLine, msg });		
			} else {
			    // The trailing exception has no placeholder, so slf4j prints it as the throwable
			    // with its stack trace.
			    L.trace("[ANTLR {}:{}:{}] {}", new Object[] { sourceName, line, charPositionInLine, msg, e });		
			}
		}
	}

	/**
	 * retrieve the number of syntax errors we've been called for.
	 * 
	 * @return the number of syntax errors this counter has seen.
	 */
	public int getErrors() {
		return count;
	}

}
