/*
 * Two generation modes, Simple and Full.
 */
package com.ibm.pl1.pp.ast.gen;

public enum AstGeneratorMode {
	Simple, Full 
}
