/*
 * General node whose meaning comes only from the AstNodeType passed in, built with a child list, a
 * single child or no children.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.si.SourceInfo;

import java.util.Collections;
import java.util.List;

public class DefaultAstNode extends BaseAstNode {
    public DefaultAstNode(AstNodeType type, List<Pl1AstNode> children, SourceInfo si) {
        super(type, children, si);
    }

    public DefaultAstNode(AstNodeType type, Pl1AstNode child, SourceInfo si) {
        super(type, Collections.singletonList(child), si);
    }

    /**
     * Passing null children makes the base start with an empty list.
     */
    public DefaultAstNode(AstNodeType type, SourceInfo si) {
        super(type, null, si);
    }

    @Override
    public String toString() {
        return "DefaultAstNode [type=" + type + ", si=" + si + "]";
    }
}
