/*
 * Handles a goto by passing its single name argument and the debug info to the controller's
 * gotoLabel. It overrides apply directly rather than internalApply.
 */
package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.ast.Pl1Name;
import com.ibm.pl1.pp.interp.Arity;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Expression;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GotoOperator extends Pl1Operator {

    private static Logger L
            = LoggerFactory.getLogger(GotoOperator.class);

    public GotoOperator() {
        super(Arity.Unary);
    }

    @Override
    public Expression apply(final Expression[] args,
            final EvaluationContext ctx, final DebugInfo debugInfo) {

        Args.argNotNull(args);
        Args.argCheck(1 == args.length);
        Args.argCheck(args[0] instanceof Pl1NameValue);

        Args.argNotNull(ctx);
        Args.argCheck(ctx instanceof PpEvaluationContext);

        final PpEvaluationContext pctx = (PpEvaluationContext) ctx;
        final Pl1NameValue lv = (Pl1NameValue) args[0];
        final Pl1Name l = lv.getName();

        pctx.getController().gotoLabel(l, debugInfo);

        // This line runs only when gotoLabel returns normally. That case is treated as the label
        // not being found: it is logged at debug level and the error value is returned.
        L.debug("Goto target not found: {}", l);
        return Pl1ErrorValue.INSTANCE;
    }

}
