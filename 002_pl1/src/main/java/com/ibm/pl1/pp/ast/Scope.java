/*
 * Declares the operations of a naming scope: type, name and parent access, adding and reading
 * declarations, opening a child scope via push, and predicate-based lookup.
 */
package com.ibm.pl1.pp.ast;

import java.util.Collection;
import java.util.function.Predicate;

public interface Scope {

	ScopeType getType();

	String getName();

	Scope getParent();

	Collection<NameDecl> getAllDecl();

	NameDecl addDecl(NameDecl annot);


	Scope addImplicit(NameDecl decl);
	
	NameDecl getDecl(Pl1Name name);

	Scope push(ScopeType type, String name);


	Scope findDeclaringScope(Pl1Name name);

	NameDecl findDecl(Pl1Name name);

	Scope find(Predicate<Scope> predicate);

}
