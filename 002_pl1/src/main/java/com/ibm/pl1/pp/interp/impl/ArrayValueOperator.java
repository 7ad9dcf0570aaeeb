/*
 * Evaluates a subscripted reference to an array variable. It checks that the name is a variable,
 * finds its value through the scope chain and turns each subscript into an int before reading the
 * element. A name with no value gives the undefined value. Any other failure, such as a wrong name
 * type, a value that is not an array or a subscript that is not a fixed native value, gives the
 * error value.
 */
package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.data.FixedValue;
import com.ibm.pl1.pp.data.IValue;
import com.ibm.pl1.pp.interp.Arity;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.DefaultListExpression;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Expression;
import com.ibm.pl1.pp.interp.ListExpression;

import java.util.List;

/**
 * Functional processing of PL/1 array value.
 */
public class ArrayValueOperator extends Pl1Operator {

    /**
     * Constructor.
     */
    public ArrayValueOperator() {
        // The arity is declared Binary, but the checks below accept either one argument (just the
        // name) or two.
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
        // With no subscript list, an empty list is used, so the array is read with a zero-length
        // index.
        ListExpression argsList = args.length == 1 ? new DefaultListExpression() : (ListExpression) args[1];
        PpEvaluationContext pctx = (PpEvaluationContext) ctx;
        
        Pl1NameValue.Type nameType = name.getType();
        Expression r = null;
        
        // Names of any type other than Variable leave r null, and that becomes the error value
        // below.
        if (nameType.equals(Pl1NameValue.Type.Variable)) {
            EvalScope scope = pctx.peekScope();
            
            Value v = scope.findValue(name.getName());
            // An unknown variable gives the undefined value rather than the error value.
            if (v == null) {
                r = Pl1UndefinedValue.INSTANCE;
            }   
            else if (v instanceof Pl1ArrayValue) {
                // A value that exists but is not a Pl1ArrayValue also leaves r null and so gives
                // the error value.
                Pl1ArrayValue av = (Pl1ArrayValue)v;
                int[] index = getArrayIndex(argsList);
                if (index != null) {
                    r = av.getValue(index);
                }
                else {
                    r = null;
                }
            }
        }

        if (r == null) {
            r = Pl1ErrorValue.INSTANCE;
        }
        
        return r;
    }
    
    /**
     * Get array index.
     * @param list list expression
     * @return array index or null if invalid
     */
    private int[] getArrayIndex(ListExpression list) {
        // Each subscript must be a Pl1NativeValue wrapping a FixedValue. For example, the list (2,
        // 3) gives {2, 3}. A single subscript of any other kind, such as a character value, makes
        // the whole method return null.
        List<Expression> chidren = list.getChildren();
        int[] r = new int[chidren.size()];
        
        int i=0;
        for(Expression e: chidren) {
            Integer index = null;
            
            if (e instanceof Pl1NativeValue) {
                Pl1NativeValue nv = (Pl1NativeValue)e;
                IValue iv = nv.getImpl();
                
                if (iv instanceof FixedValue) {
                    FixedValue fv = (FixedValue)iv;
                    index = fv.asInt();
                }
            }
            
            if (index == null) {
                return null;
            }
            
            r[i++] = index;
        }
        
        return r;
    }
}
