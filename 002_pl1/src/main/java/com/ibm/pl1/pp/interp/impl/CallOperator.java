/*
 * Evaluates a call by the kind of the called name. For a procedure it does not run the body here:
 * it returns a PROC_CALL list expression that carries the procedure value, the name and the
 * argument list. A builtin is looked up in the builtin table and applied at once. Unknown names
 * give the undefined value, and names that resolve to the wrong kind of thing give the error
 * value.
 */
package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.interp.Arity;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.DefaultListExpression;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Expression;
import com.ibm.pl1.pp.interp.ListExpression;
import com.ibm.pl1.pp.interp.impl.builtin.Pl1Builtin;
import com.ibm.pl1.pp.interp.impl.builtin.Pl1PpBuiltins;

/**
 * Functional processing of procedure call.
 */
public class CallOperator extends Pl1Operator {

    /**
     * Constructor.
     */
    public CallOperator() {
        super(Arity.Binary);
    }

    @Override
    protected Expression internalApply(Expression[] args, EvaluationContext ctx, DebugInfo debugInfo) {
        Args.argNotEmpty(args);
        Args.argCheck(args.length == 1 || args.length == 2);
        Args.argCheck(args[0] instanceof Pl1NameValue);
        Args.argCheck(args.length == 1 || args[1] instanceof ListExpression);
        Args.argNotNull(ctx);
        Args.argCheck(ctx instanceof PpEvaluationContext);
        
        Pl1NameValue name = (Pl1NameValue)args[0];
        // A call with no argument list is given an empty one, so builtins get a zero-length
        // argument array.
        ListExpression argsList = args.length == 1 ? new DefaultListExpression() : (ListExpression) args[1];
        PpEvaluationContext pctx = (PpEvaluationContext) ctx;
        
        Pl1NameValue.Type nameType = name.getType();
        Expression r;
        
        if (nameType.equals(Pl1NameValue.Type.Procedure)) {
            EvalScope scope = pctx.peekScope();
            
            Value v = scope.findValue(name.getName());
            // The name has no value anywhere in the scope chain.
            if (v == null) {
                r = Pl1UndefinedValue.INSTANCE;
            }   
            else if (v instanceof Pl1ProcValue) {
                Pl1ProcValue pv = (Pl1ProcValue)v;                
                r = new DefaultListExpression(Stmts.PROC_CALL, pv, name, argsList);
            }
            else {
                // The name is bound, but to something other than a procedure value.
                r = Pl1ErrorValue.INSTANCE;
            }
        }
        else if (nameType.equals(Pl1NameValue.Type.Builtin)) {
            // Builtins are looked up by the plain name string, with no scope lookup, so a variable
            // cannot shadow a builtin here.
            Pl1Builtin bi = Pl1PpBuiltins.BUILTINS.get(name.getName());
            
            if (bi == null) {
                r = Pl1UndefinedValue.INSTANCE;
            }
            else {
                r = bi.apply(argsList.getChildren().toArray(new Expression[0]), pctx, debugInfo);
            }
        }
        else if (nameType.equals(Pl1NameValue.Type.Undefined)) {
            r = Pl1UndefinedValue.INSTANCE;
        }
        else {
            // Name types other than Procedure, Builtin and Undefined, such as a variable, cannot
            // be called.
            r = Pl1ErrorValue.INSTANCE;
        }
        
        return r;
    }
}
