package com.ibm.pl1.util;

/**
 * String helpers.
 */
public final class StringUtils {

	/** Longest text that shortenForLogging returns unchanged. */
	static final int MAX_LOG_LENGTH = 80;

	private StringUtils() {
	}

	/**
	 * Shortens a text for a log line or a toString() result. A text of at most MAX_LOG_LENGTH
	 * characters, and null, come back unchanged. A longer text is cut to its first
	 * MAX_LOG_LENGTH characters, followed by "..." and its full length, e.g. "abc...(1200)".
	 */
	public static String shortenForLogging(final String text) {
		if (text == null || text.length() <= MAX_LOG_LENGTH) {
			return text;
		}
		return text.substring(0, MAX_LOG_LENGTH) + "...(" + text.length() + ")";
	}
}
