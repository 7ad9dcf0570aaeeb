package com.ibm.pl1.ast.gen.handler;

import com.ibm.pl1.ast.AstNodeTypes;
import com.ibm.pl1.ast.DefaultAstNode;
import com.ibm.pl1.ast.DefaultSymbolNode;
import com.ibm.pl1.ast.Pl1AstNode;
import com.ibm.pl1.ast.gen.Controller;
import com.ibm.pl1.parser.Pl1Parser;

import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

/**
 * The statement handler is associated with a [{@link Pl1Parser#stmt}] rule.
 *
 */
public class StmtHandler extends BaseHandler<StmtContext> {

    public StmtHandler(Controller ctrl, StmtContext localCtx) {
        super(ctrl, localCtx);
    }

    @Override public void enterStmt(Pl1Parser.StmtContext ctx) {
    }

    @Override public void exitStmt(Pl1Parser.StmtContext ctx) {
    }

    @Override
    public void exitCond(Pl1Parser.CondContext ctx) {
        ctrl.getResultsStack().push(nodeCallback.onCreate(new DefaultAstNode(AstNodeTypes.CONDITION,
                                ctrl.getTextSourceInfo(ctx))));
    }

    @Override
    public void exitConditions(Pl1Parser.ConditionsContext ctx) {
        LinkedList<Pl1AstNode> conditions = new LinkedList<Pl1AstNode>();
        for (int i = 0; i < ctx.cond().size(); ++i) {
            // Each cond left one node, and the last one is on top, so addFirst restores source
            // order.
            conditions.addFirst(ctrl.getResultsStack().pop());
        }

        // An empty condition list pushes nothing.
        if (conditions.size() > 0) {
            ctrl.getResultsStack().push(nodeCallback.onCreate(new DefaultAstNode(AstNodeTypes.PREFIX_CONDITIONS, conditions,
                                    ctrl.getTextSourceInfo(ctx))));
        }
    }

    @Override 
    public void exitPrefix(Pl1Parser.PrefixContext ctx) {
        int childCount = 0;
        if (ctx.conditions() != null)
            childCount += ctx.conditions().size();
        if (ctx.label()!= null)
            childCount += ctx.label().size();

        LinkedList<Pl1AstNode> children = new LinkedList<Pl1AstNode>();
        // This pops one node for each conditions and label child, so each of them must have left
        // exactly one node. addFirst keeps them in source order.
        for (int i = 0; i < childCount; ++i) {
            children.addFirst(ctrl.getResultsStack().pop());
        }

        ctrl.getResultsStack().push(nodeCallback.onCreate(new DefaultAstNode(AstNodeTypes.PREFIX, children,
                                    ctrl.getTextSourceInfo(ctx))));
        // Counting the PREFIX node as one of this statement's results means popResults hands it
        // back together with the statement body's nodes.
        localCtx.setResultsSize(localCtx.getResultsSize() + 1);
    }

    @Override 
    public void exitLabel(Pl1Parser.LabelContext ctx) {
        Pl1AstNode subscript = null;
        if (ctx.INTEGER() != null) {
            subscript = nodeCallback.onCreate(new DefaultSymbolNode(AstNodeTypes.GENERIC_LITERAL,
                                        ctx.INTEGER().getText(), ctrl.getTextSourceInfo(ctx.INTEGER())));
        }

        // The label keeps the whole label text, subscript included; the INTEGER literal is
        // attached as a child only when it is present.
        Pl1AstNode label = (subscript == null) ? new DefaultSymbolNode(AstNodeTypes.LABEL, ctx.getText(), ctrl.getTextSourceInfo(ctx))
                                                : new DefaultSymbolNode(AstNodeTypes.LABEL, ctx.getText(),subscript,
                                                                                                    ctrl.getTextSourceInfo(ctx));
        ctrl.getResultsStack().push(nodeCallback.onCreate(label));
    }

    @Override
    public void onActivateHandler() {
        // This starts the count fresh on each activation so results from a previous statement are
        // not counted again.
        localCtx.setResultsSize(0);
    }

    @Override
    public void onDeactivateHandler() {
        //
        // When this is a generic statement there from processing the stmt
        // rule and there is no associated sub rule (the nested context is not overriden)
        // then we create a generic statement node
        //
        if (!localCtx.isOverriden()) {
            Pl1AstNode prefixNode = null;
            List<Pl1AstNode> childResults = ctrl.popResults(localCtx);
            Stack<Pl1AstNode> resultsStack = ctrl.getResultsStack();

            // The prefix is exited before the statement body, so when present it is the first
            // result.
            if (childResults.size() > 0 && childResults.get(0).getType() == AstNodeTypes.PREFIX) {
                // Capture prefix
                prefixNode = childResults.get(0);
                childResults = childResults.subList(1, childResults.size());
            }

            DefaultAstNode node = new DefaultAstNode(AstNodeTypes.GENERIC_STMT, childResults,
                                                                        localCtx.getSourceInfo());
            // Insert prefix, if needed
            if (prefixNode != null) {
                // The prefix is re-inserted ahead of the remaining children, making it the first
                // child of GENERIC_STMT.
                node.insertChild(0, prefixNode);
            }
            Pl1AstNode stmtNode = nodeCallback.onCreate(node);
            resultsStack.push(stmtNode);
            // Exactly one node stands for this statement on the stack.
            localCtx.setResultsSize(1);
        } else {
            // Add prefix (if available) to the node pushed to ctx by the subhandler
            handleSubHandlerPrefix();
        }
    }


    //
    // This is an odd case - the prefix - rather than looking like
    //
    //      GENERIC_STMT
    //          PREFIX
    //          STMT
    //
    // Will look like:
    //
    //      STMT
    //          PREFIX
    //
    // This happens because the stmt rule does not have a well defined structure and
    // the prefix rule is optional. The prefix gets captured by the exit method when the stmt
    // node is not yet available, and then an overriding sub rule is triggered and generates the
    // child node without knowledge of the prefix. This makes the prefix get processed before than the actual stmt node.
    // Here we fix that by swapping around the nodes created during statement process.
    //
    protected void handleSubHandlerPrefix() {
        Pl1AstNode prefixNode = null;
        List<Pl1AstNode> childResults = ctrl.popResults(localCtx);
        Stack<Pl1AstNode> resultsStack = ctrl.getResultsStack();

        // If we have a prefix move it to be inserted as a child of the result
        if (childResults.size() > 1){
            prefixNode = childResults.get(0);
            if (prefixNode.getType() == AstNodeTypes.PREFIX) {
                Pl1AstNode nextNode = childResults.get(1);
                nextNode.insertChild(0, prefixNode);
                // Remove the prefix node from the results
                childResults.remove(0);
            }
        }

        for (Pl1AstNode node: childResults) {
            resultsStack.push(node);
        }
        // When a prefix was folded into the next node, one fewer node is pushed back than was
        // popped.
        localCtx.setResultsSize(childResults.size());
    }

}
