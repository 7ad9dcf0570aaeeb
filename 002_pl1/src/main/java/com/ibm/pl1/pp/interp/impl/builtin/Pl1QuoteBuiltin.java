/*
 * Implements the one-argument quote builtin. The argument's IValue is passed to quote() on the
 * builtins object reached through the PpEvaluationContext, and the result is returned as a new
 * Pl1NativeValue.
 */
package com.ibm.pl1.pp.interp.impl.builtin;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.interp.Arity;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Expression;
import com.ibm.pl1.pp.interp.impl.Pl1NativeValue;
import com.ibm.pl1.pp.interp.impl.PpEvaluationContext;

public class Pl1QuoteBuiltin extends Pl1Builtin {

    public Pl1QuoteBuiltin() {
        super(Arity.Unary);
    }

    @Override
    protected Expression internalApply(Expression[] args, EvaluationContext ctx, DebugInfo debugInfo) {
        Args.argNotNull(ctx);
        Args.argNotNull(args);
        // The count, argument type and context are all verified before any cast, so bad input
        // fails in Args.argCheck rather than inside quote().
        Args.argCheck(args.length == 1);
        Args.argCheck(args[0] instanceof Pl1NativeValue);
        Args.argCheck(ctx instanceof PpEvaluationContext);
        Pl1NativeValue text = (Pl1NativeValue) args[0];
        PpEvaluationContext pctx = (PpEvaluationContext) ctx;

        return new Pl1NativeValue(pctx.getBuiltins().quote(text.getImpl()));
    }
}
