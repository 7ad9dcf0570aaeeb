/*
 * The OTHERWISE clause of a select, wrapping one statement as its only child.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.si.SourceInfo;

import java.util.Collections;

public class OtherwiseClause extends BaseAstNode {
    private Pl1AstNode stmt;

    public OtherwiseClause(Pl1AstNode stmt, SourceInfo si) {
        // The statement is wrapped in a one-element list without a null check.
        super(AstNodeTypes.OTHERWISE, Collections.singletonList(stmt), si);
        this.stmt = stmt;
    }

    public Pl1AstNode getStmt() {
        return stmt;
    }

    @Override
    public String toString() {
        return "OtherwiseClause [type=" + type + ", si=" + si + "]";
    }

}
