/*
 * AST node for an assert condition. It stores which AssertConditionType was written and passes the
 * ASSERT_COND tag, its children and its source info to the BaseAstNode constructor.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.si.SourceInfo;

import java.util.List;

/** Represents the "assert-condition" semantic-node, as defined in the grammar. */
public class AssertCondition extends BaseAstNode {
	private AssertConditionType assertConditionType;

	public AssertCondition(AssertConditionType assertConditionType, SourceInfo si) {
		// Short form for a condition with no sub-nodes. It passes a null child list to the full
		// constructor.
		this(assertConditionType, null, si);
	}

	public AssertCondition(AssertConditionType assertConditionType, List<Pl1AstNode> children, SourceInfo si) {
		super(AstNodeTypes.ASSERT_COND, children, si);
		this.assertConditionType = assertConditionType;
	}

	public AssertConditionType getAssertConditionType() {
		return assertConditionType;
	}

	@Override
	public String toString() {
		return "AssertCondition [type=" + type + ", si=" + si + "]";
	}
}
