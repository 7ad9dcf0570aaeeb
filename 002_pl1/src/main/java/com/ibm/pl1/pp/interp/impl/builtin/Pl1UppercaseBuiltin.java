/*
 * Preprocessor builtin that upper-cases its first argument through the context's builtins
 * uppercase method. It passes an optional second native value as given, or null when that value is
 * absent.
 */
package com.ibm.pl1.pp.interp.impl.builtin;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.interp.Arity;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Expression;
import com.ibm.pl1.pp.interp.impl.Pl1NativeValue;
import com.ibm.pl1.pp.interp.impl.PpEvaluationContext;

public class Pl1UppercaseBuiltin extends Pl1Builtin {

    public Pl1UppercaseBuiltin() {
        super(Arity.Unary);
    }

    @Override
    protected Expression internalApply(Expression[] args, EvaluationContext ctx, DebugInfo debugInfo) {
        Args.argNotNull(ctx);
        Args.argNotNull(args);
        Args.argCheck(args[0] instanceof Pl1NativeValue);
        // A second argument is accepted besides the unary arity. Only its type is checked here,
        // and its meaning is left to the builtins uppercase method.
        Args.argCheck(args.length == 1 || args[1] instanceof Pl1NativeValue);
        Args.argCheck(ctx instanceof PpEvaluationContext);

        Pl1NativeValue x = (Pl1NativeValue) args[0];
        Pl1NativeValue y = (args.length > 1) ? ((Pl1NativeValue) args[1]) : null; // (second argument is optional)

        PpEvaluationContext pctx = ((PpEvaluationContext) ctx);
        return new Pl1NativeValue(pctx.getBuiltins().uppercase(x.getImpl(), ((y != null) ? y.getImpl() : null)) ); 
    }

}
