/*
 * Emits text: the string form of the second argument is sent to the controller's onText along with
 * the source location from the first argument, and the unit value is returned.
 */
package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.interp.Arity;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Expression;

public class OutputTextOperator extends Pl1Operator {

    public OutputTextOperator() {
        super(Arity.Binary);
    }

    @Override
    protected Expression internalApply(final Expression[] args,
            final EvaluationContext ctx, final DebugInfo debugInfo) {

        Args.argNotEmpty(args);
        Args.argCheck(2 == args.length);
        Args.argCheck(args[0] instanceof Pl1SourceInfoValue);
        Args.argCheck(args[1] instanceof Value);

        Args.argNotNull(ctx);
        Args.argCheck(ctx instanceof PpEvaluationContext);

        final Pl1SourceInfoValue si
                = (Pl1SourceInfoValue) args[0];
        final Value v = (Value) args[1];

        final PpEvaluationContext pctx = (PpEvaluationContext) ctx;
        // Any Value is accepted here and converted with asString, whatever its concrete type.
        pctx.getController().onText(si.getSourceInfo(), v.asString());
        return Pl1UnitValue.INSTANCE;
    }

}
