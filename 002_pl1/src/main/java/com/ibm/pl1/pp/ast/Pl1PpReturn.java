/*
 * Keeps the RETURN value in a field for toString and, when present, as a child for visitors
 * walking the tree through accept.
 */
package com.ibm.pl1.pp.ast;

import com.ibm.pl1.parser.errors.Level;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.Code;

/**
 * RETURN node: the returned expression, when there is one, is its only child.
 */
public class Pl1PpReturn extends Pl1PpBaseNode implements Pl1PpTerminalNode {

	private final Pl1PpExpression expr;

	public Pl1PpReturn(SourceInfo sourceInfo, Pl1PpNode parent, Pl1PpExpression expr, Level errorLevel) {
		super(sourceInfo, parent, null, null, errorLevel);
		// No null check here: a RETURN without a value keeps a null expr, and toString then prints
		// expr=null.
		this.expr = expr;
		addNotNullChild(expr);
	}

	@Override
	public void accept(Pl1PpNodeVisitor v) {
		v.beforeVisit(this);
		Code.call(() -> {
			for (Pl1PpNode c : children)
				c.accept(v);
		}, () -> v.afterVisit(this));
	}

	@Override
	public String toString() {
		return "Pl1PpReturn [expr=" + expr + "]";
	}

}
