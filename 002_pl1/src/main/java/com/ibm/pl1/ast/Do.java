/*
 * Node for a DO statement that holds one DO type node as its only child.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;

import java.util.Collections;

/**
 * DO
 * 
 * "DO" [DO_TYPE]*
 *
 */
public class Do extends BaseAstNode {
    private Pl1AstNode doType;

    public Do(Pl1AstNode doType, SourceInfo si) {
        // A null doType would first become a one-element list holding null, and the check below is
        // where that case is caught.
        super(AstNodeTypes.DO, Collections.singletonList(doType), si);

        Args.argNotNull(doType);

        this.doType = doType;
    }

    public Pl1AstNode getDoType() {
        return doType;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.pl1.ast.BaseAstNode#toString()
     */
    @Override
    public String toString() {
        return "Do [type=" + type + ", doType=" + doType + ", si=" + si + "]";
    }

}
