package com.ibm.pl1.pp.ast;

/**
 * Possible scope types.
 */
public enum ScopeType {
	/**
	 * Kinds of scope given to Scope.push and reported by getType.
	 */
	Config,
	Builtin,
	Global,
	Package,
	Procedure, 
	Block
}
