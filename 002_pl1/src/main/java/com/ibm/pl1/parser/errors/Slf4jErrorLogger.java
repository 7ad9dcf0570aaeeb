/*
 * Writes parser and preprocessor messages through SLF4J. Each call resolves the key to a template,
 * fills in any arguments, and emits one line tagged with the prefix, the source name and, when
 * given, the line number. Error and Warning go to the matching SLF4J levels, while Info and None
 * both go to info.
 */
package com.ibm.pl1.parser.errors;

import com.ibm.pl1.parser.validator.Args;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Simple error log channel that uses SLF4J for logging.
 * 
 * 
 */
public class Slf4jErrorLogger implements MessageLogger {

	/**
	 * Named after the runtime class, so a subclass logs under its own logger name.
	 */
	private Logger L = LoggerFactory.getLogger(getClass());

	public static final String DEFAULT_PREFIX = "PL/I";

	private final String prefix;

	public Slf4jErrorLogger(String prefix) {
		Args.argNotNull(prefix);
		this.prefix = prefix;
	}

	public Slf4jErrorLogger() {
		this(DEFAULT_PREFIX);
	}

	@Override
	public void log(Level level, String sourceName, Integer line, String msgKey) {
		// Passes null arguments, so the template is logged as is, with any %s left unfilled.
		log(level, sourceName, line, msgKey, null);

	}

	@Override
	public void log(Level level, String sourceName, Integer line,
			String msgKey, Object[] msgArgs) {
		Args.argNotNull(level);
		Args.argNotNull(sourceName);
		Args.argNotNull(msgKey);

		// Find message template
		String msg = getMessageTemplate(msgKey);

		// Prepare message
		msg = prepareMessage(msg, msgArgs);

		switch (level) {
		case Error:
			if (L.isErrorEnabled()) {
				if (line != null) {
					L.error("[{} ERROR] {}:{}: {}", new Object[] { prefix,
							sourceName, line, msg });
				} else {
					L.error("[{} ERROR] {}: {}", new Object[] { prefix,
							sourceName, msg });
				}
			}
			break;
		case Warning:
			if (L.isWarnEnabled()) {
				if (line != null) {
					L.warn("[{} WARN] {}:{}: {}", new Object[] { prefix,
							sourceName, line, msg });
				} else {
					L.warn("[{} WARN] {}: {}", new Object[] { prefix,
							sourceName, msg });
				}
			}
			break;
		// Reached by both Info and None.
		default:
			if (L.isInfoEnabled()) {
				if (line != null) {
					L.info("[{} INFO] {}:{}: {}", new Object[] { prefix,
							sourceName, line, msg });
				} else {
					L.info("[{} INFO] {}: {}", new Object[] { prefix,
							sourceName, msg });
				}
			}
			break;
		}

	}

	private final String getMessageTemplate(String key) {
		String msg = MsgKeys.getMessage(key);
		if (msg == null) {
			L.warn("Message key  not found: " + key);
			// An unknown key is printed as the message itself, after a warning is logged.
			msg = key; // No translation found
		}
		return msg;
	}

	private final String prepareMessage(String msg, Object[] args) {
		String fm;
		if (args != null && args.length > 0) {
			// If the template has more %s slots than there are arguments, String.format throws,
			// and the message is not logged.
			fm = String.format(msg, args);
		} else {
			fm = msg;
		}
		return fm;
	}
}
