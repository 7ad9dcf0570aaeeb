/*
 * Common base for the AST node classes: it holds the node type, an ordered child list and source
 * info, and backs the getters declared by Pl1AstNode. Subclasses pass their children to this
 * constructor, which copies them into its own LinkedList. After construction, children are changed
 * only through insertChild or the protected children field.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class BaseAstNode implements Pl1AstNode {
    protected AstNodeType type;
    protected List<Pl1AstNode> children;
    protected SourceInfo si;

    BaseAstNode(AstNodeType type, List<Pl1AstNode> children, SourceInfo si) {
        Args.argNotNull(type);

        this.type = type;
        // Because of the copy, later changes to the caller's list do not reach this node, and null
        // becomes an empty list.
        this.children = children != null ? new LinkedList<>(children) : new LinkedList<>();
        this.si = si;
    }

    @Override
    public List<Pl1AstNode> getChildren() {
        // This is a read-only view, so children added later with insertChild still show up through
        // it.
        return Collections.unmodifiableList(children);
    }

    @Override
    public SourceInfo getNodeSourceInfo() {
        return si;
    }

    @Override
    public void accept(AstNodeVisitor v) {
        throw new RuntimeException("Not implemented.");
    }

    /* (non-Javadoc)
     * 
     * @see java.lang.Object#toString() */
    @Override
    public String toString() {
        return "AstNode [type=" + type + ", si=" + si + "]";
    }

    @Override
    public AstNodeType getType() {
        return type;
    }

    @Override
    public void insertChild(int index, Pl1AstNode child) {
        Args.argNotNull(child);
        children.add(index, child);

    }
}
