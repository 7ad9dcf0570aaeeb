/*
 * Implements the n-ary max builtin. Each argument must already be an evaluated Pl1NativeValue. Its
 * underlying IValue is unwrapped and handed to max() on the PpEvaluationContext's builtins object,
 * and the answer comes back wrapped in a new Pl1NativeValue.
 */
package com.ibm.pl1.pp.interp.impl.builtin;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.data.IValue;
import com.ibm.pl1.pp.interp.Arity;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Expression;
import com.ibm.pl1.pp.interp.impl.Pl1NativeValue;
import com.ibm.pl1.pp.interp.impl.PpEvaluationContext;

import java.util.ArrayList;
import java.util.List;

public class Pl1MaxBuiltin extends Pl1Builtin {

    public Pl1MaxBuiltin() {
        super(Arity.Nary);
    }

    @Override
    protected Expression internalApply(Expression[] args, EvaluationContext ctx, DebugInfo debugInfo) {
        Args.argNotNull(ctx);
        Args.argNotNull(args);
        // Zero arguments are rejected here, since an empty list has no maximum to return.
        Args.argCheck(args.length >= 1);
        Args.argCheck(ctx instanceof PpEvaluationContext);
        PpEvaluationContext pctx = (PpEvaluationContext) ctx;

        // A single argument is its own maximum, so its IValue is rewrapped without calling max().
        // For example, max(7) yields a new Pl1NativeValue around the same IValue as 7.
        if(args.length == 1) {
            Args.argCheck(args[0] instanceof Pl1NativeValue);
            Pl1NativeValue value = (Pl1NativeValue) args[0];
            return new Pl1NativeValue(value.getImpl());
        } else {
            List<IValue> list = new ArrayList<IValue>();
            // Every argument is type-checked, not just the first, so a non-native value at any
            // position fails before max() sees the list; the list keeps argument order.
            for(int i=0; i<args.length; i++) {
                Args.argCheck(args[i] instanceof Pl1NativeValue);
                Pl1NativeValue value = (Pl1NativeValue) args[i];
                list.add(value.getImpl());
            }
            return new Pl1NativeValue(pctx.getBuiltins().max(list));
        }
    }
}
