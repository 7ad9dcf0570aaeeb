/*
 * A package node made of its package statement, body block and END statement, all required. The
 * three are joined into the child list in that order and also kept as fields.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.Collections;

public class PackageGroup extends BaseAstNode {
    /**
     * These three fields have package access, so other classes in this package can read or set
     * them directly.
     */
    Pl1AstNode packageStmt;
    Pl1AstNode block;
    Pl1AstNode endStmt;

    public PackageGroup(Pl1AstNode packageStmt, Pl1AstNode block, Pl1AstNode endStmt, SourceInfo si) {
        // Children are ordered statement, block, END; the null checks run after the base
        // constructor.
        super(AstNodeTypes.PACKAGE, Collections.join(packageStmt, block, endStmt), si);

        Args.argNotNull(packageStmt);
        Args.argNotNull(block);
        Args.argNotNull(endStmt);

        this.packageStmt = packageStmt;
        this.block = block;
        this.endStmt = endStmt;
    }

    public Pl1AstNode getPackageStmt() {
        return packageStmt;
    }

    public Pl1AstNode getBlock() {
        return block;
    }

    public Pl1AstNode getEnd() {
        return endStmt;
    }

    @Override
    public String toString() {
        return "Package [type=" + type + ", si=" + si + "]";
    }
}
