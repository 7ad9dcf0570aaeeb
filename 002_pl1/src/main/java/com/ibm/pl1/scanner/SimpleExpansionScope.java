/*
 * Decides which variable and function names get replaced, and delegates the replacement text to
 * caller-supplied resolvers. Names are registered and matched case-insensitively by lowercasing. A
 * lookup returns null unless the name is registered and a resolver exists, and a null result makes
 * the caller keep the raw text.
 */
package com.ibm.pl1.scanner;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;

/**
 * Functions and variables to be resolved for scanner dependent replacement.
 *
 */
public class SimpleExpansionScope implements ExpansionScope {

	private Set<String> activeVars = new HashSet<>();
	private Set<String> activeFunc = new HashSet<>();
	private Function<String, String> varResolver;
	private Function<FunctionReference, String> funcResolver;

	public SimpleExpansionScope(Function<String, String> varResolver, Function<FunctionReference, String> funcResolver) {
		this.varResolver = varResolver;
		this.funcResolver = funcResolver;
	}

	public void addVar(String name) {
		if (this.isActiveVar(name)) {
			throw new IllegalArgumentException("var " + name + " already registered");
		}
		// The duplicate check and the stored key are both lowercased, so adding "Abc" after "abc"
		// throws.
		this.activeVars.add(name.toLowerCase());
	}

	public void addFunc(String name) {
		if (this.isActiveFunc(name)) {
			throw new IllegalArgumentException("func " + name + " already registered");
		}
		this.activeFunc.add(name.toLowerCase());
	}

	@Override
	public boolean isActiveFunc(String name) {
		return this.activeFunc.contains(name.toLowerCase());
	}

	@Override
	public String getFuncReplacement(FunctionReference header) {

		if (header == null) {
			throw new IllegalArgumentException("must have a header");
		}

		String txt = null;
		String fName = header.getName();
		if (isActiveFunc(fName) && this.funcResolver != null) {
			// The resolver receives the whole reference as scanned, not the lowercased name, and
			// it may itself return null.
			txt = this.funcResolver.apply(header);
		}
		return txt;
	}

	@Override
	public boolean isActiveVar(String name) {
		return this.activeVars.contains(name.toLowerCase());
	}

	@Override
	public String getVarReplacement(String name) {
		String txt = null;
		if (this.isActiveVar(name) && this.varResolver != null) {
			txt = this.varResolver.apply(name);
		}
		return txt;
	}
}
