/*
 * Turns the results collected inside an allocation into one ALLOCATION node. While the handler is
 * active, each declaration level it leaves is pushed as a LEVEL symbol node holding the level's
 * text. Those LEVEL nodes sit on the shared results stack beside the other results. On
 * deactivation, the results recorded for this handler are popped and become the children of the
 * ALLOCATION node.
 */
package com.ibm.pl1.ast.gen.handler;

import com.ibm.pl1.ast.AstNodeTypes;
import com.ibm.pl1.ast.DefaultAstNode;
import com.ibm.pl1.ast.DefaultSymbolNode;
import com.ibm.pl1.ast.Pl1AstNode;
import com.ibm.pl1.ast.gen.Controller;
import com.ibm.pl1.parser.Pl1Parser;
import com.ibm.pl1.parser.validator.Constraints;

import java.util.List;

public class AllocationHandler extends AttributeHandler {

    public AllocationHandler(Controller ctrl, AttributeContext localCtx) {
        super(ctrl, localCtx);
    }

    @Override
    public void onDeactivateHandler() {
        List<Pl1AstNode> allArgs = ctrl.popResults(localCtx);
        // An allocation with no collected results is rejected here, so the ALLOCATION node always
        // has at least one child.
        Constraints.checkNotEmpty(allArgs);
        ctrl.getResultsStack().push(nodeCallback.onCreate(
            new DefaultAstNode(AstNodeTypes.ALLOCATION, allArgs, localCtx.getSourceInfo())));
        // The popped children are replaced by the single node pushed above, so the handler now
        // reports one result.
        localCtx.setResultsSize(1);
    }

    @Override
    public void exitDeclLevel(Pl1Parser.DeclLevelContext ctx) {
        ctrl.getResultsStack().push(
            nodeCallback.onCreate(new DefaultSymbolNode(AstNodeTypes.LEVEL, ctx.getText(),
                ctrl.getTextSourceInfo(ctx))));
    }

}
