package com.ibm.pl1.pp.ast;

/**
 * Kinds of generic statement node.
 */
public enum Pl1PpAstType {
	/**
	 * A directive not (yet) turned into a specific node.
	 */
	GENERIC
}
