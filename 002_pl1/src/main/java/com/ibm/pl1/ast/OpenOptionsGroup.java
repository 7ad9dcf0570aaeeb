/*
 * A group of OPEN options, kept both as the node's children and as the options field.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;

import java.util.List;

public class OpenOptionsGroup extends BaseAstNode {
    private List<Pl1AstNode> options;

    public OpenOptionsGroup(List<Pl1AstNode> options, SourceInfo si) {
        super(AstNodeTypes.OPENGROUP, options, si);
        // The list is checked with argNotEmpty after the base has already taken it as children.
        Args.argNotEmpty(options);
        this.options = options;
    }

    public List<Pl1AstNode> getOptions() {
        return options;
    }

    @Override
    public String toString() {
        return "OpenOptionsGroup [type=" + type + ", si=" + si + "]";
    }

}
