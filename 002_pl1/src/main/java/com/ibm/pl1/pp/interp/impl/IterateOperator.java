/*
 * Handles iterate by asking the controller to continue the current loop. It takes no operands,
 * overrides apply directly, and yields the unit value if continueLoop returns normally.
 */
package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.interp.Arity;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Expression;

public class IterateOperator extends Pl1Operator {

    public IterateOperator() {
        super(Arity.None);
    }

    @Override
    public Expression apply(final Expression[] args,
            final EvaluationContext ctx, final DebugInfo debugInfo) {

        Args.argNotNull(args);
        Args.argNotNull(ctx);
        Args.argCheck(ctx instanceof PpEvaluationContext);

        PpEvaluationContext ectx = (PpEvaluationContext) ctx;
        ectx.getController().continueLoop();

        return Pl1UnitValue.INSTANCE;
    }

}
