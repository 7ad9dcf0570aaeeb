package com.ibm.pl1.pp;

import org.antlr.v4.runtime.CharStream;

/**
 * Helper functions for lexer, depends on antlr 
 * (input param in most cases).
 */
public class Pl1LexerAntlrUtils {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind Systems\n"
			+ "5737-B16\n"
			+ "© Copyright Northwind Systems 2003, 2017.\n"
			+ "US Government Users Restricted Rights - Use, duplication or\n"
			+ "disclosure restricted by GSA ADP Schedule Contract with Northwind Systems.\n\n";

	/**
	 * Moves the reading position of the given stream forward by the length
	 * of the token minus one.
	 * 
	 * @param input
	 *            : char stream
	 * @param token
	 *            : the token string (specified by the Grammar)
	 */
	public static void parse(CharStream input, String token) {
		// Seeks to the token's last character, one short of its end. Example: at index 10 with
		// "include" (7 chars), it seeks to 16.
		input.seek(input.index() + token.length() - 1);
	}

	/**
	 * Checks if token matches specific character sequence from input stream.
	 * <br/>
	 * This method does not advance the reading position of the given stream.
	 * Upon returning the state of the stream is exactly the same as before
	 * calling this method.
	 * 
	 * @param input
	 *            : char stream
	 * @param token
	 *            : the token string (specified by the Grammar)
	 */
	public static boolean predict(CharStream input, String token) {
		// The match ignores case on both sides. LA only looks ahead, so the stream is not moved.
		token = token.toLowerCase();
		for (int i = 0; i < token.length(); i++) {
			int c = input.LA(1 + i);
			// -1 is end of input, so a token that runs past the end never matches.
			if (c == -1) {
				return false;
			}
			char e = token.charAt(i);
			if (e != Character.toLowerCase((char) c)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Checks include statement (SQLINCLUDE) that might have spaces between the keyword
	 * and the operand
	 */
	public static boolean predictSQLInclude(CharStream input, String token) {
		token = token.toLowerCase();
		int j, c;
		int z = 0;
		for (int i = 0; i < token.length(); i++) {
			// z counts the input characters looked at, separately from i. Skipped whitespace uses
			// up input but no token characters.
			c = input.LA(1 + z++);
			if (c == -1) {
				return false;
			}
			char e = token.charAt(i);
			if (e != Character.toLowerCase((char) c)) {
				// Whitespace is skipped only where a token character fails to match, and the next
				// non-space character must be that same token character. Example: "sql include"
				// matches "sqlinclude", since the blank before 'i' is skipped.
				if (c == ' ' || c == '\n' || c == '\r' || c == '\t') {
					// skip
					j = 0;
					while (true) { // skip while space
						c = input.LA(1 + z++);
						if(c == -1){
							return false;
						}
						if(c == ' ' || c == '\n' || c == '\r' || c == '\t'){
							j++;
							continue;
						}
						if (e != Character.toLowerCase((char) c)) {
							return false;
						}
						if (e == Character.toLowerCase((char) c)) {
							break;
						}
						j = 0;
					}
				}else {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Skips include statement (SQLINCLUDE) that might have spaces between the keyword
	 * and the operand
	 */
	public static int parseSQLInclude(CharStream input, String token) {
		token = token.toLowerCase();
		int j, c;
		int z = 0;
		// Matches the same way as predictSQLInclude, but throws IllegalStateException instead of
		// returning false. Returns how many input characters the statement spans.
		for (int i = 0; i < token.length(); i++) {
			c = input.LA(1 + z++);
			if (c == -1) {
				throw new IllegalStateException();
			}
			char e = token.charAt(i);
			if (e != Character.toLowerCase((char) c)) {
				if (c == ' ' || c == '\n' || c == '\r' || c == '\t') {
					// skip
					j = 0;
					while (true) { // skip while space
						c = input.LA(1 + z++);
						if(c == -1){
							throw new IllegalStateException();
						}
						if(c == ' ' || c == '\n' || c == '\r' || c == '\t'){
							j++;
							continue;
						}
						if (e != Character.toLowerCase((char) c)) {
							throw new IllegalStateException();
						}
						if (e == Character.toLowerCase((char) c)) {
							break;
						}
						j = 0;
					}
				}else {
		  			throw new IllegalStateException();
				}
			}else{
				// After the last token character, trailing whitespace is counted too. End of input
				// right there also throws.
				if(i ==  token.length() - 1){
  					c = input.LA(1 + z);
  					if(c == -1){
  						throw new IllegalStateException();
  					}
  					if(c == ' ' || c == '\n' || c == '\r' || c == '\t'){
  		 	 			j=0;
  						while (true) { // skip following space
  							c = input.LA(1+ z++);
  							if(c == -1){
  	  							throw new IllegalStateException();
  							}
  							if(c == ' ' || c == '\n' || c == '\r' || c == '\t'){
  								j++;
  								continue;
  							}
  							// z has already moved past the first non-space character, so z - 1
  							// leaves it out. Example: "include  x" returns 7 + 2 = 9.
  							return z - 1;
  						}
  					}
  				}
			}

		}
		// Without trailing whitespace, this is the count of matched characters, skipped inner
		// blanks included.
		return z;
	}
}
