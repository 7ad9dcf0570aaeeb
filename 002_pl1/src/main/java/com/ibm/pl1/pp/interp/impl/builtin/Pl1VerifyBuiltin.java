/*
 * Preprocessor builtin for the verify operation. It checks and unwraps a target string, a
 * collection of characters and an optional position in the target. It then passes them to the
 * builtins verify method of the preprocessor context and wraps the result.
 */
package com.ibm.pl1.pp.interp.impl.builtin;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.interp.Arity;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Expression;
import com.ibm.pl1.pp.interp.impl.Pl1NativeValue;
import com.ibm.pl1.pp.interp.impl.PpEvaluationContext;

public class Pl1VerifyBuiltin  extends Pl1Builtin {
    
    public Pl1VerifyBuiltin() {
        super(Arity.Binary);
    }

    @Override
    protected Expression internalApply(Expression[] args, EvaluationContext ctx, DebugInfo debugInfo) {
        Args.argNotNull(ctx);
        Args.argNotNull(args);
        Args.argCheck(args[0] instanceof Pl1NativeValue);
        Args.argCheck(args[1] instanceof Pl1NativeValue);
        Args.argCheck(args.length == 2 || args[2] instanceof Pl1NativeValue);
        Args.argCheck(ctx instanceof PpEvaluationContext);
        
        Pl1NativeValue targetString = (Pl1NativeValue) args[0];
        Pl1NativeValue collection = (Pl1NativeValue) args[1];
        // With only two arguments the position is passed as null, and its handling is left to the
        // builtins verify method.
        Pl1NativeValue positioninTarget = (args.length > 2) ? ((Pl1NativeValue) args[2]) : null; // (positioninTarget is optional)
        
        PpEvaluationContext pctx = ((PpEvaluationContext) ctx);
        return new Pl1NativeValue(pctx.getBuiltins().verify(targetString.getImpl(), collection.getImpl(), ((positioninTarget != null) ? positioninTarget.getImpl() : null)) );
    }

}
