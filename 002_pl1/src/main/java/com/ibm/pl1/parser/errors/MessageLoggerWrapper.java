/*
 * Forwards every log call unchanged to a MessageLogger given at construction, so a subclass can
 * override one method and still pass the others through.
 */
package com.ibm.pl1.parser.errors;

import com.ibm.pl1.parser.validator.Args;

/**
 * Simple pass-through channel implementation.
 * 
 */
public class MessageLoggerWrapper implements MessageLogger {
	public static final String COPYRIGHT = "\n\n"
			+ "Licensed Materials - Property of IBM\n" + "5737-B16\n"
			+ "\u00a9 Copyright IBM Corp. 2003, 2017.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

	/**
	 * Set only by the constructor, after the Args.argNotNull check; protected so subclasses can
	 * call the delegate directly.
	 */
	protected MessageLogger logger;

	public MessageLoggerWrapper(MessageLogger logger) {
		Args.argNotNull(logger);
		this.logger = logger;
	}

	@Override
	public void log(Level level, String sourceName, Integer line, String msgKey) {
		logger.log(level, sourceName, line, msgKey);
	}

	@Override
	public void log(Level level, String sourceName, Integer line,
			String msgKey, Object[] msgArgs) {
		logger.log(level, sourceName, line, msgKey, msgArgs);
	}
}
