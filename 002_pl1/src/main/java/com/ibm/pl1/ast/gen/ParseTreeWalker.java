package com.ibm.pl1.ast.gen;

import org.antlr.v4.runtime.tree.ErrorNode;
import org.antlr.v4.runtime.tree.ParseTree;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.RuleNode;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * Depth-first walker like ANTLR's, but a {@link StopWalkingException} thrown while entering a rule
 * node skips the children and the exit of that node (the handler that threw has done all of the
 * node's work, and the state machine never entered it); one thrown while exiting is dropped. The
 * walk then goes on with the next sibling.
 */
public class ParseTreeWalker extends org.antlr.v4.runtime.tree.ParseTreeWalker {

    @Override
    public void walk(ParseTreeListener listener, ParseTree t) {
        // ErrorNode is also a TerminalNode, so it is tested first.
        if (t instanceof ErrorNode) {
            listener.visitErrorNode((ErrorNode) t);
            return;
        } else if (t instanceof TerminalNode) {
            listener.visitTerminal((TerminalNode) t);
            return;
        }
        RuleNode r = (RuleNode) t;
        try {
            enterRule(listener, r);
        } catch (StopWalkingException e) {
            return;
        }
        int n = r.getChildCount();
        for (int i = 0; i < n; i++) {
            walk(listener, r.getChild(i));
        }
        try {
            exitRule(listener, r);
        } catch (StopWalkingException e) {
            // the rest of the tree is still walked
        }
    }
}
