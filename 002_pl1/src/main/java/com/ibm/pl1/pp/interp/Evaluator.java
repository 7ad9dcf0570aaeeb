package com.ibm.pl1.pp.interp;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Variables resolve through the VariableHandler, leaves evaluate to themselves, and lists headed
 * by a special form or operator are reduced repeatedly until the result is no longer reducible.
 */
public class Evaluator {
	private static Logger L = LoggerFactory.getLogger(Evaluator.class);

	private VariableHandler varHandler;
	private HashMap<SpecialForm, SpecialFormHandler> typeHandlers = new HashMap<SpecialForm, SpecialFormHandler>();
	// Nesting depth, used for indentation in the trace log.
	private int level = 0;
	/**
	 * 512 spaces; makeIndent slices this instead of building a string per level.
	 */
	private static final String INDENT_BUFF = makeString(" ", 512);

	public void setVariableHandler(VariableHandler varHandler) {
		this.varHandler = varHandler;
	}

	public void addTypeHandler(SpecialForm form, SpecialFormHandler h) {
		Args.argNotNull(form);
		Args.argNotNull(h);
		// One handler per form; remove the old one before registering another.
		Args.argCheck(!typeHandlers.containsKey(form));
		typeHandlers.put(form, h);
	}

	public void removeTypeHandler(SpecialForm form) {
		typeHandlers.remove(form);
	}

	/**
	 * startIndex skips leading children: 0 evaluates the whole list, 1 drops the head. A positive
	 * value must be below the list size.
	 */
	public Expression eval(ListExpression expr, int startIndex, EvaluationContext context) {
		return evalLoop(expr, startIndex, context);
	}

	public Expression eval(Expression expr, EvaluationContext context) {
		return evalLoop(expr, 0, context);
	}

	/**
	 * A reduced list replaces expr and the loop runs again, so a handler's or operator's result is
	 * itself evaluated. Only variables, leaves and lists without a form or operator head end the
	 * loop.
	 */
	private final Expression evalLoop(Expression expr, int startIndex, EvaluationContext context) {
		if (expr == null) {
			return null;
		}

		level++;
		Expression result = null;
		// Used for indentation in the trace log.
		String indent = L.isTraceEnabled() ? makeIndent(INDENT_BUFF, level) : null;

		done: while (true) {

			// Check if we've been canceled.
			if (context.isCanceled()) {
				L.info("Evaluation loop canceled.");
				throw new EvaluationCanceledException();
			}

			if (expr instanceof Variable) {
				result = evalVariable((Variable) expr, context);
				break done;
			} else if (expr instanceof Operator || expr instanceof SpecialForm) {
				// If it stand on its own, just eval to itself.
				result = expr;
				break done;
			} else if (expr instanceof SimpleExpression) {
				result = expr;
				break done;
			} else if (expr instanceof ListExpression) {

				// These are evaluated by the operation or handler.
				ListExpression list = (ListExpression) expr;

				// Zero uses the list as is; an index equal to or past the size is rejected.
				if (startIndex > 0) {
					if (startIndex >= list.size()) {
						throw new IllegalArgumentException("Index outside list range.");
					}
					list = list.subList(startIndex);
					startIndex = 0;
				}

				// Forms are tested before operators, so a head that is both goes to its form
				// handler.
				if (isSpecialForm(list)) {
					if (L.isTraceEnabled()) {
						L.trace("I: {}{}", indent, ExpressionFormatter.toString(expr, false));
					}
					// The handler gets its arguments unevaluated; whatever it returns is evaluated
					// on the next pass.
					expr = evalSpecialForm(list, context);
					if (L.isTraceEnabled()) {
						L.trace("R: {}{}", indent, ExpressionFormatter.toString(expr, false));
					}
				} else if (isOperator(list)) {
					if (L.isTraceEnabled()) {
						L.trace("I: {}{}", indent, ExpressionFormatter.toString(expr, false));
					}
					// Children, the head included, are evaluated before the operator applies.
					expr = evalList(list, context);
					if (L.isTraceEnabled()) {
						L.trace("R: {}{}", indent, ExpressionFormatter.toString(expr));
					}
				} else {
					// Otherwise, just return the whole list (possibly modified by subList operation, so different from
					// the original call parameter to evalLoop).
					result = list;
					break done;
				}
				// expr may hold a new expression for further evaluation
			} else {
				// Anything that is not a Variable, SimpleExpression or ListExpression is rejected.
				throw new Pl1InterpException("Unknow expression type: " + expr.getClass());
			}
		}
		level--;
		return result;
	}

