/*
 * Lists the value kinds a preprocessor procedure can return. hasReturn is false only for
 * Statement.
 */
package com.ibm.pl1.pp.ast;

/**
 * Return type of a PROCEDURE statement.
 */
public enum ProcReturnInfo {

	Character(true), Fixed(true), Statement(false);
	

	private final boolean hasReturn;
	
	
	private ProcReturnInfo(boolean hasReturn) {
		this.hasReturn = hasReturn;
	}
	
	
	public boolean hasReturn() {
		return hasReturn;
	}
	
	
}
