/*
 * Implements a scope as three maps keyed by name string, for value references, declarations and
 * activations, linked to an optional parent scope. Lookups whose names start with find, and
 * getActivate, try this scope first and then walk up the parents. Names are upper-cased with the
 * name's own locale when matching is case-insensitive, and every map uses the same key form.
 * STATIC declarations share their ValueRef through the VariableStorage passed in, and the
 * constructor copies that storage's refs into each new scope. Implicit declarations move up to the
 * nearest scope that allows them.
 */
package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.ast.DataType;
import com.ibm.pl1.pp.ast.NameAct;
import com.ibm.pl1.pp.ast.NameDecl;
import com.ibm.pl1.pp.ast.Pl1Name;
import com.ibm.pl1.pp.ast.ScanType;
import com.ibm.pl1.pp.ast.StorageType;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Default implementation of eval scope.
 */
public class DefaultEvalScope implements EvalScope {
    private static Logger L = LoggerFactory.getLogger(DefaultEvalScope.class);
    
    /**
     * The parent is null for the root scope, which ends every chain walk.
     */
    private final EvalScope parent;
    private final VariableStorage staticStorage;
    /**
     * Holds references rather than values, so a ref shared with static storage or with another
     * scope sees every setValue.
     */
    private final HashMap<String, ValueRef> values = new HashMap<>();
    private final boolean allowImplicitDeclare;
    private final HashMap<String, NameDecl> decls = new HashMap<>();
    /**
     * Maps each name to its active NameAct. Entries come from activate calls and from every
     * declaration.
     */
    private final HashMap<String, NameAct> actDecls = new HashMap<>();
    private final boolean caseInsensitive; 

    /**
     * Constructor.
     * @param staticStorage static storage
     * @param parent parent scope
     * @param values initial scope values
     * @param allowImplicitDeclare if true, allow implicit declaration
     * @param caseInsensitive if true, perform case-insensitive name matching
     */
    public DefaultEvalScope(VariableStorage staticStorage, EvalScope parent, 
            Map<Pl1Name, Value> values, boolean allowImplicitDeclare, boolean caseInsensitive) {
        Args.argNotNull(staticStorage);
        
        if (values == null) {
            values = Collections.emptyMap();
        }
        
        this.staticStorage = staticStorage;
        this.parent = parent;
        this.allowImplicitDeclare = allowImplicitDeclare;
        this.caseInsensitive = caseInsensitive;
        
        // Static refs are loaded first, so an initial value given under the same key replaces that
        // ref in this scope, while the static storage itself is not changed.
        Map<String,ValueRef> staticValues = this.staticStorage.getAllRefs();
        
        // Load all static values
        this.values.putAll(staticValues);
        
        // Load provided initial values
        for(Map.Entry<Pl1Name, Value> e : values.entrySet()) {
            Pl1Name pl1Name = e.getKey();
            
            if (this.caseInsensitive) {
                // Each initial value gets its own new ValueRef in this scope only.
                this.values.put(pl1Name.getName().toUpperCase(pl1Name.getLocale()), new ValueRef(e.getValue()));
            }
            else {
                this.values.put(pl1Name.getName(), new ValueRef(e.getValue()));
            }
        }
        
        if (L.isTraceEnabled()) {
            L.trace("DefaultEvalScope(): this={}, parent={}, values={}",
                this, this.parent, this.values);
        }
    }
    
    @Override
    public ValueRef findRef(Pl1Name name) {
        Args.argNotNull(name);
        
        ValueRef r = getRef(name);
        
        if (r == null && parent != null) {
            r = parent.findRef(name);
        }
        
        return r;
    }
    
    @Override
    public Value findValue(Pl1Name name) {
        Args.argNotNull(name);
        
        ValueRef r = findRef(name);        
        return r != null ? r.getValue() : null; 
    }
    
    /**
     * Looks in this scope only. findRef and putValue build on it for chain lookups.
     */
    @Override
    public ValueRef getRef(Pl1Name name) {
        Args.argNotNull(name);
        
        if (caseInsensitive) {
            return this.values.get(name.getName().toUpperCase(name.getLocale()));
        }
        else {
            return this.values.get(name.getName());
        }
        
    }
    
    @Override
    public Value getValue(Pl1Name name) {
        Args.argNotNull(name);
        
        ValueRef r = getRef(name);        
        return r != null ? r.getValue() : null; 
    }
    
    /**
     * Declarations are found the same way as refs: local first, then each parent in turn.
     */
    @Override
    public NameDecl findDeclaration(Pl1Name name) {
        Args.argNotNull(name);
        
        NameDecl decl = null; 
        
        if (caseInsensitive) {
            decl = decls.get(name.getName().toUpperCase(name.getLocale()));
        }
        else {
            decl = decls.get(name.getName());
        }

        if (decl == null && parent != null) {
            decl = parent.findDeclaration(name);
        }
        
        return decl;
    }
    
