package com.ibm.pl1.util;

import com.ibm.pl1.si.SourceInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.ext.LoggerWrapper;

/**
 * slf4j LoggerWrapper adding an error variant that first logs where in PL/I source the problem
 * lies.
 */
public class Pl1SourceLogger extends LoggerWrapper {

	public static Pl1SourceLogger getLogger(Class<?> clazz) {
		Logger l = LoggerFactory.getLogger(clazz);
		// This class is passed as fqcn so location-aware backends report the caller's line rather
		// than this wrapper's.
		return new Pl1SourceLogger(l, Pl1SourceLogger.class.getName());
	}
	
	public Pl1SourceLogger(Logger logger, String fqcn) {
		super(logger, fqcn);
	}

	/**
	 * call {@link Logger#error(String, Object...)} with supplied message, preceded by an extra
	 * message containing the source name and start line, if <code>si</code> is non <code>null</code>.
	 * 
	 * @param si source info, may be <code>null</code>
	 * @param format the format string
	 * @param args var args
	 */
	public void error(SourceInfo si, String format, Object... args) {
		// The location is a separate error entry, so it comes just before the message in the log.
		if (si != null) {
			logger.error("Source info {}:{}", si.getSourceName(), si.getStartLine());
		}
		logger.error(format, args);
	}
	
}
