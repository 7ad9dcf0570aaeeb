/*
 * A leaf node with no children, marking the system action of an ON statement.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.si.SourceInfo;

public class OnStmtSystemUnit extends BaseAstNode {

    public OnStmtSystemUnit(SourceInfo si) {
        super(AstNodeTypes.ONSTMT_SYSTEM, null, si);
    }

    @Override
    public String toString() {
        return "OnStmtSystemUnit [type=" + type + ", si=" + si + "]";
    }
}
