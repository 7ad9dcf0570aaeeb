package com.ibm.pl1.pp.ast;

import com.ibm.pl1.parser.validator.Args;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.function.Predicate;

/**
 * Parse-time scope: the declarations of one block, with a link to the enclosing scope. Implicit
 * declarations (procedure parameters) are found by the searches but are not part of getDecl and
 * getAllDecl, so an explicit declaration of a parameter is not a duplicate.
 */
public class DefaultScope implements Scope {

	private static int counter = 0;

	private final ScopeType type;
	private final String name;
	private final Scope parent;
	private final LinkedHashMap<Pl1Name, NameDecl> decls = new LinkedHashMap<>();
	private final LinkedHashMap<Pl1Name, NameDecl> implicitDecls = new LinkedHashMap<>();

	public DefaultScope(ScopeType type) {
		this(type, type == null ? null : type.name(), null);
	}

	protected DefaultScope(ScopeType type, String name, Scope parent) {
		Args.argNotNull(type);
		this.type = type;
		this.name = name != null ? name : type.name() + "#" + (++counter);
		this.parent = parent;
	}

	@Override
	public ScopeType getType() {
		return type;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Scope getParent() {
		return parent;
	}

	@Override
	public Collection<NameDecl> getAllDecl() {
		return Collections.unmodifiableCollection(new LinkedHashSet<>(decls.values()));
	}

	/**
	 * Registers decl under each of its names; returns the declaration it replaces for the first
	 * name, or decl itself when there was none.
	 */
	@Override
	public NameDecl addDecl(NameDecl decl) {
		Args.argNotNull(decl);
		NameDecl old = null;
		for (Pl1Name n : decl.getNames()) {
			NameDecl o = decls.put(n, decl);
			if (old == null) {
				old = o;
			}
		}
		return old != null ? old : decl;
	}

	@Override
	public Scope addImplicit(NameDecl decl) {
		Args.argNotNull(decl);
		for (Pl1Name n : decl.getNames()) {
			implicitDecls.put(n, decl);
		}
		return this;
	}

	@Override
	public NameDecl getDecl(Pl1Name name) {
		Args.argNotNull(name);
		return decls.get(name);
	}

	@Override
	public Scope push(ScopeType type, String name) {
		return new DefaultScope(type, name, this);
	}

	@Override
	public Scope findDeclaringScope(Pl1Name name) {
		Args.argNotNull(name);
		return find(s -> s instanceof DefaultScope ? ((DefaultScope) s).getLocalDecl(name) != null
				: s.getDecl(name) != null);
	}

	@Override
	public NameDecl findDecl(Pl1Name name) {
		Args.argNotNull(name);
		Scope s = findDeclaringScope(name);
		if (s == null) {
			return null;
		}
		return s instanceof DefaultScope ? ((DefaultScope) s).getLocalDecl(name) : s.getDecl(name);
	}

	@Override
	public Scope find(Predicate<Scope> predicate) {
		Args.argNotNull(predicate);
		Scope s = this;
		while (s != null) {
			if (predicate.test(s)) {
				return s;
			}
			s = s.getParent();
		}
		return null;
	}

	/**
	 * Explicit declaration first, then the implicit one, in this scope only.
	 */
	private NameDecl getLocalDecl(Pl1Name name) {
		NameDecl d = decls.get(name);
		return d != null ? d : implicitDecls.get(name);
	}

	@Override
	public String toString() {
		return "DefaultScope [type=" + type + ", name=" + name + ", decls=" + decls.keySet() + "]";
	}

}
