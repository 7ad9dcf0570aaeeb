/*
 * Abstracts how a given Parser is started, returning the resulting RuleNode.
 */
package com.ibm.pl1.util;

import org.antlr.v4.runtime.Parser;
import org.antlr.v4.runtime.tree.RuleNode;

public interface StartRule {
	public RuleNode start(Parser parser);
}
