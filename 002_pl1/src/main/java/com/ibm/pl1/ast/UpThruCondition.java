/*
 * Node wrapping one required expression for an up-thru condition. The expression is both the
 * stored field and the only entry of the single-element list passed as children.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;

import java.util.Collections;

public class UpThruCondition extends BaseAstNode {
    private Pl1AstNode expression;

    public UpThruCondition(Pl1AstNode expression, SourceInfo si) {
        super(AstNodeTypes.UPTHRUCONDITION, Collections.singletonList(expression), si);
        Args.argNotNull(expression);
        this.expression = expression;
    }

    public Pl1AstNode getExpression() {
        return expression;
    }

    @Override
    public String toString() {
        return "UpThruCondition [type=" + type + ", si=" + si + "]";
    }
}
