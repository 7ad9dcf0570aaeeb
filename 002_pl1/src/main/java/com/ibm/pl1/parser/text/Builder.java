/*
 * Callbacks for rendering one parse-tree node as text: the node prefix, then for each child a
 * prefix, the child's text and a postfix, then the node postfix, with build returning the result.
 */
package com.ibm.pl1.parser.text;

import org.antlr.v4.runtime.tree.ParseTree;

public interface Builder {
    public abstract void addNodePrefix(ParseTree node);

    public abstract void addNodePostfix(ParseTree node);

    public abstract void addNode(ParseTree node);

    public abstract void addChildPrefix(ParseTree parent, int index);

    public abstract void addChildPostfix(ParseTree parent, int index);

    public abstract void addChild(ParseTree parent, int index, StringBuilder childText);

    public abstract StringBuilder build();
}
