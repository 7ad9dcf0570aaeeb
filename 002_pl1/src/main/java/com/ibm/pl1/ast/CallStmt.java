/*
 * Node for a CALL statement that wraps one call expression, kept both as its only child and as a
 * field.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.Collections;

public class CallStmt extends BaseAstNode {
    private Pl1AstNode callExpr;

    public CallStmt(Pl1AstNode callExpr, SourceInfo si) {
        // This is built before the null check, as the super call must come first, so a null
        // callExpr is only caught by the check below.
        super(AstNodeTypes.CALL_STMT, Collections.join(new Pl1AstNode[]{callExpr}), si);

        Args.argNotNull(callExpr);

        this.callExpr = callExpr;
    }

    public Pl1AstNode getCallExpr() {
        return callExpr;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.pl1.ast.BaseAstNode#toString()
     */
    @Override
    public String toString() {
        return "GenericCall [type=" + type + ", si=" + si + "]";
    }

}
