/*
 * Unchecked PL/I exception that records a source location and a procedure name, exposed through
 * getters and toString; neither value is checked for null.
 */
package com.ibm.pl1.ex;

import com.ibm.pl1.pp.ast.Pl1Name;
import com.ibm.pl1.si.SourceInfo;

public class BusyLoopException extends Pl1Exception
{

	private final SourceInfo si;
	private final Pl1Name procName;

	public BusyLoopException(SourceInfo si, Pl1Name procName) {
		this.si = si;
		this.procName = procName;
	}
	
	public SourceInfo getSourceInfo() {
		return this.si;
	}
	
	public Pl1Name getProcName() {
		return this.procName;
	}
	
	@Override
	public String toString() {
		return "BusyLoopException [source=" + si + ", procName=" + procName + "]";
	}
	
}
