/*
 * Contract for an AST node kind, identified by its name.
 */
package com.ibm.pl1.ast;

public interface AstNodeType {
	String getName();
}
