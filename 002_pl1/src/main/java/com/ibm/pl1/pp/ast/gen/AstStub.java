/*
 * Placeholder node with no source info and error level None. It holds collected children and takes
 * its scope from the parent given at construction.
 */
package com.ibm.pl1.pp.ast.gen;

import com.ibm.pl1.parser.errors.Level;
import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.ast.Pl1PpBaseNode;
import com.ibm.pl1.pp.ast.Pl1PpNode;
import com.ibm.pl1.pp.ast.Scope;

class AstStub extends Pl1PpBaseNode {

	private Pl1PpNode parent;

	public AstStub(Pl1PpNode parent) {
		super(null, Level.None);		
		Args.argNotNull(parent);
		this.parent = parent;
	}

	@Override
	public void addChild(Pl1PpNode child) {
		Args.argNotNull(child);
		children.add(child);
	}
	
	@Override
	public Scope getScope() {
		Scope scope = parent.getScope();
		// A parent without a scope fails the check rather than returning null.
		Constraints.checkNotNull(scope);
		return scope;
	}

	public Pl1PpNode getSingletonChild() {
		// At most one child is allowed: zero children gives null, and more than one fails the
		// check.
		Constraints.checkNullableSingleton(children);
		return (!children.isEmpty() ? children.get(0) : null);		
	}
}
