/*
 * On deactivation, gathers every result pushed for this context into a single OpenOptionsGroup
 * node, leaving one stack entry.
 */
package com.ibm.pl1.ast.gen.handler;

import com.ibm.pl1.ast.OpenOptionsGroup;
import com.ibm.pl1.ast.Pl1AstNode;
import com.ibm.pl1.ast.gen.Controller;
import com.ibm.pl1.parser.validator.Constraints;

import java.util.List;

public class OpenGroupHandler extends BaseHandler<OpenGroupContext> {
    public OpenGroupHandler(Controller ctrl, OpenGroupContext localCtx) {
        super(ctrl, localCtx);
    }

    @Override
    public void onDeactivateHandler() {
        // An empty group is rejected before any node is built.
        List<Pl1AstNode> children = ctrl.popResults(localCtx);
        Constraints.checkNotEmpty(children);
        ctrl.getResultsStack().push(nodeCallback.onCreate(new OpenOptionsGroup(children, localCtx.getSourceInfo())));
        localCtx.setResultsSize(1);
    }
}
