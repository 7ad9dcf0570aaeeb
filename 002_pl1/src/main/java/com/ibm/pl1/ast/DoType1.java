/*
 * Leaf node for the DOTYPE1 form of a DO, carrying only source information and no children.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.si.SourceInfo;

public class DoType1 extends BaseAstNode {
    public DoType1(SourceInfo si) {
        super(AstNodeTypes.DOTYPE1, null, si);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.pl1.ast.BaseAstNode#toString()
     */
    @Override
    public String toString() {
        return "DoType1 [type=" + type + ", si=" + si + "]";
    }
}
