/*
 * Implements substr over a target, a start position and an optional length. Each present argument
 * is unwrapped to its IValue and passed to substr() on the PpEvaluationContext's builtins object,
 * with null passed when the length is omitted.
 */
package com.ibm.pl1.pp.interp.impl.builtin;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.interp.Arity;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Expression;
import com.ibm.pl1.pp.interp.impl.Pl1NativeValue;
import com.ibm.pl1.pp.interp.impl.PpEvaluationContext;

public class Pl1SubstrBuiltin extends Pl1Builtin {

    public Pl1SubstrBuiltin() {
        super(Arity.Binary);
    }

    @Override
    protected Expression internalApply(Expression[] args, EvaluationContext ctx, DebugInfo debugInfo) {
        Args.argNotNull(ctx);
        Args.argNotNull(args);
        Args.argCheck(args[0] instanceof Pl1NativeValue);
        Args.argCheck(args[1] instanceof Pl1NativeValue);
        // The third argument is inspected only when present: with two arguments the ||
        // short-circuits and args[2] is never read. So substr(x, 3) passes, while substr(x, 3, 2)
        // also needs a native length.
        Args.argCheck(args.length == 2 || args[2] instanceof Pl1NativeValue);
        Args.argCheck(ctx instanceof PpEvaluationContext);
        Pl1NativeValue target = (Pl1NativeValue) args[0];
        Pl1NativeValue position = (Pl1NativeValue) args[1];
        Pl1NativeValue length = args.length > 2 ? (Pl1NativeValue) args[2] : null;
        PpEvaluationContext pctx = (PpEvaluationContext) ctx;

        // The ternary unwraps the length only when it was supplied, so substr() receives either
        // its IValue or null.
        return new Pl1NativeValue(pctx.getBuiltins().substr(target.getImpl(), position.getImpl(), length != null ? length.getImpl() : null));
    }
}
