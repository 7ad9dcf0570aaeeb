/*
 * Node for a DO group that joins the DO statement, the body block and the END statement. All three
 * are required and can be reached by getter or as children.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.Collections;

public class DoGroup extends BaseAstNode {
	/**
	 * These fields are package-private, so code in the same package can reassign them without the
	 * children changing.
	 */
	Pl1AstNode doStmt;
	Pl1AstNode block;
	Pl1AstNode endStmt;

	public DoGroup(Pl1AstNode doStmt, Pl1AstNode block, Pl1AstNode endStmt, SourceInfo si) {
		super(AstNodeTypes.DO_GROUP, Collections.join(new Pl1AstNode[]{doStmt, block, endStmt}), si);

		Args.argNotNull(doStmt);
		Args.argNotNull(block);
		Args.argNotNull(endStmt);
		
		this.doStmt = doStmt;
		this.block = block;
		this.endStmt = endStmt;
	}

	public Pl1AstNode getDo() {
		return doStmt;
	}

	public Pl1AstNode getBlock() {
		return block;
	}

	public Pl1AstNode getEnd() {
		return endStmt;
	}

	@Override
	public String toString() {
		return "DoGroup [type=" + type + ", si=" + si + "]";
	}
}
