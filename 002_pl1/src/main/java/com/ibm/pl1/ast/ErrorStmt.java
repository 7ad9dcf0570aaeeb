/*
 * Childless node typed GENERIC_NODE that keeps only source information, so its type alone does not
 * set it apart from other generic nodes.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.si.SourceInfo;

public class ErrorStmt extends BaseAstNode {
    public ErrorStmt(SourceInfo si) {
        super(AstNodeTypes.GENERIC_NODE, null, si);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.pl1.ast.BaseAstNode#toString()
     */
    @Override
    public String toString() {
        return "AstNode [type=" + type + ", si=" + si + "]";
    }
}