    /**
     * Records the activation in this scope only and replaces any earlier activation of the same
     * key here.
     */
    @Override
    public void activate(NameAct activate) {
        Args.argNotNull(activate);
        
        Pl1Name pl1Name = activate.getName();
        String name = null;
        
        if (caseInsensitive) {
            name = pl1Name.getName().toUpperCase(pl1Name.getLocale());
        }
        else {
            name = pl1Name.getName();
        }

        if (L.isTraceEnabled()) {
            L.trace("activating {}, for: {}", name, this);
        }
        
        actDecls.put(name, activate);
    }
    
    /**
     * Unlike the other lookups, this does not check name for null before using it.
     */
    @Override
    public NameAct getActivate(Pl1Name name) {
        NameAct act = null;
        
        if (caseInsensitive) {
            act = actDecls.get(name.getName().toUpperCase(name.getLocale()));
        }
        else {
            act = actDecls.get(name.getName());
        }
        
        if (act == null && parent != null) {
            act = parent.getActivate(name);
        }
        
        return act;
    }
    
    /**
     * An explicit declaration, so it is always handled in this scope and never passed to a parent.
     */
    @Override
    public void declare(NameDecl decl, Value initialValue) {
        Args.argNotNull(decl);
        Args.argNotNull(initialValue);
        
        // Declare explicitly
        declare(decl, initialValue, false);
    }
    
    @Override
    public EvalScope getParent() {
        return parent;
    }
    
    /**
     * An activation anywhere in the chain takes priority over a declaration's scan type.
     */
    private ScanType findScanType(Pl1Name name) {
        NameAct nameAct = getActivate(name);
        ScanType st = null;
        
        if (nameAct != null) {
            st = nameAct.getScanType();
        }
        else {
            NameDecl nameDecl = findDeclaration(name);
            
            if (nameDecl != null) {
                st = nameDecl.getScanType();
            }
        }
        
        return st;
    }
    
    @Override
    public void declare(NameDecl decl, Value initialValue, boolean isImplicit) {
        Args.argNotNull(decl);
        Args.argNotNull(initialValue);
        
        if (isImplicit) {
            if (!allowImplicitDeclare) {
                if (parent != null) {
                    parent.declare(decl, initialValue, isImplicit);
                }
                else {
                    Constraints.check(false, "This scope doesn't allow implicit declaration.");
                }
                
                return;
            }
        }
        
        if (initialValue == null) {
            initialValue = NameDecl.makeInitialValue(decl);
        }
        
        // A declaration can list several names. Each name is keyed to the same NameDecl and, when
        // no ref exists yet, gets its own new ValueRef around the same initialValue object.
        for (Pl1Name name: decl.getNames()) {
            NameDecl oldDecl = null;
            String dName = null;
            
            if (caseInsensitive) {
                dName = name.getName().toUpperCase(name.getLocale());
            }
            else {
                dName = name.getName();
            }
            
            // A redeclaration silently replaces the earlier NameDecl. It is only logged at debug
            // level.
            oldDecl = decls.put(dName, decl);
            
            if (null != oldDecl) {
                L.debug("Already declared: {}", name);
            }
            
            ScanType st = decl.getScanType();
            
            // Try to activate procedure by the same ScanType
            if (decl.getType().equals(DataType.PROCEDURE)) {
                // This runs before the activation below is overwritten, so an earlier activation
                // of the procedure keeps its scan type. With no activation, findDeclaration
                // returns the decl that was just stored, so st stays the same.
                ScanType oldSt = findScanType(name);
                
                if (oldSt != null) {
                    st = oldSt;
                }
            }
            
            // Declaring a name also activates it in this scope.
            actDecls.put(dName, new NameAct(name, st));
            
            ValueRef r;
            
            // A STATIC name reuses the ref already held in static storage. Any other name reuses
            // only a ref held in this scope, never one held by a parent.
            if (decl.getStorageType() == StorageType.STATIC) {
                r = staticStorage.getRef(name);
            }
            else {
                r = getRef(name);
            }
            
            if (r == null) {
                r = new ValueRef(initialValue);
                
                // Put into static storage if needed
                if (decl.getStorageType() == StorageType.STATIC) {
                    // New static refs are added to the shared storage, so scopes built later from
                    // the same storage load them in their constructors.
                    staticStorage.putRef(name, r);
                }
            }
            else {
                // Override previous value
                if (decl.getType().equals(DataType.PROCEDURE)) {
                    // An existing ref keeps its value on redeclaration unless the name is a
                    // procedure, whose body is replaced.
                    r.setValue(initialValue);
                }
            }
            
            this.values.put(dName, r);

            if (L.isTraceEnabled()) {
                L.trace("declare(): name={}, this={}, parent={}, values={}", 
                    dName, this, parent, values);
            }
        }
    }
    
    @Override
    public void putValue(Pl1Name name, Value v) {
        Args.argNotNull(name);
        Args.argNotNull(v);
        
        ValueRef r = null;
        
        if (caseInsensitive) {
            r = this.values.get(name.getName().toUpperCase(name.getLocale()));
        }
        else{
            r = this.values.get(name.getName());            
        }
        
        if (r == null && parent != null) {
            r = parent.findRef(name);
        }
        
        Constraints.checkNotNull(r);
        r.setValue(v);
    }
}
