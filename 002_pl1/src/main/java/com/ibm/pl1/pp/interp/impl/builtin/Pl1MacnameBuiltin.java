/*
 * Exposes the macname builtin, which takes no arguments: each call asks the PpEvaluationContext's
 * builtins object for macname() and wraps the result in a new Pl1NativeValue.
 */
package com.ibm.pl1.pp.interp.impl.builtin;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.interp.Arity;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Expression;
import com.ibm.pl1.pp.interp.impl.Pl1NativeValue;
import com.ibm.pl1.pp.interp.impl.PpEvaluationContext;

public class Pl1MacnameBuiltin extends Pl1Builtin {

    public Pl1MacnameBuiltin() {
        super(Arity.None);
    }

    @Override
    protected Expression internalApply(Expression[] args, EvaluationContext ctx, DebugInfo debugInfo) {
        Args.argNotNull(ctx);
        // Only a PpEvaluationContext offers getBuiltins(), so any other context is rejected here
        // before the cast.
        Args.argCheck(ctx instanceof PpEvaluationContext);
        PpEvaluationContext pctx = (PpEvaluationContext) ctx;

        return new Pl1NativeValue(pctx.getBuiltins().macname());
    }
}
