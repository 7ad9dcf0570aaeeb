/*
 * Wraps the PP_LOG expression as the node's single child, so a visitor descending through accept
 * reaches it between beforeVisit and afterVisit of this node.
 */
package com.ibm.pl1.pp.ast;

import com.ibm.pl1.parser.errors.Level;
import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.Code;

/**
 * PP_LOG node: its single child is the expression logged.
 */
public class Pl1PpLogStmt extends Pl1PpBaseNode implements Pl1PpTerminalNode {

	private final Pl1PpExpression expr;

	public Pl1PpLogStmt(SourceInfo sourceInfo, Pl1PpNode parent, Pl1PpExpression expr, Level errorLevel) {
		super(sourceInfo, parent, null, null, errorLevel);
		// Null is rejected before the child is added, so the field and the child refer to the same
		// expression.
		Args.argNotNull(expr);
		this.expr = expr;
		addChild(expr);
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
		return "Pl1PpLogStmt [expr=" + expr + "]";
	}

}
