/*
 * Gives the statement handlers shared access to the annotated parse tree, the generation state and
 * the generic directive flag. It also derives source positions from parser contexts. Annotation
 * lookups come in strict and nullable forms: the strict ones fail the check when no annotation
 * exists, and getNullableSemanticAnnotation returns whatever the tree gives.
 */
package com.ibm.pl1.pp.ast.gen;

import com.ibm.pl1.parser.errors.Level;
import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.Pl1AnnotatedParseTree;
import com.ibm.pl1.pp.Pl1PpAnnotation;
import com.ibm.pl1.pp.Pl1PpLexer;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.ParseUtils;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.TokenStream;

class AstGeneratorController {
	private final Pl1AnnotatedParseTree apt;
	private final AstGeneratorState state;
	private final boolean genericDirectiveEnabled;
	
	public AstGeneratorController(Pl1AnnotatedParseTree apt, AstGeneratorState state, boolean genericDirectiveEnabled) {
		Args.argNotNull(apt);
		Args.argNotNull(state);
		this.apt = apt;
		this.state = state;
		this.genericDirectiveEnabled = genericDirectiveEnabled;
	}
	
	public AstGeneratorState getState() {
		return state;
	}
	
	public boolean isGenericDirectiveEnabled() {
		return genericDirectiveEnabled;
	}
			
	/**
	 * Fails the check when the context has no annotation, rather than returning a default level.
	 */
	public Level getSemanticErrorLevel(ParserRuleContext ctx) {
		Pl1PpAnnotation annotation = apt.getAnnotation(ctx);
		Constraints.checkNotNull(annotation);
		return annotation.getErrorLevel();
	}
		
	public Pl1PpAnnotation getNullableSemanticAnnotation(ParserRuleContext ctx) {
		return apt.getAnnotation(ctx);
	}
	
	public Pl1PpAnnotation getSemanticAnnotation(ParserRuleContext ctx) {
		Pl1PpAnnotation annotation = apt.getAnnotation(ctx);
		Constraints.checkNotNull(annotation);
		return annotation;
	}
	
	public Pl1PpAnnotation findSemanticAnnotation(ParserRuleContext ctx) {
		// Uses findFirstAnnotation, unlike getSemanticAnnotation which reads the annotation of the
		// context itself.
		Pl1PpAnnotation annotation = apt.findFirstAnnotation(ctx);
		Constraints.checkNotNull(annotation);
		return annotation;
	}
	
	public SourceInfo getTextSourceInfo(ParserRuleContext ctx) {
		// Passes the newline token type to ParseUtils along with the context.
		return ParseUtils.getSourceInfo(ctx, Pl1PpLexer.NL);
	}
	
	public SourceInfo getSourceInfo(ParserRuleContext ctx, TokenStream ts) {
		Token st = ctx.getStart();
		Token et = ctx.getStop();
		// The start token is adjusted against the token stream before the range is built; the stop
		// token is used as given.
		st = adjustPercentAware(st, ts);
		return ParseUtils.getSourceInfo(st, et, 14);
	}
	
	public Token adjustPercentAware(Token st, TokenStream ts) {
		return ParseUtils.adjustPercentAware(st, ts, 2);		
	}
}
