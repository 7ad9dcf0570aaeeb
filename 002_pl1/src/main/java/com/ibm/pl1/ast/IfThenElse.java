/*
 * An IF statement node holding the condition, the THEN statement and an optional ELSE statement.
 * The parts are kept as fields and joined into the child list in source order; no argument checks
 * are made here.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.Collections;

public class IfThenElse extends BaseAstNode {
    private Pl1AstNode condition;
    private Pl1AstNode thenStmt;
    private Pl1AstNode elseStmt;

    public IfThenElse(Pl1AstNode condition, Pl1AstNode thenStmt, SourceInfo si) {
        // The two-part form delegates with a null ELSE, so getElseStmt returns null.
        this(condition, thenStmt, null, si);
    }

    public IfThenElse(Pl1AstNode condition, Pl1AstNode thenStmt, Pl1AstNode elseStmt, SourceInfo si) {
        // Without an ELSE the child list has two entries, so a null ELSE never appears as a child;
        // with one it has three: condition, THEN, ELSE.
        super(AstNodeTypes.IF_STMT, elseStmt == null 
                ? Collections.join(condition, thenStmt) 
                : Collections.join(condition, thenStmt, elseStmt), si);
        this.condition = condition;
        this.thenStmt = thenStmt;
        this.elseStmt = elseStmt;
    }

    public Pl1AstNode getCondition() {
        return condition;
    }

    public Pl1AstNode getThenStmt() {
        return thenStmt;
    }

    public Pl1AstNode getElseStmt() {
        return elseStmt;
    }

    @Override
    public String toString() {
        return "IfThenElse [type=" + type + ", si=" + si + "]";
    }
}
