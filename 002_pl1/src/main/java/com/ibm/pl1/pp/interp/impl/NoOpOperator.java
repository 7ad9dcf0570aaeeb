/*
 * Ignores its arguments and yields the unit value. Only the argument array and the context are
 * checked for null; the argument count is not checked.
 */
package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.interp.Arity;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Expression;

public class NoOpOperator extends Pl1Operator {

    public NoOpOperator() {
        super(Arity.Unary);
    }

    @Override
    protected Expression internalApply(Expression[] args, EvaluationContext ctx, DebugInfo debugInfo) {
        Args.argNotNull(args);
        Args.argNotNull(ctx);

        return Pl1UnitValue.INSTANCE;
    }

}
