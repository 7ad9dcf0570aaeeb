/*
 * Handles the ACTIVATE statement for one name: it looks the name up through the current scope
 * chain, declares it as a STATIC CHARACTER variable with its default initial value if it is not
 * found, and then records the activation in the innermost scope. The statement yields the unit
 * value.
 */
package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.ast.DataType;
import com.ibm.pl1.pp.ast.NameDecl;
import com.ibm.pl1.pp.ast.Pl1Name;
import com.ibm.pl1.pp.ast.StorageType;
import com.ibm.pl1.pp.interp.Arity;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Expression;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Functional processing of ACTIVATE.
 */
public class ActivateOperator extends Pl1Operator {
    private static Logger L = LoggerFactory.getLogger(ActivateOperator.class);
    
    /**
     * Constructor.
     */
    public ActivateOperator() {
        super(Arity.Unary);
    }

    @Override
    public Expression apply(Expression[] args, EvaluationContext ctx, DebugInfo debugInfo) {
        Args.argNotNull(args);
        Args.argCheck(args.length == 1);
        Args.argCheck(args[0] instanceof Pl1NameActValue);
        Args.argNotNull(ctx);
        Args.argCheck(ctx instanceof PpEvaluationContext);
        
        PpEvaluationContext pctx = (PpEvaluationContext) ctx;
        Pl1NameActValue value = (Pl1NameActValue)args[0];
        
        EvalScope scope = pctx.peekScope();
        
        Pl1Name name = value.getNameAct().getName();
        // findRef searches this scope and then every parent, so a name declared in any enclosing
        // scope counts as found and is not declared again.
        ValueRef varRef = scope.findRef(name);
        
        if (varRef == null) {
            L.debug("name: {} not found. Initializing with defaults.", name);
            NameDecl decl = NameDecl.newBuilder(name, DataType.CHARACTER)
                .setStorageType(StorageType.STATIC).toNameDecl();
            Value initValue = NameDecl.makeInitialValue(decl);
            // The declaration goes into the innermost scope, which is the one activate is then
            // called on.
            scope.declare(decl, initValue);
        }

        // The activation is stored in the innermost scope, where it shadows any activation of the
        // same name in a parent scope.
        scope.activate(value.getNameAct());

        return Pl1UnitValue.INSTANCE;
    }
}
