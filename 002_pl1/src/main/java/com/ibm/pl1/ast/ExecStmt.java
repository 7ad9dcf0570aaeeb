/*
 * Node for an EXEC SQL statement that keeps its tokens as plain children with no named parts, and
 * a null list gives no children.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.si.SourceInfo;

import java.util.List;

/**
 * ExecStmt
 * 
 * "EXEC SQL" [TOKEN]*
 * "EXECSQL" [TOKEN]*
 * 
 *
 */
public class ExecStmt extends BaseAstNode {
    public ExecStmt(List<Pl1AstNode> children, SourceInfo si) {
        super(AstNodeTypes.EXEC_STMT, children, si);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.pl1.ast.BaseAstNode#toString()
     */
    @Override
    public String toString() {
        return "ExecStmt [type=" + type + ", si=" + si + "]";
    }
}
