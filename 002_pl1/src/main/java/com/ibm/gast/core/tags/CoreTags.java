package com.ibm.gast.core.tags;

import com.ibm.gast.AstNode;
import com.ibm.gast.NodeVisitor;
import com.ibm.gast.TypedAstTag;
import com.ibm.gast.VisitType;

/**
 * The tags of the core group, used to find statements, measurable units and the operators,
 * operands and decision points counted by metrics.
 */
public enum CoreTags implements TypedAstTag {
	/** A statement. */
	STATEMENT,
	/** A callable unit, e.g. a named procedure. */
	CALLABLE,
	/** A unit that metrics are computed for. */
	MEASURABLE,
	/** An operator, as counted by Halstead measures. */
	OPERATOR,
	/** An operand, as counted by Halstead measures. */
	OPERAND,
	/** A decision point, as counted by cyclomatic complexity. */
	CONTROL_FLOW_STMT;

	public static final String GROUP = "core";

	@Override
	public String getGroup() {
		return GROUP;
	}

	@Override
	public String getName() {
		return name();
	}

	@Override
	public void accept(NodeVisitor v, AstNode node, VisitType eventType) {
		v.visit(node, this, eventType);
	}
}
