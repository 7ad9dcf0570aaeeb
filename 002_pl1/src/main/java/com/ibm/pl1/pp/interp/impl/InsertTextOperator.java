/*
 * Forwards a text insertion to the controller's onExpandText. It takes the macro call location,
 * the insertion position, the value to insert and a string value, converts the last two to strings
 * and yields the unit value.
 */
package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.interp.Arity;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Expression;

public class InsertTextOperator extends Pl1Operator {

    public InsertTextOperator() {
        super(Arity.Nary);
    }

    @Override
    protected Expression internalApply(final Expression[] args,
            final EvaluationContext ctx, final DebugInfo debugInfo) {

        Args.argNotEmpty(args);
        // The operator is declared N-ary, but here it requires exactly four arguments, and any
        // other count fails the check.
        Args.argCheck(4 == args.length);
        Args.argCheck(args[0] instanceof Pl1SourceInfoValue);
        Args.argCheck(args[1] instanceof Pl1SourceInfoValue);
        Args.argCheck(args[2] instanceof Value);
        Args.argCheck(args[3] instanceof Pl1StringValue);

        Args.argNotNull(ctx);
        Args.argCheck(ctx instanceof PpEvaluationContext);

        final Pl1SourceInfoValue macroCallSi
                = (Pl1SourceInfoValue) args[0];
        final Pl1SourceInfoValue insertPosition
                = (Pl1SourceInfoValue) args[1];
        final Value v = (Value) args[2];
        final Pl1StringValue mv
                = (Pl1StringValue) args[3];

        final PpEvaluationContext pctx = (PpEvaluationContext) ctx;
        // The argument order to the controller follows the argument order here, so callers must
        // place the call location before the insertion position.
        pctx.getController().onExpandText(macroCallSi.getSourceInfo(),
                insertPosition.getSourceInfo(),
                v.asString(),
                mv.asString());
        return Pl1UnitValue.INSTANCE;
    }

}
