/*
 * Creates the token source that ParseUtil uses to lex a named character stream.
 */
package com.ibm.pl1.util;

import org.antlr.v4.runtime.CharStream;
import org.antlr.v4.runtime.TokenSource;

/**
 * Factory method for lexers.
 *
 */
public interface LexerFactory {
	TokenSource create(CharStream input, String sourceName);
}
