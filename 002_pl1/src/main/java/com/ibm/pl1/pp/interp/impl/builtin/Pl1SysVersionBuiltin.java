/*
 * Zero-argument preprocessor builtin that returns the system version value supplied by the
 * evaluation context's builtins object, wrapped as a native value.
 */
package com.ibm.pl1.pp.interp.impl.builtin;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.interp.Arity;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Expression;
import com.ibm.pl1.pp.interp.impl.Pl1NativeValue;
import com.ibm.pl1.pp.interp.impl.PpEvaluationContext;

public class Pl1SysVersionBuiltin extends Pl1Builtin {

    public Pl1SysVersionBuiltin() {
        super(Arity.None);
    }

    @Override
    protected Expression internalApply(Expression[] args, EvaluationContext ctx, DebugInfo debugInfo) {
        Args.argNotNull(ctx);
        // The cast below needs the preprocessor context, because only it exposes getBuiltins(); a
        // context of any other type is rejected here first.
        Args.argCheck(ctx instanceof PpEvaluationContext);
        PpEvaluationContext pctx = ((PpEvaluationContext) ctx);
        return new Pl1NativeValue(pctx.getBuiltins().sysVersion());
    }

}
