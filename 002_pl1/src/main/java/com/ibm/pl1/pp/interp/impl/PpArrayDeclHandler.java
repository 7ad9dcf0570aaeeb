package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.ast.DataType;
import com.ibm.pl1.pp.ast.NameDecl;
import com.ibm.pl1.pp.data.FixedValue;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Evaluator;
import com.ibm.pl1.pp.interp.Expression;
import com.ibm.pl1.pp.interp.SpecialFormHandler;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Special form ARRAY_DECL: args[0] is the declaration, args[1] the initial value of each element,
 * then the unevaluated low and high bound of each dimension. The bounds are evaluated and a new
 * array is declared in the current scope, every time the declaration runs.
 */
public class PpArrayDeclHandler implements SpecialFormHandler {
	private static Logger L = LoggerFactory.getLogger(PpArrayDeclHandler.class);

	public PpArrayDeclHandler() {
	}

	@Override
	public Expression process(Expression form, Expression[] args, Evaluator ev, EvaluationContext ctx,
			DebugInfo debugInfo) {
		Args.argNotNull(form);
		Args.argNotNull(args);
		Args.argCheck(args.length >= 4 && args.length % 2 == 0);
		Args.argCheck(args[0] instanceof Pl1NameDeclValue);
		Args.argCheck(args[1] instanceof Pl1Value);
		Args.argNotNull(ev);
		Args.argNotNull(ctx);
		Args.argCheck(ctx instanceof PpEvaluationContext);

		PpEvaluationContext pctx = (PpEvaluationContext) ctx;
		NameDecl decl = ((Pl1NameDeclValue) args[0]).getDecl();
		Pl1Value element = (Pl1Value) args[1];

		List<Pl1ArrayValue.Dim> dims = new ArrayList<>();
		for (int i = 2; i < args.length; i += 2) {
			Integer low = evalBound(args[i], ev, pctx);
			Integer high = evalBound(args[i + 1], ev, pctx);
			if (low == null || high == null) {
				L.error("{}: array bound is not a number.", decl.getFirstName());
				return Pl1ErrorValue.INSTANCE;
			}
			dims.add(new Pl1ArrayValue.Dim(low, high));
		}

		pctx.peekScope().declare(decl, new Pl1ArrayValue(dims, element));
		return Pl1UnitValue.INSTANCE;
	}

	/**
	 * The bound as an integer, converted to FIXED if needed; null when it has no numeric value.
	 */
	private Integer evalBound(Expression bound, Evaluator ev, PpEvaluationContext pctx) {
		Expression e = ev.eval(bound, pctx);
		if (!(e instanceof Pl1NativeValue)) {
			return null;
		}
		Pl1NativeValue nv = pctx.getController().castValue((Pl1NativeValue) e, DataType.FIXED);
		FixedValue fv = FixedValue.fromValue(nv);
		return fv == null ? null : fv.asInt();
	}
}
