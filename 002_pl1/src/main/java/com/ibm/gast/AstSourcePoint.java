package com.ibm.gast;

/**
 * A point in a source: line and column.
 */
public interface AstSourcePoint {

	int getLine();

	int getCol();
}
