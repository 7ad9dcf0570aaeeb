/*
 * Node for the DOTYPE2 form of a DO, holding one required loop condition as its only child.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;

import java.util.Collections;

public class DoType2 extends BaseAstNode {
    private Pl1AstNode loopCondition;

    public DoType2(Pl1AstNode loopCondition, SourceInfo si) {
        // A null condition yields a one-element list holding null before the check below catches
        // it.
        super(AstNodeTypes.DOTYPE2, Collections.singletonList(loopCondition), si);

        Args.argNotNull(loopCondition);

        this.loopCondition = loopCondition;
    }

    public Pl1AstNode getLoopCondition() {
        return loopCondition;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.pl1.ast.BaseAstNode#toString()
     */
    @Override
    public String toString() {
        return "DoType2 [type=" + type + ", si=" + si + "]";
    }
}
