/*
 * Node for a bound in either the "BND expr" or the "BND expr : expr" form, and the constructor
 * chosen decides whether a lower expression exists.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;

import java.util.Collections;

/**
 * Bound
 * 
 * "BND" expr
 * "BND" expr ":" expr
 * 
 *
 */
public class Bound extends BaseAstNode {
    private Pl1AstNode lower;
    private Pl1AstNode upper;

    /**
     * In the upper-only form, lower stays null, so callers of getLower must handle null, and upper
     * is the only child.
     */
    public Bound(Pl1AstNode upper, SourceInfo si) {
        super(AstNodeTypes.BOUND, Collections.singletonList(upper), si);

        Args.argNotNull(upper);

        this.upper = upper;
    }

    /**
     * In the two-part form, both ends are required and the children are built from lower and then
     * upper.
     */
    public Bound(Pl1AstNode lower, Pl1AstNode upper, SourceInfo si) {
        super(AstNodeTypes.BOUND, com.ibm.pl1.util.Collections.join(new Pl1AstNode[]{lower, upper}), si);

        Args.argNotNull(lower);
        Args.argNotNull(upper);

        this.lower = lower;
        this.upper = upper;
    }

    public Pl1AstNode getLower() {
        return lower;
    }

    public Pl1AstNode getUpper() {
        return upper;
    }

    /* (non-Javadoc)
     * 
     * @see com.ibm.pl1.ast.BaseAstNode#toString() */
    @Override
    public String toString() {
        return "Bound [type=" + type + ", si=" + si + "]";
    }
}
