/*
 * A loop condition node with a WHILE part, an UNTIL part, or both. Only the parts that are present
 * become children, and at least one is required.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;

import java.util.Collections;

public class LoopCondition extends BaseAstNode {
    private Pl1AstNode whileExpr;
    private Pl1AstNode untilExpr;

    public LoopCondition(Pl1AstNode whileExpr, Pl1AstNode untilExpr, SourceInfo si) {
        // Picks the child list by which parts exist: while null gives [until]; until null gives
        // [while]; both present gives [while, until]. Example: while=W, until=null yields one
        // child W.
        super(AstNodeTypes.LOOPCONDITION, whileExpr == null 
                ? Collections.singletonList(untilExpr)
                : untilExpr == null 
                        ? Collections.singletonList(whileExpr)
                        : com.ibm.pl1.util.Collections.join(whileExpr, untilExpr), si);
        // Rejects the case where both are null; the base constructor has already run by then, with
        // a list holding a single null.
        Args.argCheck(whileExpr != null || untilExpr != null);
        this.whileExpr = whileExpr;
        this.untilExpr = untilExpr;
    }

    public Pl1AstNode getWhileExpr() {
        return whileExpr;
    }

    public Pl1AstNode getUntilExpr() {
        return untilExpr;
    }

    @Override
    public String toString() {
        return "LoopCondition [type=" + type + ", si=" + si + "]";
    }

}
