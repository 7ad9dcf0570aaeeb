package com.ibm.pl1.parser.errors;

/**
 * Diagnostics arrive as a message key plus optional arguments, never as finished text; turning
 * keys into output is left to each implementation.
 */
public interface MessageLogger {

	/**
	 * Logs a single error message without arguments.
	 * 
	 * @param level
	 *            - severity level.
	 * @param sourceName
	 * @param line
	 *            - line number where the message raised. Can be null.
	 * @param msgKey
	 *            - message key.
	 */
	void log(Level level, String sourceName, Integer line, String msgKey);

	/**
	 * Logs a single error message with arguments.
	 * 
	 * @param level
	 *            - severity level.
	 * @param sourceName
	 * @param line
	 *            - line number where the message raised. Can be null.
	 * @param msgKey
	 *            - message key.
	 * @param msgArgs
	 *            - message arguments.
	 */
	void log(Level level, String sourceName, Integer line, String msgKey,
			Object[] msgArgs);

}
