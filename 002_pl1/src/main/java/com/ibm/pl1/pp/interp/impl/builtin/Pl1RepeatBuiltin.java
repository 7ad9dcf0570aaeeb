/*
 * Implements the two-argument repeat builtin. The first argument's IValue is the text and the
 * second's is the count. Both are passed in that order to repeat() on the PpEvaluationContext's
 * builtins object, and the result is wrapped in a new Pl1NativeValue.
 */
package com.ibm.pl1.pp.interp.impl.builtin;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.interp.Arity;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Expression;
import com.ibm.pl1.pp.interp.impl.Pl1NativeValue;
import com.ibm.pl1.pp.interp.impl.PpEvaluationContext;

public class Pl1RepeatBuiltin extends Pl1Builtin {

    public Pl1RepeatBuiltin() {
        super(Arity.Binary);
    }

    @Override
    protected Expression internalApply(Expression[] args, EvaluationContext ctx, DebugInfo debugInfo) {
        Args.argNotNull(ctx);
        Args.argNotNull(args);
        Args.argCheck(args.length == 2);
        Args.argCheck(args[0] instanceof Pl1NativeValue);
        Args.argCheck(args[1] instanceof Pl1NativeValue);
        Args.argCheck(ctx instanceof PpEvaluationContext);
        // Positions are fixed by index, so swapping the arguments at the call site would hand the
        // count to repeat() as the text.
        Pl1NativeValue text = (Pl1NativeValue) args[0];
        Pl1NativeValue times = (Pl1NativeValue) args[1];
        PpEvaluationContext pctx = (PpEvaluationContext) ctx;

        return new Pl1NativeValue(pctx.getBuiltins().repeat(text.getImpl(), times.getImpl()));
    }
}
