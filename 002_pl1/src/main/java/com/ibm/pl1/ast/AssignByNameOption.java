/*
 * AST node that marks the by-name option of an assignment. It holds no value and no children, only
 * its ASSIGNBYNAME tag and its source info.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.si.SourceInfo;

/** Represents the assign-by-name option of an assignment. */
public class AssignByNameOption extends BaseAstNode {

    public AssignByNameOption(SourceInfo si) {
        super(AstNodeTypes.ASSIGNBYNAME, null, si);
    }

    @Override
    public String toString() {
        return "AssignByNameOption [type=" + type + ", si=" + si + "]";
    }
}
