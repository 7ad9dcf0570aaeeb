/*
 * An ON statement node: the conditions it handles, a SNAP flag, and the unit that runs. Conditions
 * and unit are joined into the child list; the flag is kept only as a field.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.Collections;

import java.util.List;

public class OnStmt extends BaseAstNode {
    // Defines the conditions to handle
    private List<Pl1AstNode> conditions;

    // The SNAP keyword
    private boolean snap;

    // Either a system action or a program unit
    private Pl1AstNode unit;

    public OnStmt(List<Pl1AstNode> conditions, boolean snap, Pl1AstNode unit, SourceInfo si) {
        // The project's join helper builds the children from the condition list and the unit; no
        // null checks are made here.
        super(AstNodeTypes.ONSTMT, Collections.join(conditions, unit), si);
        this.conditions = conditions;
        this.snap = snap;
        this.unit = unit;
    }

    public List<Pl1AstNode> getConditions() {
        return conditions;
    }

    public boolean isSnap() {
        return snap;
    }

    public Pl1AstNode getUnit() {
        return unit;
    }

    @Override
    public String toString() {
        return "OnStmt [type=" + type + ", si=" + si + "]";
    }


}
