/*
 * Node for a BEGIN statement whose options become both its children and its options field.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.si.SourceInfo;

import java.util.List;

/**
 * BEGIN
 * "BEGIN" [BEGIN_OPTIONS]*
 */
public class Begin extends BaseAstNode {
    private List<Pl1AstNode> options = null;

    public Begin(List<Pl1AstNode> options, SourceInfo si) {
        super(AstNodeTypes.BEGIN, options, si);
        // The field keeps the caller's list itself, which may be null, while the children hold a
        // copy, so the two can diverge.
        this.options = options;
    }

    public List<Pl1AstNode> getOptions() {
        return options;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.pl1.ast.BaseAstNode#toString()
     */
    @Override
    public String toString() {
        return "Begin [type=" + type + ", si=" + si + "]";
    }
}
