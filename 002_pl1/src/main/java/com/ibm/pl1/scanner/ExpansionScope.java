/*
 * Tells the expansion whether a name is an active function or variable, and supplies its
 * replacement text.
 */
package com.ibm.pl1.scanner;

public interface ExpansionScope {
	boolean isActiveFunc(String name);
	
	boolean isActiveVar(String name);
	
	String getFuncReplacement(FunctionReference ref);
	
	String getVarReplacement(String name);
}
