/*
 * AST node for the by-dimacross option of an assignment. It holds one expression, which is also
 * its only child node.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.Collections;

/** Represents the assign-by-dimacross option of an assignment. */
public class AssignByDimacrossOption extends BaseAstNode {
    private Pl1AstNode expression = null;

    public AssignByDimacrossOption(Pl1AstNode expression, SourceInfo si) {
        super(AstNodeTypes.ASSIGNBYDIMACROSS, Collections.join(new Pl1AstNode[]{expression}), si);
        // The check runs after super(...) because Java requires the superclass call to come first.
        // The child array is therefore built before expression is validated.
        Args.argNotNull(expression);

        this.expression = expression;
    }

    public Pl1AstNode getExpression() {
        return expression;
    }

    @Override
    public String toString() {
        return "AssignByDimacrossOption [type=" + type + ", si=" + si + "]";
    }
}
