/*
 * Node for one WHEN clause: a list of WHEN expressions plus one statement. The child list is the
 * expressions in order followed by the statement, for example [e1, e2, stmt]. Both are kept as
 * given and returned by the getters.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.Collections;

import java.util.List;

public class WhenClause extends BaseAstNode {

    private List<Pl1AstNode> whenExprs;
    private Pl1AstNode stmt;

    public WhenClause(List<Pl1AstNode> whenExprs, Pl1AstNode stmt, SourceInfo si) {
        super(AstNodeTypes.WHEN, Collections.join(whenExprs, stmt), si);
        this.whenExprs = whenExprs;
        this.stmt = stmt;
    }

    public List<Pl1AstNode> getWhenExprs() {
        return whenExprs;
    }

    public Pl1AstNode getStmt() {
        return stmt;
    }

    @Override
    public String toString() {
        return "WhenClause [type=" + type + ", si=" + si + "]";
    }

}
