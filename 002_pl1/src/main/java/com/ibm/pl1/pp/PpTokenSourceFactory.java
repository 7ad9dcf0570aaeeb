package com.ibm.pl1.pp;

import com.ibm.pl1.parser.validator.Args;

import org.antlr.v4.runtime.TokenSource;

/**
 * Builds the token source the preprocessor parser reads from its lexer.
 * The lexer stays the real source of tokens: error listeners and the message logger are attached
 * to it after this call, and token channels and source names pass through unchanged.
 */
public class PpTokenSourceFactory {
	public static TokenSource create(TokenSource ts) {
		Args.argNotNull(ts);
		return ts;
	}
}
