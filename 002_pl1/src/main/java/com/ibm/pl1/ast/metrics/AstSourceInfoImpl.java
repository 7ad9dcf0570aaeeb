/*
 * Adapts the compiler's SourceInfo to the AstSourceInfo interface, reading positions from it on
 * each call.
 */
package com.ibm.pl1.ast.metrics;

import com.ibm.gast.AstSourceInfo;
import com.ibm.gast.AstSourcePoint;
import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;

/**
 * Implementation of AST source info SPI for IBM PL1 compiler.
 */
public final class AstSourceInfoImpl implements AstSourceInfo {

	private SourceInfo impl;

	public AstSourceInfoImpl(final SourceInfo impl) {
		// Rejecting null here lets every getter use impl without a check.
		Args.argNotNull(impl);
		this.impl = impl;
	}

	public AstSourcePoint getStart() {
		// Each call returns a new point built from the current line and column.
		return new AstSourcePointImpl(impl.getStartLine(), impl.getStartCol());
	}

	public AstSourcePoint getEnd() {
		return new AstSourcePointImpl(impl.getEndLine(), impl.getEndCol());
	}

	public String getSourceName() {
		return impl.getSourceName();
	}

}
