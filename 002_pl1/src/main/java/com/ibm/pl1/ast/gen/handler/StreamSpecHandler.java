/*
 * Builds AST nodes for stream I/O specifications by popping child nodes off the controller's
 * shared results stack as each parser rule exits, then pushing one combined node back.
 * Data-directed, list-directed and edit-directed alternatives each produce their own node type.
 * Data lists and data-list items with a do form are built first, so their nodes are already on the
 * stack when the enclosing spec exits. Children are popped in reverse and prepended, which keeps
 * source order.
 */
package com.ibm.pl1.ast.gen.handler;

import com.ibm.pl1.ast.AstNodeTypes;
import com.ibm.pl1.ast.DefaultAstNode;
import com.ibm.pl1.ast.Pl1AstNode;
import com.ibm.pl1.ast.gen.Controller;
import com.ibm.pl1.parser.Pl1Parser;
import com.ibm.pl1.util.Collections;

import java.util.LinkedList;

    /**
     * The stream spec handler is associated with the stream spec rule.
     * Each directed alternative of the rule gets a different node created.
     *
     */
    public class StreamSpecHandler extends DoHandler<StreamSpecContext> {

        public StreamSpecHandler(Controller ctrl, StreamSpecContext localCtx) {
            super(ctrl, localCtx);
        }

        /**
         * Records one result for this handler's context, the spec node left on the stack.
         */
        @Override
        public void onDeactivateHandler() {
            // In all cases a single node is pushed into the ctx
            localCtx.setResultsSize(1); 
        }

        @Override
        public void exitDataDirected(Pl1Parser.DataDirectedContext ctx) {
            LinkedList<Pl1AstNode> refs = new LinkedList<Pl1AstNode>();
            int refCount = ctx.reference().size();
            // Prepending while popping restores source order: for references A, B the stack top is
            // B, so the list ends as [A, B].
            for (int i = 0; i < refCount; ++i)
                refs.add(0, ctrl.getResultsStack().pop());

            ctrl.getResultsStack().push(nodeCallback.onCreate(new DefaultAstNode(AstNodeTypes.DATA_SPEC, refs,
                                    ctrl.getTextSourceInfo(ctx)))); 
        }

        @Override
        public void exitListDirected(Pl1Parser.ListDirectedContext ctx) {
            // Pops one node, expected to be the data list node pushed by exitDataList.
            Pl1AstNode dataList = ctrl.getResultsStack().pop();

            ctrl.getResultsStack().push(nodeCallback.onCreate(new DefaultAstNode(AstNodeTypes.LIST_SPEC, dataList,
                                    ctrl.getTextSourceInfo(ctx)))); 
        }

        @Override
        public void exitEditDirected(Pl1Parser.EditDirectedContext ctx) {
            LinkedList<Pl1AstNode> items = new LinkedList<Pl1AstNode>();
            // Each data list and format list child is expected to have left one node on the stack,
            // so their sum is the pop count.
            int itemCount = ctx.dataList().size() + ctx.formatList().size();
            for (int i = 0; i < itemCount; ++i)
                items.add(0, ctrl.getResultsStack().pop());

            ctrl.getResultsStack().push(nodeCallback.onCreate(new DefaultAstNode(AstNodeTypes.EDIT_SPEC, items,
                                    ctrl.getTextSourceInfo(ctx)))); 
        }

        @Override
        public void exitDataList(Pl1Parser.DataListContext ctx) {
            LinkedList<Pl1AstNode> items = new LinkedList<Pl1AstNode>();
            int itemCount = ctx.dataListItem().size();
            for (int i = 0; i < itemCount; ++i)
                items.add(0, ctrl.getResultsStack().pop());

            ctrl.getResultsStack().push(nodeCallback.onCreate(new DefaultAstNode(AstNodeTypes.DATALIST, items,
                            ctrl.getTextSourceInfo(ctx)))); 
        }

        @Override 
        public void exitDataListItem(Pl1Parser.DataListItemContext ctx) {
            // An item without a do form keeps whatever node it already pushed, unchanged.
            if (ctx.doType3Form() != null) {
                // The do form was pushed after the nested item, so it is popped first; join puts
                // the item before the do form again.
                Pl1AstNode doType3 = ctrl.getResultsStack().pop();
                Pl1AstNode nestedItem = ctrl.getResultsStack().pop();
                ctrl.getResultsStack().push(nodeCallback.onCreate(new DefaultAstNode(AstNodeTypes.DATALISTDO,
                                            Collections.join(nestedItem,doType3), ctrl.getTextSourceInfo(ctx))));
            }
        }

    }
