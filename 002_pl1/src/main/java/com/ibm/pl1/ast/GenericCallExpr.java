/*
 * A call expression node: a callee and its argument list, exposed through the Call interface.
 * Callee and arguments are also joined into the child list.
 */
package com.ibm.pl1.ast;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.Collections;

import java.util.List;

public class GenericCallExpr extends BaseAstNode implements Call {
    private Pl1AstNode callee;
    private List<Pl1AstNode> callArgs;

    public GenericCallExpr(Pl1AstNode callee, List<Pl1AstNode> callArgs, SourceInfo si) {
        // Children are built by the project's join helper from the callee and the argument list.
        super(AstNodeTypes.GENERIC_CALL, Collections.join(callee, callArgs), si);
        Args.argNotNull(callee);
        Args.argNotNull(callArgs);
        this.callee = callee;
        // The field holds a read-only view of the caller's list, so callers of getCallArgs cannot
        // change it, but later changes to the original list still show through.
        this.callArgs = java.util.Collections.unmodifiableList(callArgs);
    }

    @Override
    public Pl1AstNode getCallee() {
        return callee;
    }
    
    @Override
    public List<Pl1AstNode> getCallArgs() {
        return callArgs;
    }

    @Override
    public String toString() {
        return "GenericCall [type=" + type + ", si=" + si + "]";
    }

}
