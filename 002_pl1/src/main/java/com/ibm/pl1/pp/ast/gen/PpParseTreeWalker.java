package com.ibm.pl1.pp.ast.gen;

import org.antlr.v4.runtime.tree.ErrorNode;
import org.antlr.v4.runtime.tree.ParseTree;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.ParseTreeWalker;
import org.antlr.v4.runtime.tree.RuleNode;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * Depth-first walker that lets a listener skip a subtree: a StopWalkingException thrown while
 * entering a rule skips the rule's children and its exit; one thrown while exiting is dropped.
 * The walk then goes on with the next sibling.
 */
class PpParseTreeWalker extends ParseTreeWalker {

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
