/*
 * Passes the directive held by its single map-directive argument to the controller's
 * onMapDirective and yields the unit value. Any other argument type or count, or a context that is
 * not a PpEvaluationContext, fails the argument checks.
 */
package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.interp.Arity;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Expression;

public class OutputMapDirectiveOperator extends Pl1Operator {

    public OutputMapDirectiveOperator() {
        super(Arity.Unary);
    }

    @Override
    protected Expression internalApply(Expression[] args, EvaluationContext ctx, DebugInfo debugInfo) {

        Args.argNotEmpty(args);
        Args.argCheck(1 == args.length);
        Args.argCheck(args[0] instanceof Pl1MapDirectiveValue);

        Args.argNotNull(ctx);
        Args.argCheck(ctx instanceof PpEvaluationContext);

        final Pl1MapDirectiveValue v = (Pl1MapDirectiveValue) args[0];
        final PpEvaluationContext pctx = (PpEvaluationContext) ctx;

        pctx.getController().onMapDirective(v.getDirective());
        return Pl1UnitValue.INSTANCE;
    }

}
