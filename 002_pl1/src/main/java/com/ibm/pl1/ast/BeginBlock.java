/*
 * Node for a BEGIN block that groups the begin statement, the block body and the end statement.
 * Each part is required, and each can be reached by its own getter or through the children built
 * from the three.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.Collections;

/**
 * BEGIN BLOCK
 * "BEGIN(beginStmt) BLOCK(body) END(endStmt)"
 * beginStmt - see {@link Begin}
 * body - see {@link Block}
 * endStmt - see {@link End}
 * 
 *
 */
public class BeginBlock extends BaseAstNode {
	private Pl1AstNode beginStmt;
	private Pl1AstNode block;
	private Pl1AstNode endStmt;

	public BeginBlock(Pl1AstNode beginStmt, Pl1AstNode block, Pl1AstNode endStmt, SourceInfo si) {
		// The child list is built before the null checks because the super call must come first in
		// a Java constructor, so a null part is only caught by the checks below.
		super(AstNodeTypes.BEGIN_BLOCK, Collections.join(new Pl1AstNode[]{beginStmt, block, endStmt}), si);

        Args.argNotNull(beginStmt);
        Args.argNotNull(block);
        Args.argNotNull(endStmt);
		
		this.beginStmt = beginStmt;
		this.block = block;
		this.endStmt = endStmt;
	}

    public Pl1AstNode getBeginStmt() {
		return beginStmt;
	}

	public Pl1AstNode getBlock() {
		return block;
	}

	public Pl1AstNode getEndStmt() {
		return endStmt;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.pl1.ast.BaseAstNode#toString()
	 */
	@Override
	public String toString() {
		return "BeginBlock [type=" + type + ", si=" + si + "]";
	}
}
