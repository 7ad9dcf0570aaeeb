/*
 * Shared base for preprocessor AST nodes: it holds the parent link, the ordered child list, source
 * info, error level, an optional scope and labels. Subclasses pass their children to the
 * constructor or add them afterwards with addChild, and their accept methods walk this list. Scope
 * lookup climbs parent links until a node with its own scope is found. Equality and hashing use
 * only children and source info.
 */
package com.ibm.pl1.pp.ast;

import com.ibm.pl1.parser.errors.Level;
import com.ibm.pl1.si.SourceInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class Pl1PpBaseNode implements Pl1PpNode {
    public static final String COPYRIGHT = "\n\n" +
"Licensed Materials - Property of Northwind\n"  +
"5737-B16\n" +  
"© Copyright Northwind Ltd. 2003, 2017.\n" +
"US Government Users Restricted Rights - Use, duplication or\n" +
"disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.\n\n";
    private static Logger L = LoggerFactory.getLogger(Pl1PpBaseNode.class);
    protected Pl1PpNode parent;
    protected LinkedList<Pl1PpNode> children;
    protected SourceInfo sourceInfo;
    protected Level errorLevel;
    protected Scope scope;
    protected List<Pl1Name> labels = Collections.emptyList();

    public Pl1PpBaseNode(SourceInfo sourceInfo, Level errorLevel) {
        this(sourceInfo, null, null, null, errorLevel);
    }
    
    public Pl1PpBaseNode(SourceInfo sourceInfo, Pl1PpNode parent, Level errorLevel) {
        this(sourceInfo, parent, null, null, errorLevel);
    }
    
    public Pl1PpBaseNode(SourceInfo sourceInfo, Pl1PpNode parent, List<Pl1PpNode> children, Scope scope, Level errorLevel) {
        this.sourceInfo = sourceInfo;
        this.parent = parent;
        this.scope = scope;
        // The given list is copied, so later changes to the caller's list do not reach this node;
        // null gives an empty list.
        this.children = children != null ? new LinkedList<>(children) : new LinkedList<>();
        // A null error level is stored as Level.None, so getErrorLevel never returns null.
        this.errorLevel = errorLevel != null ? errorLevel : Level.None;
    }
    
    @Override
    public void setLabels(List<Pl1Name> labels) {
        // Labels are copied and then wrapped read-only; passing null fails in the ArrayList
        // constructor.
        this.labels = Collections.unmodifiableList(new ArrayList<>(labels));
    }
    
    @Override
    public List<Pl1Name> getLabels() {
        return this.labels;
    }
    
    @Override
    public List<Pl1PpNode> getChildren() {
        // Returns a fresh copy, so editing the result does not change the node; use addChild or
        // removeAllChildren to change the children.
        return new LinkedList<>(children);
    }

    @Override
    public void addChild(Pl1PpNode child) {
        children.add(child);
    }
    
    public void removeAllChildren() {
    	children.clear();  
    }
    
    @Override
    public Level getErrorLevel() {
        return errorLevel;
    }
    
    @Override
    public Scope getScope() {
        return scope;
    }

    @Override
    public Scope findScope() {
        // Uses this node's scope when set, otherwise asks the parent, so the nearest ancestor that
        // has a scope answers.
        return scope != null ? scope : parent.findScope();
    }

    @Override
    public void setParent(Pl1PpNode node) {
        parent = node;
    }

    @Override
    public Pl1PpNode getParent() {
        return parent;
    }

    @Override
    public SourceInfo getSourceInfo() {
        return sourceInfo;
    }
    
    public void addNotNullChild(Pl1PpNode child) {
        if (child != null) {
            children.add(child);
        }
    }

    /**
     * The parent is left out of the hash and of equals, so comparing two nodes only walks down
     * through children and never back up the tree.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((children == null) ? 0 : children.hashCode());
        result = prime * result + ((sourceInfo == null) ? 0 : sourceInfo.hashCode());
        return result;
    }

    @Override
    public void accept(Pl1PpNodeVisitor v) {
    	// Default visit only logs a warning: the visitor gets no callbacks unless a subclass
    	// overrides this.
    	L.warn("accept() not implemented: {}", getClass());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Pl1PpBaseNode other = (Pl1PpBaseNode) obj;
        if (children == null) {
            if (other.children != null)
                return false;
        } else if (!children.equals(other.children))
            return false;
        if (sourceInfo == null) {
            if (other.sourceInfo != null)
                return false;
        } else if (!sourceInfo.equals(other.sourceInfo))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "Pl1PpBaseNode []";
    }
}
