/*
 * Chooses a branch by evaluating the condition in args[0] to a Pl1Value and testing asBoolean. It
 * returns the chosen branch expression itself without evaluating it. When the condition is false
 * and there is no else branch, it returns the unit value.
 */
package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Evaluator;
import com.ibm.pl1.pp.interp.Expression;
import com.ibm.pl1.pp.interp.SpecialFormHandler;

public class PpIfHandler implements SpecialFormHandler {

    public PpIfHandler() {
    }

    @Override
    public Expression process(Expression form, Expression[] args, Evaluator ev, EvaluationContext ctx, DebugInfo debugInfo) {
        Args.argNotNull(form);
        Args.argNotNull(args);
        Args.argNotNull(ev);
        Args.argNotNull(ctx);
        Args.argCheck(ctx instanceof PpEvaluationContext);
        Expression cond = args[0];
        Expression block = args[1];
        // An else branch exists only when there is a third argument. For example, a two-argument
        // call with a false condition returns the unit value.
        Expression elseBlock = (args.length > 2) ? args[2] : null;
        Expression re = null;
        Expression condRe = ev.eval(cond, ctx);
        Constraints.check(condRe instanceof Pl1Value);
        Pl1Value pl1CondRe = (Pl1Value) condRe;
        boolean b = pl1CondRe.asBoolean();
        if (b) {
            re = block;
        } else if (elseBlock != null) {
            re = elseBlock;
        } else {
            re = Pl1UnitValue.INSTANCE;
        }
        return re;
    }
}
