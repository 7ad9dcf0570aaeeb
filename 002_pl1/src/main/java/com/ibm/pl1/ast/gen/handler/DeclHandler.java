/*
 * Builds a Declaration node from results collected on the shared stack while a declaration is
 * walked. Names become ID symbol nodes, or a Star node for an asterisk. Levels become LEVEL symbol
 * nodes. A factor gathers every result whose source range lies inside the factor's text into one
 * FACTOR node. On deactivation, nodes are popped in a fixed order: trailing ATTRIBUTE nodes first,
 * then the name or factor, then an optional level that lies within this declaration.
 */
package com.ibm.pl1.ast.gen.handler;

import com.ibm.pl1.ast.AstNodeTypes;
import com.ibm.pl1.ast.Declaration;
import com.ibm.pl1.ast.DefaultAstNode;
import com.ibm.pl1.ast.DefaultSymbolNode;
import com.ibm.pl1.ast.Pl1AstNode;
import com.ibm.pl1.ast.Star;
import com.ibm.pl1.ast.gen.Controller;
import com.ibm.pl1.parser.Pl1Parser;
import com.ibm.pl1.si.SourceInfo;

import java.util.LinkedList;

public class DeclHandler extends AttributeHandler {

    public DeclHandler(Controller ctrl, AttributeContext localCtx) {
        super(ctrl, localCtx);
    }

    /** Here we collapse all subordinate nodes into a factor */
    @Override
    public void exitFactor(Pl1Parser.FactorContext ctx) {
        // Source ranges, not a count, decide which results belong to the factor. Popping stops at
        // the first node outside the factor's text or when the stack is empty.
        SourceInfo si = ctrl.getTextSourceInfo(ctx);

        LinkedList<Pl1AstNode> factoredDecls = new LinkedList<>();
        Pl1AstNode top =
            ctrl.getResultsStack().isEmpty() ? null : ctrl.getResultsStack().peek();
        while (top != null && si.contains(top.getNodeSourceInfo())) {
            // Adding each popped node at the front restores source order, so a factor (C, D)
            // yields children [C, D].
            factoredDecls.addFirst(ctrl.getResultsStack().pop());
            top = ctrl.getResultsStack().isEmpty() ? null : ctrl.getResultsStack().peek();
        }

        ctrl.getResultsStack().push(
            nodeCallback.onCreate(new DefaultAstNode(AstNodeTypes.FACTOR, factoredDecls, si)));
    }

    @Override
    public void exitDeclLevel(Pl1Parser.DeclLevelContext ctx) {
        ctrl.getResultsStack().push(
            nodeCallback.onCreate(new DefaultSymbolNode(AstNodeTypes.LEVEL, ctx.getText(),
                ctrl.getTextSourceInfo(ctx))));
    }

    @Override
    public void exitDeclName(Pl1Parser.DeclNameContext ctx) {
        Pl1AstNode name = null;
        if (ctx.MULT() != null) {
            // An asterisk in place of a name becomes a Star node instead of an ID.
            name = new Star(ctrl.getTextSourceInfo(ctx));
        } else {
            name =
                new DefaultSymbolNode(AstNodeTypes.ID, ctx.getText(), ctrl
                    .getTextSourceInfo(ctx));
        }
        ctrl.getResultsStack().push(nodeCallback.onCreate(name));
    }

    @Override
    public void onDeactivateHandler() {
        Pl1AstNode level = null;
        Pl1AstNode nameOrFactor = null;
        LinkedList<Pl1AstNode> attributes = new LinkedList<>();
        Pl1AstNode top;

        // Collect attributes, if any
        top = ctrl.getResultsStack().isEmpty() ? null : ctrl.getResultsStack().peek();
        // Attributes are the consecutive ATTRIBUTE nodes on top of the stack. Adding each at the
        // front keeps them in source order.
        while (top != null && top.getType() == AstNodeTypes.ATTRIBUTE) {
            attributes.addFirst(ctrl.getResultsStack().pop());
            top = ctrl.getResultsStack().isEmpty() ? null : ctrl.getResultsStack().peek();
        }
        if (attributes.size() == 0) {
            // With no attributes, null is passed to the Declaration constructor instead of an
            // empty list.
            attributes = null;
        }

        // The node under the attributes must be the name or factor. An empty stack here makes pop
        // throw.
        nameOrFactor = ctrl.getResultsStack().pop();

        top = ctrl.getResultsStack().isEmpty() ? null : ctrl.getResultsStack().peek();
        // The level is optional; if present, it lies directly under the name. A level outside this
        // declaration belongs to an enclosing factored one, as in 2 (C, D).
        if (top != null && top.getType() == AstNodeTypes.LEVEL
                && localCtx.getSourceInfo().contains(top.getNodeSourceInfo())) {
            level = ctrl.getResultsStack().pop();
        }

        Pl1AstNode decl = null;

        // The constructor without a level is used when no LEVEL node was found inside this
        // declaration's source range.
        if (level == null) {
            decl = new Declaration(nameOrFactor, attributes, localCtx.getSourceInfo());
        } else {
            decl = new Declaration(level, nameOrFactor, attributes, localCtx.getSourceInfo());
        }

        ctrl.getResultsStack().push(nodeCallback.onCreate(decl));
        localCtx.setResultsSize(1);
    }
}
