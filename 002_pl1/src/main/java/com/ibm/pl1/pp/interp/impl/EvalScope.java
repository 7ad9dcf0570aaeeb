package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.pp.ast.NameAct;
import com.ibm.pl1.pp.ast.NameDecl;
import com.ibm.pl1.pp.ast.Pl1Name;

/**
 * Evaluation scope.
 */
public interface EvalScope {
    /**
     * Find reference (so it can be modified) to named variable.
     * @param name name
     * @return reference or null
     */
    public ValueRef findRef(Pl1Name name);
    
    /**
     * Get variable by name (search up the scope chain).
     * @param name name
     * @return value or null
     */
    public Value findValue(Pl1Name name);
    
 /**
  * Get reference (so it can be modified) to named variable (in this scope only).
  * @param name variable name
  * @return reference or null
  */
    public ValueRef getRef(Pl1Name name);
    
    /**
     * Get variable by name (in this scope only).
     * @param name name
     * @return value or null
     */
    public Value getValue(Pl1Name name);
    
    /**
     * Find declaration for named variable (search up the scope chain).
     * @param name name
     * @return name declaration or null
     */
    public NameDecl findDeclaration(Pl1Name name);
    
    /**
     * Declare named variable for this scope.
     * @param decl declaration
     * @param initialValue initial value
     */
    public void declare(NameDecl decl, Value initialValue);
    
    /**
     * Declare named variable for this scope.
     * @param decl declaration
     * @param initialValue initial value
     * @param isImplicit if true, then variable was declared implicitly 
     */
    public void declare(NameDecl decl, Value initialValue, boolean isImplicit);
    
    /**
     * Activate given variable.
     * @param activate activate values
     */
    public void activate(NameAct activate);
    
    /**
     * Get activate value for the given variable.
     * @param name variable name
     * @return activate value or null
     */
    public NameAct getActivate(Pl1Name name);
    
    /**
     * Put value into the scope (replace existing).
     * @param name name
     * @param v value
     */
    public void putValue(Pl1Name name, Value v);
    
    /**
     * Get parent scope (if any).
     * @return parent scope or null.
     */
    public EvalScope getParent();
}
