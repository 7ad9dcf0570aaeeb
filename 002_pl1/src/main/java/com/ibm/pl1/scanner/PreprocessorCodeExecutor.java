/*
 * Runs the body of a preprocessor procedure for one macro call and returns the procedure's value.
 * The evaluation sits between enterProcCall and exitProcCall on the context's controller. The
 * result comes from exitProcCall, not from the evaluator, so these two calls must stay paired.
 */
package com.ibm.pl1.scanner;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.ast.Pl1Name;
import com.ibm.pl1.pp.interp.Evaluator;
import com.ibm.pl1.pp.interp.impl.EvalScope;
import com.ibm.pl1.pp.interp.impl.Pl1ProcValue;
import com.ibm.pl1.pp.interp.impl.Pl1Value;
import com.ibm.pl1.pp.interp.impl.PpEvaluationContext;
import com.ibm.pl1.pp.interp.impl.ReturnControlException;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PreprocessorCodeExecutor implements ExpansionCodeExecutor {
	private static Logger L = LoggerFactory
			.getLogger(PreprocessorCodeExecutor.class);

	private final PpEvaluationContext ctx;
	private final Evaluator ev;

	public PreprocessorCodeExecutor(PpEvaluationContext ctx,
			Evaluator ev) {
		Args.argNotNull(ctx);
		Args.argNotNull(ev);
		this.ctx = ctx;
		this.ev = ev;
	}

	@Override
	public Pl1Value eval(EvalScope scope, Pl1Name procName,
			Pl1ProcValue proc, List<Pl1Value> actualPosParams,
			Map<Pl1Name, Pl1Value> actualKwParams, List<Pl1Name> params) {
		Pl1Value r = null;
		ctx.getController().enterProcCall(procName, actualPosParams,
				actualKwParams, params, true);
		try {
			ev.eval(proc.getCode(), ctx);
		}
		catch (ReturnControlException rce) {
			L.debug("Control flow exception: {}", rce.getClass().getSimpleName());
		}
		finally {
			r = ctx.getController().exitProcCall(true);
		}

		// Unlike NullExpansionCodeExecutor, a null result is not handed on but goes through this
		// check.
		Constraints.checkNotNull(r);
		return r;
	}
}
