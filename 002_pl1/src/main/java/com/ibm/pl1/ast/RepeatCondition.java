/*
 * A repeat condition node wrapping one required expression, which is also its only child.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;

import java.util.Collections;

public class RepeatCondition extends BaseAstNode {
    private Pl1AstNode expression;

    public RepeatCondition(Pl1AstNode expression, SourceInfo si) {
        // The expression is wrapped in a one-element list before the null check, so a null input
        // reaches the base first and then fails argNotNull.
        super(AstNodeTypes.REPEATCONDITION, Collections.singletonList(expression), si);
        Args.argNotNull(expression);
        this.expression = expression;
    }

    public Pl1AstNode getExpression() {
        return expression;
    }

    @Override
    public String toString() {
        return "RepeatCondition [type=" + type + ", si=" + si + "]";
    }


}
