/*
 * A childless node standing for a PROCEDURE statement.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.si.SourceInfo;

public class ProcStmt extends BaseAstNode {

    public ProcStmt(SourceInfo si) {
        super(AstNodeTypes.PROCSTMT, null, si);
    }
    
    @Override
    public String toString() {
        return "ProcStmt [type=" + type + ", si=" + si + "]";
    }
}
