/*
 * Node for the BY and TO parts of a loop specification, where either part may be absent but not
 * both.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;

import java.util.Collections;

/**
 * ByToCondition
 * 
 * EXPRESSION "BY" EXPRESSION "TO" EXPRESSION
 * EXPRESSION "BY" EXPRESSION
 * EXPRESSION "TO" EXPRESSION
 * 
 *
 */
public class ByToCondition extends BaseAstNode {
    private Pl1AstNode byExpr;
    private Pl1AstNode toExpr;

    public ByToCondition(Pl1AstNode byExpr, Pl1AstNode toExpr, SourceInfo si) {
        // The children depend on which parts exist: only TO gives [to], only BY gives [by], and
        // both give a list built from by and to. Child 0 may therefore be either expression, so
        // the getters are the way to tell them apart.
        super(AstNodeTypes.BYTOCONDITION, byExpr == null ? Collections.singletonList(toExpr)
                : (toExpr == null ? Collections.singletonList(byExpr)
                        : com.ibm.pl1.util.Collections.join(new Pl1AstNode[]{byExpr, toExpr})), si);

        // If both were null, the line above would already have built a singleton list holding
        // null, and this check is where that case is caught.
        Args.argCheck(byExpr != null || toExpr != null);

        this.byExpr = byExpr;
        this.toExpr = toExpr;
    }

    public Pl1AstNode getByExpr() {
        return byExpr;
    }

    public Pl1AstNode getToExpr() {
        return toExpr;
    }

    /* (non-Javadoc)
     * 
     * @see com.ibm.pl1.ast.BaseAstNode#toString() */
    @Override
    public String toString() {
        return "ByToCondition [type=" + type + ", si=" + si + "]";
    }
}
