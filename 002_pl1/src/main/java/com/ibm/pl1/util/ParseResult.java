/*
 * Holds the outcome of one parse: the source name, the root rule node, the syntax error count and
 * the parser, which is needed to print or query the tree by rule name.
 */
package com.ibm.pl1.util;

import com.ibm.pl1.parser.validator.Args;

import org.antlr.v4.runtime.Parser;
import org.antlr.v4.runtime.tree.RuleNode;

/**
 * Bean class with outcomes from PL/I compilation file parsing.
 *
 */
public final class ParseResult {
	String sourceName;
	RuleNode tree;
	int errors;
	Parser parser;
		
	/**
	 * Rejects a null tree, parser or source name through Args checks; errors is stored as given,
	 * with no range check.
	 */
	public ParseResult(final String sourceName, final RuleNode tree, final int errors, final Parser parser) {
		Args.argNotNull(tree);
		Args.argNotNull(parser);
		Args.argNotNull(sourceName);
		this.sourceName = sourceName;
		this.tree = tree;
		this.errors = errors;
		this.parser = parser;
	}
	
	public RuleNode getTree() {
		return tree;
	}
	public int getErrors() {
		return errors;
	}
	public Parser getParser() {
		return parser;
	}
	public String getSourceName () {
		return sourceName;
	}
	

}
