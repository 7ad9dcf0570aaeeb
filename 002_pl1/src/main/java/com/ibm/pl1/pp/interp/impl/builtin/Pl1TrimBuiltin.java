/*
 * Preprocessor builtin that trims a string. It takes the string plus up to two optional character
 * sets, one for the left side and one for the right. It unwraps every native value and leaves the
 * trimming itself to the builtins trim method of the preprocessor context.
 */
package com.ibm.pl1.pp.interp.impl.builtin;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.interp.Arity;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Expression;
import com.ibm.pl1.pp.interp.impl.Pl1NativeValue;
import com.ibm.pl1.pp.interp.impl.PpEvaluationContext;

public class Pl1TrimBuiltin extends Pl1Builtin {

    public Pl1TrimBuiltin() {
        super(Arity.Unary);
    }

    @Override
    protected Expression internalApply(Expression[] args, EvaluationContext ctx, DebugInfo debugInfo) {
        Args.argNotNull(ctx);
        Args.argNotNull(args);
        Args.argCheck(args[0] instanceof Pl1NativeValue);
        // Each optional argument is type-checked only when present, so calls with one, two or
        // three arguments pass. For example, a two-argument call sends the second value as the
        // left set and null as the right set.
        Args.argCheck(args.length == 1 || args[1] instanceof Pl1NativeValue);
        Args.argCheck(args.length <= 2 || args[2] instanceof Pl1NativeValue);
        Args.argCheck(ctx instanceof PpEvaluationContext);
        
        Pl1NativeValue targetString = (Pl1NativeValue) args[0];
        Pl1NativeValue charsToTrimLeft = (args.length > 1) ? ((Pl1NativeValue) args[1]) : null; // (charsToTrimLeft is optional)
        Pl1NativeValue charsToTrimRight = (args.length > 2) ? ((Pl1NativeValue) args[2]) : null; // (charsToTrimRight is optional)
        
        PpEvaluationContext pctx = ((PpEvaluationContext) ctx);
        return new Pl1NativeValue(pctx.getBuiltins().trim(targetString.getImpl(),
                                                          ((charsToTrimLeft != null) ? charsToTrimLeft.getImpl() : null),
                                                          ((charsToTrimRight != null) ? charsToTrimRight.getImpl() : null) ) );
    }

}
