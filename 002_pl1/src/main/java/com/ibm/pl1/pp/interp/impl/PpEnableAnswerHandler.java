package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Evaluator;
import com.ibm.pl1.pp.interp.Expression;
import com.ibm.pl1.pp.interp.SpecialFormHandler;

/**
 * Special form ENABLE_ANSWER: evaluates args[0] with expansion on and gives the collected text,
 * that is what ANSWER statements queued during the evaluation followed by the value of the
 * expression itself.
 */
public class PpEnableAnswerHandler implements SpecialFormHandler {

	public PpEnableAnswerHandler() {
	}

	@Override
	public Expression process(Expression form, Expression[] args, Evaluator ev, EvaluationContext ctx,
			DebugInfo debugInfo) {
		Args.argNotNull(form);
		Args.argNotNull(args);
		Args.argCheck(args.length == 1);
		Args.argNotNull(ev);
		Args.argNotNull(ctx);
		Args.argCheck(ctx instanceof PpEvaluationContext);

		PpEvaluationController ctrl = ((PpEvaluationContext) ctx).getController();
		// Enable and disable stay paired, also when the evaluation ends by exception.
		ctrl.enableExpansion();
		try {
			Expression v = ev.eval(args[0], ctx);
			if (v instanceof Pl1NativeValue) {
				ctrl.addForExpansion((Pl1NativeValue) v);
			}
			return ctrl.getExpandedValue();
		} finally {
			ctrl.disableExpansion();
		}
	}
}
