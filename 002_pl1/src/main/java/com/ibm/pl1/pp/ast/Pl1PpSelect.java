/*
 * Represents a preprocessor SELECT group as a flat child list: the selector expression first, then
 * each WHEN node in order, then the OTHERWISE body if one was given. accept visits them in that
 * order between beforeVisit and afterVisit.
 */
package com.ibm.pl1.pp.ast;

import com.ibm.pl1.parser.errors.Level;
import com.ibm.pl1.pp.data.FixedValue;
import com.ibm.pl1.pp.data.Pl1Types;
import com.ibm.pl1.pp.interp.impl.Pl1NativeValue;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.Code;

import java.util.ArrayList;
import java.util.List;

public class Pl1PpSelect extends Pl1PpBaseNode implements Pl1PpTerminalNode {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5737-B16\n\u00A9 Copyright Example Vendor 2003, 2017.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
	
	public Pl1PpSelect(SourceInfo sourceInfo, Pl1PpNode parent, Pl1PpExpression selectExpr, List<Pl1PpWhen> whenChildren, Pl1PpNode otherwiseChild) {
		this(sourceInfo, parent, selectExpr, whenChildren, otherwiseChild, Level.None);
	}

	/**
	 * No scope is passed to the base node, and the shorter constructor defaults the error level to
	 * Level.None.
	 */
	public Pl1PpSelect(SourceInfo sourceInfo, Pl1PpNode parent, Pl1PpExpression selectExpr, List<Pl1PpWhen> whenChildren, Pl1PpNode otherwiseChild, Level errorLevel) {

		super(sourceInfo, parent, 
				new ArrayList<Pl1PpNode>() {{
					
					// without a select expression, each WHEN is compared against the constant 1
					add(selectExpr != null ? selectExpr : new Pl1PpExpression(sourceInfo, new Pl1NativeValue(new FixedValue(Pl1Types.fixedType(2, 1, 0), 1.0))));

					// A null or empty WHEN list adds nothing, so the list may hold only the
					// selector, or the selector and the OTHERWISE body.
					if (whenChildren != null && whenChildren.size() > 0)
						addAll(whenChildren);
					
					// When present, OTHERWISE is the last child. Without it, the last child is a
					// WHEN, or the selector if there are no WHENs.
					if (otherwiseChild != null)
						add(otherwiseChild);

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
		return "Pl1PpSelect []";
	}
	
}
