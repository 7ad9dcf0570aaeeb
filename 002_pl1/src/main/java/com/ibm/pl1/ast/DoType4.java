/*
 * Leaf node for the DOTYPE4 form of a DO, carrying only source information and no children.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.si.SourceInfo;

public class DoType4 extends BaseAstNode {
    public DoType4(SourceInfo si) {
        super(AstNodeTypes.DOTYPE4, null, si);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.pl1.ast.BaseAstNode#toString()
     */
    @Override
    public String toString() {
        return "DoType4 [type=" + type + ", si=" + si + "]";
    }

}
