/*
 * Re-scans a text value through an ExpansionProcessor, as if the text came from the source
 * location carried by the first argument, and lets the processor work on the preprocessor context.
 * The operator itself yields the unit value, so its effect lies only in what the processor does.
 */
package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.interp.Arity;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Expression;
import com.ibm.pl1.scanner.ExpansionProcessor;
import com.ibm.pl1.si.SourceInfo;

public class ExpandTextOperator extends Pl1Operator {

    public ExpandTextOperator() {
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

        final Pl1SourceInfoValue siv
                = (Pl1SourceInfoValue) args[0];
        final Value v = (Value) args[1];

        final PpEvaluationContext pctx = (PpEvaluationContext) ctx;
        // A fresh processor is built for each call and bound to the context's evaluator, so state
        // held in the processor object does not carry over between expansions.
        ExpansionProcessor ep = new ExpansionProcessor(ctx.getEvaluator());

        SourceInfo si = siv.getSourceInfo();
        // Scanning starts at the start position made from the argument's source info and uses the
        // same source name.
        ep.process(si.getSourceName(), si.makeStart(), v.asString(), pctx);

        return Pl1UnitValue.INSTANCE;
    }

}
