/*
 * Groups a list of preprocessor statements under one node with an optional scope, and visits them
 * in list order between beforeVisit and afterVisit.
 */
package com.ibm.pl1.pp.ast;

import com.ibm.pl1.parser.errors.Level;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.Code;

import java.util.List;

public class Pl1PpStmtContainer extends Pl1PpBaseNode implements Pl1PpTerminalNode {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5737-B16\n\u00A9 Copyright Example Vendor 2003, 2017.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	public Pl1PpStmtContainer(SourceInfo sourceInfo, Pl1PpNode parent, List<Pl1PpNode> children, Scope scope) {
		// Leaves the error level null rather than Level.None, like the shorter constructors of
		// Pl1PpLeave and Pl1PpProcStmt.
		this(sourceInfo, parent, children, scope, null);
	}

	public Pl1PpStmtContainer(SourceInfo sourceInfo, Pl1PpNode parent, List<Pl1PpNode> children, Scope scope, Level errorLevel) {	
		super(sourceInfo, parent, children, scope, errorLevel);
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
		return "Pl1PpStmtContainer []";
	}
	

}
