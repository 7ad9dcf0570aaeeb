/*
 * A scope that wraps another scope and puts a separate argument scope, holding the procedure's
 * actual arguments, in front of it. Lookups, reads, writes and declarations try the argument scope
 * first and fall back to the wrapped scope, so a parameter hides any variable of the same name.
 * Declaring a parameter name keeps the value that was passed and applies an initial value only
 * when the argument is undefined.
 */
package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.ast.NameDecl;
import com.ibm.pl1.pp.ast.Pl1Name;

import java.util.LinkedHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Scope for evaluating parameterized procedures.
 */
public class ProcEvalScope extends EvalScopeAdaptor {
    private static Logger L = LoggerFactory.getLogger(ProcEvalScope.class);

    /**
     * This scope has a null parent, so any fallback happens only through the wrapped scope.
     */
    private final EvalScope argsScope;

    public ProcEvalScope(EvalScope impl, LinkedHashMap<Pl1Name, Value> args, boolean caseInsensitive) {
	super(impl);
	Args.argNotNull(args);
	// Each instance gets its own new VariableStorage, and the argument map is handed to the
	// argument scope built on it.
	this.argsScope = new DefaultEvalScope(new VariableStorage(caseInsensitive), null, args, false,
	        caseInsensitive);
	if (L.isTraceEnabled()) {
	    L.trace("ProcEvalScope(): new argsScope={}, this={}", this.argsScope, this);
	}
    }

    @Override
    public ValueRef findRef(Pl1Name name) {
	// Arguments are looked up first, and the wrapped scope is consulted only on a miss.
	ValueRef vr = argsScope.findRef(name);
	if (vr == null) {
	    vr = super.findRef(name);
	}
	return vr;
    }

    @Override
    public ValueRef getRef(Pl1Name name) {
	ValueRef vr = argsScope.getRef(name);
	if (vr == null) {
	    vr = super.getRef(name);
	}

	return vr;
    }

    @Override
    public Value getValue(Pl1Name name) {
	Args.argNotNull(name);
	// This goes through the overridden getRef, so arguments shadow other names. It returns null
	// when neither scope knows the name.
	ValueRef r = getRef(name);
	return r != null ? r.getValue() : null;
    }

    @Override
    public NameDecl findDeclaration(Pl1Name name) {
	NameDecl decl = argsScope.findDeclaration(name);
	if (decl == null) {
	    decl = super.findDeclaration(name);
	}
	return decl;
    }

    @Override
    public void declare(NameDecl decl, Value initialValue) {
	declare(decl, initialValue, false);
    }

    @Override
    public void declare(NameDecl decl, Value initialValue, boolean isImplicit) {
	// Each name is routed separately, but both branches pass the whole declaration along.
	for (Pl1Name name : decl.getNames()) {
	    ValueRef vr = null;
	    vr = argsScope.getRef(name);
	    if (vr == null) {
		super.declare(decl, initialValue, isImplicit);
	    } else {
		argsScope.declare(decl, initialValue, isImplicit);
		// A STATIC declaration replaces the argument's ref with a new one, which takes over the passed value.
		ValueRef nr = argsScope.getRef(name);
		// Compared by identity: a different holder means the declaration replaced the argument's
		// ref.
		if (nr != vr) {
		    nr.setValue(vr.getValue());
		    vr = nr;
		}

		// Only an argument that is still undefined gets the explicit initial value or the
		// declaration's default. A value that was passed in is kept, so an initial value never
		// overrides a real argument.
		if (vr.getValue().equals(Pl1UndefinedValue.INSTANCE)) {
		    if (initialValue != null) {
			vr.setValue(initialValue);
		    } else {
			vr.setValue(NameDecl.makeInitialValue(decl));
		    }
		}
	    }
	}
    }

    @Override
    public void putValue(Pl1Name name, Value v) {
	// Assigning to a parameter updates its ref in the argument scope. Every other name is written
	// through the wrapped scope.
	ValueRef r = argsScope.getRef(name);
	if (r != null) {
	    r.setValue(v);
	} else {
	    super.putValue(name, v);
	}
    }
}
