/*
 * Holds the state that the scanner listener shares: the expansion scope, a stack of token streams,
 * a source-info mapper and a rescanning flag. Source positions are computed from tokens through
 * ParseUtils, and then every position and identifier name passes through the current mapper. The
 * mapper is the identity by default. A constant mapper can be set instead, so that every piece
 * reports one fixed location and name whatever its real position.
 */
package com.ibm.pl1.scanner;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.ParseUtils;

import java.util.Stack;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.TokenStream;

/**
 * Interactions between scanner contexts, functions and vars.
 */
public class ScannerController {
	public static final String COPYRIGHT =
			"\n\n" + 
			"Licensed Materials - Property of Acme Vendor\n" + 
			"5737-B16\n" + 
			"© Copyright Acme Vendor 2003, 2018.\n" + 
			"US Government Users Restricted Rights - Use, duplication or disclosure\n" + 
			"restricted by GSA ADP Schedule Contract with Acme Vendor.\n" + 
			"\n";

	/**
	 * Ignores its input and always returns the source info and name it was built with; both must
	 * be non-null.
	 */
	public static class ConstantSourceInfoMapper implements SourceInfoMapper {
		private final SourceInfo si;
		private final String name;

		public ConstantSourceInfoMapper(final SourceInfo si, final String name) {
			Args.argNotNull(si);
			Args.argNotNull(name);
			this.si = si;
			this.name = name;
		}

		public SourceInfo map(SourceInfo unused) {
			return si;
		}

		public String mapOriginalName(String unused) {
			return name;
		}
	}

	/**
	 * Returns its inputs unchanged, null included.
	 */
	public static class IdentSourceInfoMapper implements SourceInfoMapper {
		public SourceInfo map(final SourceInfo si) {
			return si;
		}

		public String mapOriginalName(final String name) {
			return name;
		}
	}

	private final ExpansionScope scope;
	/**
	 * The top stream is what recomputeText reads, so a stream must be pushed before text is
	 * recomputed and popped afterwards.
	 */
	private final Stack<TokenStream> tokenStreams = new Stack<>();
	private SourceInfoMapper siMapper = new IdentSourceInfoMapper();
	private boolean rescaning = false;

	public ScannerController(final ExpansionScope scope) {
		Args.argNotNull(scope);
		this.scope = scope;
	}

	public void setRescaning(boolean b) {
		this.rescaning = b;
	}
	
	public boolean isRescaning() {
		return rescaning;
	}
	
	public void pushTokenStream(TokenStream ts) {
		this.tokenStreams.push(ts);
	}
	
	/**
	 * An empty stack fails the constraint check.
	 */
	public TokenStream popTokenStream() {
		Constraints.check(!this.tokenStreams.isEmpty());
		return this.tokenStreams.pop();
	}
	
	public TokenStream peekTokenStream() {
		Constraints.check(!this.tokenStreams.isEmpty());
		return this.tokenStreams.peek();
	}
	
	public ExpansionScope getScope() {
		return scope;
	}

	public SourceInfo mapSourceInfo(final SourceInfo si) {
		return siMapper.map(si);
	}

	public String mapOriginalName(final String name) {
		return siMapper.mapOriginalName(name);
	}

	/**
	 * A null mapper is rejected, so mapping calls always have a mapper.
	 */
	public void setSourceInfoMapper(final SourceInfoMapper siMapper) {
		Args.argNotNull(siMapper);
		this.siMapper = siMapper;
	}

	public SourceInfo getSourceInfo(Token st, Token et) {
		return ParseUtils.getSourceInfo(st, et, Pl1ScannerLexer.NL);
	}

	public SourceInfo getSourceInfo(ParserRuleContext ctx) {
		return ParseUtils.getSourceInfo(ctx, Pl1ScannerLexer.NL);
	}

	public String recomputeText(ParserRuleContext ctx) {
		return ParseUtils.recomputeText(ctx, peekTokenStream());
	}

	public interface SourceInfoMapper {
		String mapOriginalName(final String name);
		SourceInfo map(final SourceInfo si);
	}
}
