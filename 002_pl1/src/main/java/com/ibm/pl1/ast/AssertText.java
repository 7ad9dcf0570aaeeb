/*
 * AST node for the text of an assert. The given text node is kept in a field and is also passed as
 * the node's single child, so getText and the child list refer to the same node.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.si.SourceInfo;

import java.util.Collections;

/** Represents the "assert-text" semantic-node, as defined in the grammar. */
public class AssertText extends BaseAstNode {
	private Pl1AstNode text = null;

	public AssertText(Pl1AstNode text, SourceInfo si) {
		super(AstNodeTypes.ASSERT_TEXT, Collections.singletonList(text), si);
		this.text = text;
	}

	public Pl1AstNode getText() {
		return text;
	}

	@Override
	public String toString() {
		return "AssertText [type=" + type + ", si=" + si + "]";
	}
}
