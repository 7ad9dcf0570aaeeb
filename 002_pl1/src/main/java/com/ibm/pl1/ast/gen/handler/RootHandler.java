package com.ibm.pl1.ast.gen.handler;

import com.ibm.pl1.ast.AstNodeTypes;
import com.ibm.pl1.ast.DefaultAstNode;
import com.ibm.pl1.ast.Pl1AstNode;
import com.ibm.pl1.ast.gen.Controller;
import com.ibm.pl1.parser.Pl1Parser;

import java.util.Stack;

/**
 * Owns the unit root; activation and deactivation do nothing.
 */
public class RootHandler extends BaseHandler<RootContext> {

    public RootHandler(final Controller ctrl, final RootContext localCtx) {
        super(ctrl, localCtx);
    }

    @Override
    public void onActivateHandler() {
        // do nothing
    }

    @Override
    public void onDeactivateHandler() {
        // do nothing
    }

    @Override
    public void enterUnit(final Pl1Parser.UnitContext ctx) {
        // do nothing
    }

    @Override
    public void exitUnit(final Pl1Parser.UnitContext ctx) {
        final Stack<Pl1AstNode> resultsStack = ctrl.getResultsStack();

        // create the root node of the AST, it will wrap/encapsulate
        // all the statement nodes on the results stack
        final Pl1AstNode root =
           nodeCallback.onCreate(new DefaultAstNode(AstNodeTypes.UNIT, resultsStack, null));
        // The root is built from the stack before clearing, so it wraps every top-level statement
        // and is then the only entry. It has null source info.
        resultsStack.clear();
        resultsStack.push(root);
    }
}