	private boolean isSpecialForm(ListExpression list) {
		List<Expression> children = list.getChildren();
		if (list.getChildren().size() > 0) {
			Expression firstRaw = children.get(0);
			if (firstRaw instanceof SpecialForm) {
				return true;
			}
		}
		return false;
	}

	private boolean isOperator(ListExpression list) {
		List<Expression> children = list.getChildren();
		if (list.getChildren().size() > 0) {
			Expression firstRaw = children.get(0);
			if (firstRaw instanceof Operator) {
				return true;
			}
		}
		return false;
	}

	private Expression evalList(ListExpression list, EvaluationContext context) {
		Expression result = null;
		List<Expression> children = list.getChildren();
		Constraints.checkNotNull(children);
		if (children.size() == 0) {
			// Special case: zero list evaluates to itself.
			result = list;
		} else {
			// Evaluate the children. Sub-lists, variables, typehandlers can result in
			// Simple Expressions. Variables can result in complex expressions... but
			// we skip these for now. Operators stand on their own.
			LinkedList<Expression> evaluatedChildren = new LinkedList<Expression>();
			// Each child is evaluated in its own nested loop; an operator evaluates to itself, so
			// it stays at the head.
			for (Expression child : children) {
				evaluatedChildren.add(evalLoop(child, 0, context));
			}

			Expression first = evaluatedChildren.get(0);
			if (first instanceof Operator) {
				// Just remove the first element and eval the operator. Results of this can always be just put in the place of the current expression.
				Operator op = (Operator) first;
				// Operands exclude the operator: [op, a, b] applies op to {a, b}.
				evaluatedChildren.remove(0);

				DebugInfo di = context.getDebugInfo(list);
				result = op.apply(evaluatedChildren.toArray(new Expression[0]), context, di);
			} else {
				result = new DefaultListExpression(evaluatedChildren);
			}
		}
		return result;
	}

	private Expression evalSpecialForm(ListExpression list, EvaluationContext context) {
		Expression result = null;

		List<Expression> children = list.getChildren();
		Constraints.checkNotNull(children);
		if (children.size() == 0) {
			result = list;
		} else {
			Expression first = children.get(0);
			Constraints.check(first instanceof SpecialForm);
			SpecialForm sf = (SpecialForm) first;

			SpecialFormHandler h = this.typeHandlers.get(sf);
			if (h == null) {
				throw new Pl1InterpException("Form handler not found: ");
			}
			DebugInfo di = context.getDebugInfo(list);
			// Arguments exclude the form itself and are passed unevaluated; the handler may call
			// back into this evaluator for any it needs.
			result = h.process(sf, children.subList(1, children.size()).toArray(new Expression[0]), this, context, di);
		}
		return result;
	}

	private Expression evalVariable(Variable var, EvaluationContext context) {
		if (varHandler == null) {
			throw new Pl1InterpException("Variable handler not set.");
		}
		Expression value = varHandler.resolve(var, context);
		// An unresolved variable is an error, never a null result.
		if (value == null) {
			throw new Pl1InterpException("Can't resolve variable: " + var);
		}
		return value;
	}

	private static String makeString(String str, int count) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < count; i++) {
			sb.append(str);
		}
		return sb.toString();
	}

	/**
	 * Four spaces per level; past level 128 this drops to two per level, and past level 256 the
	 * full 512-space buffer is returned.
	 */
	private final String makeIndent(String str, int level) {
		int len = level * 4;
		if (len > INDENT_BUFF.length()) {
			len = level * 2;
			if (len > INDENT_BUFF.length()) {
				return INDENT_BUFF;
			}
		}
		return INDENT_BUFF.substring(0, len);
	}
}
