/*
 * Leaf node for a star, passing null as its child list and carrying only its type and source info.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.si.SourceInfo;

public class Star extends BaseAstNode {

    public Star(SourceInfo si) {
        super(AstNodeTypes.STAR, null, si);
    }

    @Override
    public String toString() {
        return "Star [type=" + type + ", si=" + si + "]";
    }

}
