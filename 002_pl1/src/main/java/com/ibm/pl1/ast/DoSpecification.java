/*
 * Node for one DO specification: a required expression plus an optional repetition condition and
 * an optional loop condition.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;

import java.util.Collections;

public class DoSpecification extends BaseAstNode {
    private Pl1AstNode expression;
    private Pl1AstNode repetitionCondition;
    private Pl1AstNode loopCondition;

    public DoSpecification(Pl1AstNode expression,
            Pl1AstNode repetitionCondition, Pl1AstNode loopCondition,
            SourceInfo si) {
        // Only the parts that are present become children, taken in the order expression,
        // repetition, loop. For example, if repetition is null and loop is set, there are two
        // children and the loop condition sits at index 1. If all three are set, the loop
        // condition sits at index 2. Read the parts through the getters rather than by position.
        super(
                AstNodeTypes.DO_SPECIFICATION,
                repetitionCondition == null && loopCondition == null ? Collections.singletonList(expression)
                        : (repetitionCondition == null) ? com.ibm.pl1.util.Collections.join(new Pl1AstNode[]{expression, loopCondition})
                                : (loopCondition == null) ? com.ibm.pl1.util.Collections.join(new Pl1AstNode[]{expression, repetitionCondition})
                                        : com.ibm.pl1.util.Collections.join(new Pl1AstNode[]{expression, repetitionCondition, loopCondition}), si);

        // Only the expression is checked, so both conditions may be null and their getters then
        // return null.
        Args.argNotNull(expression);

        this.expression = expression;
        this.repetitionCondition = repetitionCondition;
        this.loopCondition = loopCondition;
    }

    public Pl1AstNode getExpression() {
        return expression;
    }

    public Pl1AstNode getRepetitionCondition() {
        return repetitionCondition;
    }

    public Pl1AstNode getLoopCondition() {
        return loopCondition;
    }

    /* (non-Javadoc)
     * 
     * @see com.ibm.pl1.ast.BaseAstNode#toString() */
    @Override
    public String toString() {
        return "DoSpecification [type=" + type + ", si=" + si + "]";
    }
}
