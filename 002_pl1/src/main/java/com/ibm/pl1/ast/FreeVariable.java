/*
 * A FREE target node: the variable to free and an optional second node kept as "in". Whichever
 * parts are present become the children, variable first.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.Collections;

public class FreeVariable extends BaseAstNode {
    private Pl1AstNode variable;
    private Pl1AstNode in;

    public FreeVariable(Pl1AstNode variable, SourceInfo si) {
        super(AstNodeTypes.FREE_VAR, Collections.join(variable), si);
        Args.argNotNull(variable);
        this.variable = variable;
        // Without the second node, in stays null and only the variable is a child.
        this.in = null;
    }

    public FreeVariable(Pl1AstNode variable, Pl1AstNode in, SourceInfo si) {
        // Child order is variable, then in, which is the order getChildren exposes.
        super(AstNodeTypes.FREE_VAR, Collections.join(variable, in), si);
        Args.argNotNull(variable);
        Args.argNotNull(in);
        this.variable = variable;
        this.in = in;
    }

    public Pl1AstNode getVariable() {
        return variable;
    }

    public Pl1AstNode getIn() {
        return in;
    }


    @Override
    public String toString() {
        return "FreeVariable [type=" + type + ", si=" + si + "]";
    }
}
