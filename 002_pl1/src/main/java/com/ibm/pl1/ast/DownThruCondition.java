/*
 * Node for a DOWNTHRU condition that holds one required expression as its only child.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;

import java.util.Collections;

public class DownThruCondition  extends BaseAstNode {
    private Pl1AstNode expression;

    public DownThruCondition(Pl1AstNode expression, SourceInfo si) {
        // singletonList accepts null, so the child list is built even for a null expression, and
        // the check below then deals with it.
        super(AstNodeTypes.DOWNTHRUCONDITION, Collections.singletonList(expression), si);

        Args.argNotNull(expression);

        this.expression = expression;
    }

    public Pl1AstNode getExpression() {
        return expression;
    }

    /* (non-Javadoc)
     * 
     * @see com.ibm.pl1.ast.BaseAstNode#toString() */
    @Override
    public String toString() {
        return "DownThruCondition [type=" + type + ", si=" + si + "]";
    }
}
