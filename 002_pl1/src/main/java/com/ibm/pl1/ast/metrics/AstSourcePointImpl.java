/*
 * Holds a fixed line and column; toString renders them as line:col, e.g. 12:5.
 */
package com.ibm.pl1.ast.metrics;

import com.ibm.gast.AstSourcePoint;

/**
 * An immutable source point (line, column).
 */
final class AstSourcePointImpl implements AstSourcePoint {

	private final int line;
	private final int col;

	/**
	 * Any int is stored as given, zero or negative included.
	 */
	AstSourcePointImpl(final int line, final int col) {
		this.line = line;
		this.col = col;
	}

	@Override
	public int getLine() {
		return line;
	}

	@Override
	public int getCol() {
		return col;
	}

	@Override
	public String toString() {
		return line + ":" + col;
	}
}
