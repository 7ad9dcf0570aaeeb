/*
 * Evaluates a labelled expression to that expression itself: of its two arguments, the first (the
 * label) is ignored and the second is returned unchanged.
 */
package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.interp.Arity;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Expression;

public class LabelOperator extends Pl1Operator {

    public LabelOperator() {
        super(Arity.Unary);
    }

    @Override
    protected Expression internalApply(Expression[] args, EvaluationContext ctx, DebugInfo debugInfo) {
        Args.argNotNull(args);
        // Exactly two arguments are required, even though the operator is built with unary arity.
        Args.argCheck(2 == args.length);

        Args.argNotNull(ctx);
        // The label itself does nothing; the labelled expression is passed through
        return args[1];
    }

}
