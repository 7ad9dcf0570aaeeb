package com.ibm.gast;

/**
 * Where an AST node comes from: the source name and the start and end points in it.
 */
public interface AstSourceInfo {

	AstSourcePoint getStart();

	AstSourcePoint getEnd();

	String getSourceName();
}
