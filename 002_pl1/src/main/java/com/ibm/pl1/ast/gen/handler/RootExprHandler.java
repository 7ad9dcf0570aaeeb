/*
 * Wraps whatever an expression's children pushed into a single EXPR node when the handler is
 * deactivated. It skips this when the context was overridden, and activation does nothing.
 */
package com.ibm.pl1.ast.gen.handler;

import com.ibm.pl1.ast.AstNodeTypes;
import com.ibm.pl1.ast.DefaultAstNode;
import com.ibm.pl1.ast.Pl1AstNode;
import com.ibm.pl1.ast.gen.Controller;

import java.util.List;
import java.util.Stack;

public class RootExprHandler extends ExprHandler {

    public RootExprHandler(final Controller ctrl, final ExprContext localCtx) {
        super(ctrl, localCtx);
    }

    @Override
    public void onActivateHandler() {
    }

    @Override
    public void onDeactivateHandler() {
        final Stack<Pl1AstNode> resultsStack = ctrl.getResultsStack();
        if (!localCtx.isOverriden()) {
            // Pops every result recorded for this context, then replaces them with one EXPR node
            // and a result count of 1.
            List<Pl1AstNode> childResults = ctrl.popResults(localCtx);
            final Pl1AstNode stmtNode =
               nodeCallback.onCreate(new DefaultAstNode(AstNodeTypes.EXPR, childResults, localCtx.getSourceInfo()));
            resultsStack.push(stmtNode);
            localCtx.setResultsSize(1);
        }
    }
}
