/*
 * Forwards every EvalScope call to a wrapped implementation, so a subclass can override single
 * methods and inherit the rest. Each method passes its arguments straight to the wrapped scope,
 * except findValue, which goes through this object's findRef.
 */
package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.ast.NameAct;
import com.ibm.pl1.pp.ast.NameDecl;
import com.ibm.pl1.pp.ast.Pl1Name;

/**
 * Adapter for {@link EvalScope} implementations.
 */
public class EvalScopeAdaptor implements EvalScope {
    /**
     * This is protected so that subclasses can reach the wrapped scope directly.
     */
    protected final EvalScope impl;
    
    /**
     * Constructor.
     * @param impl implementation
     */
    public EvalScopeAdaptor(EvalScope impl) {
        Args.argNotNull(impl);
        
        this.impl = impl;
    }
    
    @Override
    public ValueRef findRef(Pl1Name name) {
        return impl.findRef(name);
    }
    
    @Override
    public Value findValue(Pl1Name name) {
        // This calls this.findRef and not impl.findValue, so a subclass that overrides findRef
        // also changes what findValue returns.
        ValueRef r = findRef(name);        
        return r != null ? r.getValue() : null; 
    }
    
    @Override
    public ValueRef getRef(Pl1Name name) {
        return impl.getRef(name);
    }
    
    @Override
    public Value getValue(Pl1Name name) {
        return impl.getValue(name);
    }
    
    @Override
    public NameDecl findDeclaration(Pl1Name name) {
        return impl.findDeclaration(name);
    }
    
    @Override
    public void putValue(Pl1Name name, Value v) {
        impl.putValue(name, v);
    }
    
    @Override
    public void activate(NameAct activate) {
        impl.activate(activate);
    }
    
    @Override
    public void declare(NameDecl decl, Value initialValue) {
        impl.declare(decl, initialValue);
    }
    
    @Override
    public void declare(NameDecl decl, Value initialValue, boolean isImplicit) {
        impl.declare(decl, initialValue, isImplicit);
    }
    
    @Override
    public NameAct getActivate(Pl1Name name) {
        return impl.getActivate(name);
    }
    
    @Override
    public EvalScope getParent() {
        return impl.getParent();
    }
}
