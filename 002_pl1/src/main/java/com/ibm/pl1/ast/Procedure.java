/*
 * A procedure node made of its PROCEDURE statement, body block and END statement, all required and
 * joined into the child list in that order. It also implements Pl1StmtAstNode: getPrefix inspects
 * the live child list and returns the first child only when that child's type is PREFIX.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.Collections;

public class Procedure extends BaseAstNode implements Pl1StmtAstNode {
    /**
     * These three fields have package access, so other classes in this package can read or set
     * them directly.
     */
    Pl1AstNode procStmt;
    Pl1AstNode block;
    Pl1AstNode endStmt;

    public Procedure(Pl1AstNode procStmt, Pl1AstNode block, Pl1AstNode endStmt, SourceInfo si) {
        super(AstNodeTypes.PROCEDURE, Collections.join(procStmt, block, endStmt), si);

        Args.argNotNull(procStmt);
        Args.argNotNull(block);
        Args.argNotNull(endStmt);

        this.procStmt = procStmt;
        this.block = block;
        this.endStmt = endStmt;
    }

    public Pl1AstNode getProcStmt() {
        return procStmt;
    }

    public Pl1AstNode getBlock() {
        return block;
    }

    public Pl1AstNode getEnd() {
        return endStmt;
    }

    @Override
    public String toString() {
        return "Procedure [type=" + type + ", si=" + si + "]";
    }

    @Override
    public Pl1AstNode getPrefix() {
        // Reads the current first child rather than a stored field, so the result follows any
        // later change to the child list. With children [procStmt, block, end], the result is
        // procStmt only if its type is PREFIX, otherwise null.
        if (children.size() > 0) {
            Pl1AstNode first = children.get(0);
            if (first.getType().equals(AstNodeTypes.PREFIX)) {
                return first;
            }
        }
        return null;
    }
}
