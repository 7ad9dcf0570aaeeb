/*
 * A REFER option node: an expression and a member variable, both required and joined into the
 * child list in that order.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.Collections;

public class ReferOption extends BaseAstNode {
    private Pl1AstNode expression;
    private Pl1AstNode memberVariable;

    public ReferOption(Pl1AstNode expression, Pl1AstNode memberVariable, SourceInfo si) {
        // Children are ordered expression, then member variable; the null checks follow the base
        // constructor.
        super(AstNodeTypes.REFER, Collections.join(expression, memberVariable), si);
        Args.argNotNull(expression);
        Args.argNotNull(memberVariable);
        this.expression = expression;
        this.memberVariable = memberVariable;
    }

    public Pl1AstNode getExpression() {
        return expression;
    }

    public Pl1AstNode getMemberVariable() {
        return memberVariable;
    }


    @Override
    public String toString() {
        return "ReferOption [type=" + type + ", si=" + si + "]";
    }
}
