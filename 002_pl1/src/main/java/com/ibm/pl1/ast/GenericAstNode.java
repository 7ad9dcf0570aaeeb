/*
 * A catch-all node labelled by a context name, with any number of children. The three constructors
 * differ only in how children are given: a list, one node, or none.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;

import java.util.Collections;
import java.util.List;

public class GenericAstNode extends BaseAstNode {
    private String contextName;

    public GenericAstNode(String contextName, List<Pl1AstNode> children, SourceInfo si) {
        super(AstNodeTypes.GENERIC_NODE, children, si);
        // The name is checked with argNotEmpty after the base has already taken the children, so a
        // failed check throws after the base constructor has run.
        Args.argNotEmpty(contextName);
        this.contextName = contextName;
    }

    public GenericAstNode(String contextName, Pl1AstNode child, SourceInfo si) {
        // A single child is wrapped in a one-element list before it reaches the base.
        super(AstNodeTypes.GENERIC_NODE, Collections.singletonList(child), si);
        Args.argNotEmpty(contextName);
        this.contextName = contextName;
    }

    public GenericAstNode(String contextName, SourceInfo si) {
        // Null is passed as the children here; the base decides what a childless node holds.
        super(AstNodeTypes.GENERIC_NODE, null, si);
        Args.argNotEmpty(contextName);
        this.contextName = contextName;
    }

    public String getContextName() {
        return contextName;
    }

    @Override
    public String toString() {
        return "GenericAstNode [contextName=" + contextName + ", type=" + type + ", si=" + si + "]";
    }
}
