/*
 * Represents one WHEN clause of a SELECT. Its comparison expressions come first as children and
 * the body node is always added last, so visitors reach the expressions before the body.
 */
package com.ibm.pl1.pp.ast;

import com.ibm.pl1.parser.errors.Level;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.Code;

import java.util.ArrayList;
import java.util.List;

public class Pl1PpWhen extends Pl1PpBaseNode {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5737-B16\n\u00A9 Copyright Example Vendor 2003, 2017.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
	
	public Pl1PpWhen(SourceInfo sourceInfo, Pl1PpNode parent, List<Pl1PpExpression> whenExpressions, Pl1PpNode whenBody) {
		this(sourceInfo, parent, whenExpressions, whenBody, Level.None);
	}

	/**
	 * The scope is null, and the shorter constructor supplies Level.None.
	 */
	public Pl1PpWhen(SourceInfo sourceInfo, Pl1PpNode parent, List<Pl1PpExpression> whenExpressions, Pl1PpNode whenBody, Level errorLevel) {

		super(sourceInfo, parent, 
				new ArrayList<Pl1PpNode>() {{
					
					// A null or empty expression list adds nothing, which leaves the body as the
					// only child.
					if (whenExpressions != null && whenExpressions.size() >= 1) 
						addAll(whenExpressions);

					add(whenBody);
				}}, null, errorLevel);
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
		return "Pl1PpWhen []";
	}
	
}
