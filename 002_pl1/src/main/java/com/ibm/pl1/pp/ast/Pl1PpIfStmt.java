/*
 * Preprocessor AST leaf node for an if statement with a condition, an optional then node and an
 * optional else node. The children are put together in the super call, so a visitor walks the
 * condition first, then whichever branches exist. The node keeps its own source info and bases
 * equality and hashing on its four fields rather than on the base children.
 */
package com.ibm.pl1.pp.ast;

import com.ibm.pl1.parser.errors.Level;
import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.Code;

import java.util.ArrayList;

public class Pl1PpIfStmt extends Pl1PpBaseNode implements Pl1PpTerminalNode {
    public static final String COPYRIGHT = "\n\n" +
"Licensed Materials - Property of Northwind\n"  +
"5737-B16\n" +  
"© Copyright Northwind Ltd. 2003, 2017.\n" +
"US Government Users Restricted Rights - Use, duplication or\n" +
"disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.\n\n";
    private final Pl1PpExpression ifExpr;
    private final Pl1PpNode thenChild;
    private final Pl1PpNode elseChild;
    /**
     * This field hides the base field of the same name; both get the same value, and equals,
     * hashCode and toString of this class read this one.
     */
    private final SourceInfo sourceInfo;

    public Pl1PpIfStmt(SourceInfo sourceInfo, Pl1PpNode parent, Pl1PpExpression ifExpr, Pl1PpNode thenChild, Pl1PpNode elseChild) {
        // Without an error level, the node uses Level.None.
        this(sourceInfo, parent, ifExpr, thenChild, elseChild, Level.None);
    }
    
    public Pl1PpIfStmt(SourceInfo sourceInfo, Pl1PpNode parent, Pl1PpExpression ifExpr, Pl1PpNode thenChild, Pl1PpNode elseChild, Level errorLevel) {
        // The child list is made inside the super call because nothing may run before it. Null
        // branches are skipped, so there are one to three children: with no else the list is the
        // condition and the then node.
        super(sourceInfo, parent, new ArrayList<Pl1PpNode>(3) {{
            add(ifExpr);
            if (thenChild != null) {
                add(thenChild);
            }
            if (elseChild != null) {
                add(elseChild);
            }
        }}, null, errorLevel);
        // This check runs after the list has been built, so a null condition has already been put
        // into the list when the check rejects it.
        Args.argNotNull(ifExpr);
        this.ifExpr = ifExpr;
        this.thenChild = thenChild;
        this.elseChild = elseChild;
        this.sourceInfo = sourceInfo;
    }
    
    public Pl1PpExpression getExpression() {
        return ifExpr;
    }
    
    public Pl1PpNode getThenNode() {
        return thenChild;
    }
    
    public Pl1PpNode getElseNode() {
        return elseChild;
    }

    @Override
    public void accept(Pl1PpNodeVisitor v) {
        v.beforeVisit(this);
        Code.call(() -> {
            for (Pl1PpNode c: children) {
                c.accept(v);
            }
        }, () -> v.afterVisit(this));
    }

    @Override
    public int hashCode() {
        // Unlike its siblings, this class does not call super; two if nodes are equal when their
        // condition, branches and source info are equal.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((elseChild == null) ? 0 : elseChild.hashCode());
        result = prime * result + ((ifExpr == null) ? 0 : ifExpr.hashCode());
        result = prime * result + ((sourceInfo == null) ? 0 : sourceInfo.hashCode());
        result = prime * result + ((thenChild == null) ? 0 : thenChild.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Pl1PpIfStmt other = (Pl1PpIfStmt) obj;
        if (elseChild == null) {
            if (other.elseChild != null)
                return false;
        } else if (!elseChild.equals(other.elseChild))
            return false;
        if (ifExpr == null) {
            if (other.ifExpr != null)
                return false;
        } else if (!ifExpr.equals(other.ifExpr))
            return false;
        if (sourceInfo == null) {
            if (other.sourceInfo != null)
                return false;
        } else if (!sourceInfo.equals(other.sourceInfo))
            return false;
        if (thenChild == null) {
            if (other.thenChild != null)
                return false;
        } else if (!thenChild.equals(other.thenChild))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "Pl1PpIfStmt [sourceInfo=" + sourceInfo + "]";
    }
}
