/*
 * Represents a LEAVE statement in the preprocessor tree. It is built with no children and no
 * scope. accept calls beforeVisit, then hands the walk over any children and the afterVisit call
 * to Code.call as two lambdas.
 */
package com.ibm.pl1.pp.ast;

import com.ibm.pl1.parser.errors.Level;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.Code;

public class Pl1PpLeave extends Pl1PpBaseNode implements Pl1PpTerminalNode {

	public Pl1PpLeave(SourceInfo sourceInfo, Pl1PpNode parent) {
		this(sourceInfo, parent, null);
	}

	public Pl1PpLeave(SourceInfo sourceInfo, Pl1PpNode parent, Level errorLevel) {
		super(sourceInfo, parent, null, null, errorLevel);
	}

	
	public void accept(Pl1PpNodeVisitor v) {
		
		v.beforeVisit(this);
		
		Code.call(
				
			() -> {
				
				for (Pl1PpNode c : children)
					c.accept(v);
				
			},
			() -> { v.afterVisit(this); }
			
		);
		
	}
	
	
	@Override
	public String toString() {
		return "Pl1PpLeave []";
	}
	
}
