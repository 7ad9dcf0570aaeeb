package com.ibm.pl1.util;

import org.antlr.v4.runtime.Parser;
import org.antlr.v4.runtime.TokenStream;

/**
 * Creates a {@link Parser} for a token stream and a source name.
 */
public interface ParserFactory {
	/**
	 * Lets callers supply the grammar-specific parser built over ts for the input named
	 * sourceName.
	 */
	public Parser create(TokenStream ts, String sourceName);
}
