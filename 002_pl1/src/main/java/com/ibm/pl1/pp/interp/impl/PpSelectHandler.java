/*
 * Evaluates a SELECT special form. args[0] is the selector, and every later argument must be a
 * list expression: a WHEN clause when its first child is the WHEN operator, otherwise the
 * OTHERWISE branch. The selector is evaluated once, then each WHEN's conditions are evaluated in
 * order and compared with it through the EQ operator. The body of the first match is evaluated and
 * returned. With no match, the OTHERWISE branch runs if present, else the unit value is returned.
 */
package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.DefaultListExpression;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Evaluator;
import com.ibm.pl1.pp.interp.Expression;
import com.ibm.pl1.pp.interp.ListExpression;
import com.ibm.pl1.pp.interp.Operator;
import com.ibm.pl1.pp.interp.SpecialFormHandler;

import java.util.ArrayList;
import java.util.List;

public class PpSelectHandler implements SpecialFormHandler {
	@Override
	public Expression process(Expression form, Expression[] args, Evaluator ev, EvaluationContext ctx,
			DebugInfo debugInfo) {
		Args.argNotNull(form);
		Args.argNotNull(args);
		Args.argNotNull(ev);
		Args.argNotNull(ctx);
		Args.argCheck(ctx instanceof PpEvaluationContext);

		Expression selectExpression = args[0];
		List<Expression> whenList = new ArrayList<Expression>();
		Expression otherwise = null;

		if (args.length > 1) {
			for (int i = 1; i < args.length; i++) {
				Constraints.check(args[i] instanceof DefaultListExpression);
				DefaultListExpression dle = (DefaultListExpression) args[i];
				// Any list that does not start with WHEN counts as the OTHERWISE branch. If there
				// are several, the last one is kept.
				if (isWhen(dle)) {
					whenList.add(args[i]);
				} else {
					otherwise = args[i];
				}
			}
		}

		// The selector is evaluated only once, before any WHEN, so its side effects happen once
		// however many conditions are compared.
		final Expression condition = ev.eval(selectExpression, ctx);
		Constraints.check(condition instanceof Pl1Value);
		final Pl1Value selectCondion = (Pl1Value) condition;

		for (int i = 0; i < whenList.size(); i++) {
			List<Expression> whenParts = ((DefaultListExpression) whenList.get(i)).getChildren();
			// The WHEN marker, the condition list and the body may come in any order. Each list is
			// sorted below by its content, not its position.
			Constraints.check(whenParts.size() == 3); // WHEN + conditions + body

			List<Expression> whenConditions = null;
			DefaultListExpression whenBody = null;
			for (int j = 0; j < whenParts.size(); j++) {
				Expression e = whenParts.get(j);
				if (!e.equals(Operators.WHEN)) {
					Constraints.check(e instanceof DefaultListExpression);
					DefaultListExpression dle = ((DefaultListExpression) e);
					// A list whose first child is an IdentOperator is taken as the condition list.
					// Any other list becomes the body.
					if (isListOfExpressionsForWhen(dle)) {
						whenConditions = dle.getChildren();
					} else {
						whenBody = dle;
					}
				}
			}

			Constraints.checkNotNull(whenConditions);
			Constraints.checkNotEmpty(whenConditions);
			Constraints.checkNotNull(whenBody);

			for (int j = 0; j < whenConditions.size(); j++) {
				Expression e = whenConditions.get(j);
				// IdentOperator entries mark the condition list and are not values, so they are
				// skipped rather than evaluated.
				if (!(e instanceof IdentOperator)) {
					final Expression valueExp = ev.eval(e, ctx);
					Constraints.check(valueExp instanceof Pl1Value);
					final Pl1Value value = (Pl1Value) valueExp;
					// The test is (EQ value selector) run through the evaluator, so the rules of
					// the EQ operator decide equality. Example: selector 2 with WHEN(1, 2)
					// compares 1 and gets false, then compares 2, matches and runs the body.
					final Value comparisonResult = computeValues(ev, Operators.EQ, value, selectCondion, ctx);
					boolean match = ((Pl1Value) comparisonResult).asBoolean();
					// The first match returns at once, so later conditions and later WHEN clauses
					// are never evaluated.
					if (match) {
						return ev.eval(whenBody, ctx);
					}
				}
			}
		}

		// OTHERWISE is reached only when no WHEN condition matched.
		if (otherwise != null) {
			return ev.eval(otherwise, ctx);
		}

		return Pl1UnitValue.INSTANCE;
	}

	private boolean isWhen(ListExpression list) {
		List<Expression> children = list.getChildren();
		if (list.getChildren().size() > 0) {
			Expression firstRaw = children.get(0);
			if (firstRaw.equals(Operators.WHEN))
				return true;
		}
		return false;
	}

	private boolean isListOfExpressionsForWhen(ListExpression list) {
		List<Expression> children = list.getChildren();
		if (list.getChildren().size() > 0) {
			Expression firstRaw = children.get(0);
			if (firstRaw instanceof IdentOperator)
				return true;
		}
		return false;
	}

	/**
	 * Builds the three-element list (op v1 v2) with the operator first and lets the evaluator
	 * apply it. The result is checked as a Value but cast to Pl1Value.
	 */
	private Pl1Value computeValues(Evaluator ev, Operator op, Pl1Value v1, Pl1Value v2, EvaluationContext ectx) {
		DefaultListExpression args = new DefaultListExpression(op, v1, v2);
		Expression r = ev.eval(args, ectx);
		Constraints.check(r instanceof Value);
		return (Pl1Value) r;
	}
}
