/*
 * Helpers called by the lexer. The character tests match a character against sets configured in
 * the options, and each returns false when the options or the set is null. The normalizers take
 * quoted strings and numeric constants and strip them to their content. They first use
 * processRepetition to split off a leading "(n)" repetition factor, then use repeat to apply it to
 * the result.
 */
package com.ibm.pl1.pp;

import com.ibm.pl1.opts.Pl1Options;

import java.util.Set;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * PL/1 Lexer helper class, any useful extension that does not fit in the lexer should go here. 
 * This class is typically only used by the lexer itself. 
 */
public class Pl1LexerUtils {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind Systems\n"
			+ "5737-B16\n"
			+ "© Copyright Northwind Systems 2003, 2017.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n"
			+ "restricted by GSA ADP Schedule Contract with Northwind Systems.\n\n";

	/**
	 * Internal logger instance;
	 */
	private static Logger L = LoggerFactory.getLogger(Pl1LexerUtils.class);

	public static boolean isCustomStringDelim(Pl1Options opts,Character c) {
		if (opts == null) {
			return false;
		}
		Character stringDelim = opts.getStringDelim();
		// A null options object gives false, but c itself must be non-null because equals is
		// called on it.
		return c.equals(stringDelim);
	}

	public static boolean isCustomBlank(Pl1Options opts, Character c) {
		if (opts == null) {
			return false;
		}
		Set<Character> blankChars = opts.getBlankChars();
		if(blankChars== null){
			return false;
		}
		return blankChars.contains(c);
	}

	public static boolean isCustomOr(Pl1Options opts, Character c) {
		if (opts == null) {
			return false;
		}
		Set<Character> orChars = opts.getOrChars();
		if(orChars == null){
			return false;
		}
		return orChars.contains(c);
	}

	public static boolean isCustomNot(Pl1Options opts, Character c) {
		if (opts == null) {
			return false;
		}
		Set<Character> notChars = opts.getNotChars();
		if(notChars == null){
			return false;
		}
		return notChars.contains(c);
	}

	public static boolean isExtraChar(Pl1Options opts, Character c) {
		if (opts == null) {
			return false;
		}
		Set<Character> extraChars = opts.getExtraChars();
		if(extraChars == null){
			return false;
		}
		return extraChars.contains(c);
	}

	

	/**
	 * Example: text "(2)'a''b'" with c "'" yields the count 2 and "'a''b'". Dropping the outer
	 * delimiters gives "a''b", collapsing the doubled delimiter gives "a'b", and repeating gives
	 * "a'ba'b".
	 */
	public static final String normalizeQuote(String text, String c) {
		String normalized = text;
		Object[] rep = processRepetition(normalized);
		normalized = (String) rep[1];
		Integer count = (Integer) rep[0];
		normalized = normalized.substring(1, normalized.length() - 1);
		// Quoted so the delimiter is matched literally even if it is a regex metacharacter.
		String reg = Pattern.quote(c+c);
		normalized = normalized.replaceAll(reg, "" + c);
		normalized = repeat(normalized, count);
		return normalized;
	}

	/**
	 * Repeats given string given number of times.
	 * @param text
	 * @param count
	 */
	public static final String repeat(String text, Integer count) {
		String ret = text;
		// A null count returns the text unchanged, while a count of 0 gives an empty string.
		if (count != null) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < count; i++) {
				sb.append(text);
			}
			ret = sb.toString();
		}
		return ret;
	}

	/**
	 * Processes {@code (count)}-type string operands.
	 * Example: {@code (3)abc} gives ({@code 3},{@code abc});
	 */
	public static final Object[] processRepetition(String text) {
		Integer rep = null;
		String txt = text;
		int end = text.indexOf(')');
		int start = text.indexOf('(');

		// A repetition factor is recognized only when the text starts with "(", so "abc(3)" is
		// left as it is.
		if (start == 0) {
			String repStr = text.substring(1, end);
			try {
				rep = Integer.parseInt(repStr.trim());
				txt = text.substring(end + 1, text.length());
			} catch (NumberFormatException nfe) {
				// A non-numeric factor is logged, and the text is returned whole with a null
				// count, so no repetition is applied later.
				L.warn("unexpected (ignoring, no repetition applied):", nfe);
			}
		}
		return new Object[] { rep, txt };
	}

	public static String normalizeNumericConstantText(String text, int leftChars,
			int rightChars) {
		Object[] rep = processRepetition(text);
		text = (String) rep[1];
		Integer count = (Integer) rep[0];
		// Example: "(2)1_0B" with leftChars 0 and rightChars 1 becomes "1_0", then "10" without
		// underscores, then "1010" after repetition.
		text = text.substring(leftChars, text.length() - rightChars);
		text = text.replace("_", "");
		text = repeat(text, count);

		return text;
	}
}
