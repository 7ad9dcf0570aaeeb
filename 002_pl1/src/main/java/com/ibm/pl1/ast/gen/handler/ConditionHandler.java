/*
 * Pushes one CONDITION node on deactivation, carrying only the context's source info and no
 * children, and reports it as the single result.
 */
package com.ibm.pl1.ast.gen.handler;

import com.ibm.pl1.ast.AstNodeTypes;
import com.ibm.pl1.ast.DefaultAstNode;
import com.ibm.pl1.ast.gen.Controller;

public class ConditionHandler extends BaseHandler<ConditionContext> {

    public ConditionHandler(Controller ctrl, ConditionContext localCtx) {
        super(ctrl, localCtx);
    }

    @Override
    public void onDeactivateHandler() {
        ctrl.getResultsStack().push(
            nodeCallback.onCreate(new DefaultAstNode(AstNodeTypes.CONDITION, localCtx
                .getSourceInfo())));
        localCtx.setResultsSize(1);
    }

}
