/*
 * Contract for a check run against one node of an annotated parse tree, with findings reported
 * through the given message logger.
 */
package com.ibm.pl1.pp.semantic.validator;

import com.ibm.pl1.parser.errors.MessageLogger;
import com.ibm.pl1.pp.Pl1AnnotatedParseTree;

import org.antlr.v4.runtime.tree.ParseTree;

public interface Pl1NodeValidator {

	void validate(Pl1AnnotatedParseTree pt, ParseTree node, MessageLogger logger);

}
