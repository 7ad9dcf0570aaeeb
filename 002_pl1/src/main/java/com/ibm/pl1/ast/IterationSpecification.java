/*
 * An iteration specification node: an iteration factor and the item it applies to, both required.
 * They are kept as fields and joined into the child list, factor first.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.Collections;

public class IterationSpecification extends BaseAstNode {
    private Pl1AstNode iterationFactor;
    private Pl1AstNode iterationItem;

    public IterationSpecification(Pl1AstNode iterationFactor, Pl1AstNode iterationItem, SourceInfo si) {
        // Children are joined factor then item; the null checks run only after the base
        // constructor.
        super(AstNodeTypes.ITERSPEC, Collections.join(iterationFactor, iterationItem), si);
        Args.argNotNull(iterationFactor);
        Args.argNotNull(iterationItem);
        this.iterationFactor = iterationFactor;
        this.iterationItem = iterationItem;
    }

    public Pl1AstNode getIterationFactor() {
        return iterationFactor;
    }

    public Pl1AstNode getIterationItem() {
        return iterationItem;
    }

    @Override
    public String toString() {
        return "IterationSpecification [type=" + type + ", si=" + si + "]";
    }
}
