package com.ibm.pl1.pp;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.ast.Scope;
import com.ibm.pl1.pp.ast.ScopeType;

import java.util.Stack;

/**
 * The nesting of parse-time scopes during the syntactic analysis; the root scope stays at the
 * bottom.
 */
class ScopeStack {

	private final Stack<Scope> scopes = new Stack<>();
	private int counter = 0;

	ScopeStack(Scope root) {
		Args.argNotNull(root);
		scopes.push(root);
	}

	/**
	 * Opens a child scope of the current one and makes it current.
	 */
	Scope push(ScopeType type) {
		Args.argNotNull(type);
		Scope s = scopes.peek().push(type, type.name() + "#" + (++counter));
		scopes.push(s);
		return s;
	}

	Scope peek() {
		return scopes.peek();
	}

	/**
	 * Closes the current scope; the root is never removed.
	 */
	Scope pop() {
		Constraints.check(scopes.size() > 1, "Cannot pop the root scope.");
		return scopes.pop();
	}

}
