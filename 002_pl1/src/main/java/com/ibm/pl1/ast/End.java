/*
 * Node for an END statement with an optional label, which is its only child when present.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.si.SourceInfo;

import java.util.Collections;

/**
 * END
 * "END" [LABEL]
 * 
 *
 */
public class End extends BaseAstNode {
    private Pl1AstNode label;

    public End(Pl1AstNode label, SourceInfo si) {
        // A missing label passes null, which the base turns into an empty child list, and getLabel
        // then returns null.
        super(AstNodeTypes.END, label == null ? null : Collections.singletonList(label), si);

        this.label = label;
    }

    public Pl1AstNode getLabel() {
        return label;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.pl1.ast.BaseAstNode#toString()
     */
    @Override
    public String toString() {
        return "End [type=" + type + ", si=" + si + "]";
    }
}
