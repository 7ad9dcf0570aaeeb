/*
 * Serves as the root node of a preprocessed unit: it carries the top-level scope and children, and
 * visits the children in order between beforeVisit and afterVisit.
 */
package com.ibm.pl1.pp.ast;

import com.ibm.pl1.parser.errors.Level;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.Code;

import java.util.List;

public class Pl1PpUnit extends Pl1PpBaseNode {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5737-B16\n\u00A9 Copyright Example Vendor 2003, 2017.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	/**
	 * Builds a root with no parent and no initial child list. The error level is always Level.None
	 * for this type.
	 */
	public Pl1PpUnit(SourceInfo sourceInfo, Scope scope) {
		this(sourceInfo, null, null, scope);
	}

	public Pl1PpUnit(SourceInfo sourceInfo, Pl1PpNode parent, List<Pl1PpNode> children, Scope scope) {	
		super(sourceInfo, parent, children, scope, Level.None);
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
		return "Pl1PpUnit []";
	}

	
}
