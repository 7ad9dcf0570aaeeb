/*
 * Holds the source location and an optional call stack that the context supplies for a list before
 * Evaluator passes it to an operator or a form handler.
 */
package com.ibm.pl1.pp.interp;

import com.ibm.pl1.pp.ast.Pl1Name;
import com.ibm.pl1.si.SourceInfo;

import java.util.Collections;
import java.util.List;

public class DebugInfo {
	private final SourceInfo sourceInfo;
	private final List<Pl1Name> callStack;

	public DebugInfo(SourceInfo sourceInfo, List<Pl1Name> callStack) {
		this.sourceInfo = sourceInfo;
		// A null stack stays null; any other stack is exposed only as a read-only view.
		if (callStack != null) {
			this.callStack = Collections.unmodifiableList(callStack);
		} else {
			this.callStack = null;
		}
	}

	public SourceInfo getSourceInfo() {
		return sourceInfo;
	}

	public List<Pl1Name> getCallStack() {
		return callStack;
	}

}
