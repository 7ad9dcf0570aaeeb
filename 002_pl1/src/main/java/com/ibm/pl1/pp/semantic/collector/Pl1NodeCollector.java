package com.ibm.pl1.pp.semantic.collector;

import com.ibm.pl1.pp.Pl1AnnotatedParseTree;

import org.antlr.v4.runtime.ParserRuleContext;

/**
 * Collects the declarations and activations of one parse tree node into the annotated tree.
 */
public interface Pl1NodeCollector {

	void collect(Pl1AnnotatedParseTree pt, ParserRuleContext ctx);

}
