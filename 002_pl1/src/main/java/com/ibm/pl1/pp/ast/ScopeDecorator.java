/*
 * Forwards each Scope operation unchanged to a wrapped instance, so subclasses can override chosen
 * methods and inherit the rest.
 */
package com.ibm.pl1.pp.ast;

import com.ibm.pl1.parser.validator.Args;

import java.util.Collection;
import java.util.function.Predicate;

public class ScopeDecorator implements Scope {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5737-B16\n\u00A9 Copyright Example Vendor 2003, 2017.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";


	/**
	 * Protected and non-final, so subclasses may read or replace the wrapped scope.
	 */
	protected Scope impl;

	public ScopeDecorator(Scope impl) {
		
		// Checked with Args.argNotNull because every forwarding method dereferences impl.
		Args.argNotNull(impl);
		
		this.impl = impl;
		
	}

	@Override
	public ScopeType getType() {
		return impl.getType();
	}

	@Override
	public String getName() {
		return impl.getName();
	}

	@Override
	public Scope getParent() {
		return impl.getParent();
	}

	@Override
	public Collection<NameDecl> getAllDecl() {
		return impl.getAllDecl();
	}

	@Override
	public NameDecl addDecl(NameDecl annot) {
		return impl.addDecl(annot);
	}



	@Override
	public Scope addImplicit(NameDecl decl) {
		return impl.addImplicit(decl);
	}
	
	
	@Override
	public NameDecl getDecl(Pl1Name name) {
		return impl.getDecl(name);
	}

	/**
	 * Returns impl's result as is, so the pushed scope is not wrapped by this decorator, just like
	 * the results of getParent and find.
	 */
	@Override
	public Scope push(ScopeType type, String string) {
		return impl.push(type, string);
	}

	@Override
	public Scope findDeclaringScope(Pl1Name pl1Name) {
		return impl.findDeclaringScope(pl1Name);
	}

	@Override
	public NameDecl findDecl(Pl1Name pl1Name) {
		return impl.findDecl(pl1Name);
	}

	@Override
	public Scope find(Predicate<Scope> predicate) {
		return impl.find(predicate);
	}
}
