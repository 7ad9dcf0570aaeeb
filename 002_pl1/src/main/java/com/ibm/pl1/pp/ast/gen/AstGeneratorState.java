/*
 * Holds the two stacks shared by the handlers: statement nodes and token streams. Pop and peek
 * require a non-empty stack and fail the check otherwise; push accepts any value.
 */
package com.ibm.pl1.pp.ast.gen;

import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.ast.Pl1PpNode;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Stack;

import org.antlr.v4.runtime.TokenStream;

public class AstGeneratorState {
	private final Stack<Pl1PpNode> stmtsStack = new Stack<Pl1PpNode>();
	private final Stack<TokenStream> streamsStack = new Stack<TokenStream>();
	
	public Pl1PpNode popStatement() {
		Constraints.check(stmtsStack.size() > 0);
		return stmtsStack.pop();
	}
	
	public Pl1PpNode peekStatement() {
		Constraints.check(stmtsStack.size() > 0);
		return stmtsStack.peek();
	}
	
	public void pushStatement(Pl1PpNode n) {
		stmtsStack.push(n);
	}
	
	/**
	 * Walks down from the top and returns, in bottom-to-top order, the nodes above base, which is
	 * matched by identity. For a stack A, B, C, D with base B it returns C, D. The stack is not
	 * changed. If base is on top the list is empty; if base is absent the check fails.
	 */
	public List<Pl1PpNode> popStatementAbove(Pl1PpNode base) {
		LinkedList<Pl1PpNode> result = new LinkedList<Pl1PpNode>();
		ListIterator<Pl1PpNode> it = stmtsStack.listIterator(stmtsStack.size());
		boolean found = false;
		while (it.hasPrevious()) {
			Pl1PpNode n = it.previous();
			if (n == base) {
				found = true;
				break;
			}
			result.add(0, n);
		}
		Constraints.check(found, "Base node not found.");
		return result;
	}
	
	public TokenStream popTokenStream() {
		Constraints.check(streamsStack.size() > 0);
		return streamsStack.pop();
	}
	
	public TokenStream peekTokenStream() {
		Constraints.check(streamsStack.size() > 0);
		return streamsStack.peek();
	}	
	
	public void pushTokenStream(TokenStream s) {
		streamsStack.push(s);
	}	
}
