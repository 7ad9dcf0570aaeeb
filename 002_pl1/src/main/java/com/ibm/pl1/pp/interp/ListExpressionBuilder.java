/*
 * Collects expressions and nested builders in order, then build turns them into one
 * DefaultListExpression. Nested builders are built at that moment, not when they are added. The
 * result is cached: later build calls return the same expression, and any append or insert after
 * that throws IllegalStateException.
 */
package com.ibm.pl1.pp.interp;

import com.ibm.pl1.parser.validator.Constraints;

import java.util.ArrayList;
import java.util.LinkedList;

public class ListExpressionBuilder implements ExpressionBuilder {

	private Expression expr;
	/**
	 * A raw list that mixes Expression and ExpressionBuilder items; insert puts an item at the
	 * head, so append(a) then insert(b) gives [b, a].
	 */
	private LinkedList pending = new LinkedList();

	@Override
	public ExpressionBuilder append(ExpressionBuilder b) {
		if (expr != null) {
			throw new IllegalStateException();
		}
		pending.add(b);
		return this;
	}

	@Override
	public ExpressionBuilder insert(ExpressionBuilder b) {
		if (expr != null) {
			throw new IllegalStateException();
		}
		pending.addFirst(b);
		return this;
	}

	@Override
	public ExpressionBuilder append(Expression e) {
		if (expr != null) {
			throw new IllegalStateException();
		}
		pending.add(e);
		return this;
	}

	@Override
	public ExpressionBuilder insert(Expression e) {
		if (expr != null) {
			throw new IllegalStateException();
		}
		pending.addFirst(e);
		return this;
	}

	@Override
	public Expression build() {
		if (expr == null) {
			ArrayList<Expression> exprList = new ArrayList<Expression>();
			for (Object o : pending) {
				if (o instanceof Expression) {
					exprList.add((Expression) o);
				} else if (o instanceof ExpressionBuilder) {
					ExpressionBuilder eb = (ExpressionBuilder) o;
					Expression e = eb.build();
					Constraints.checkNotNull(e);
					exprList.add(e);
				}
			}
			expr = new DefaultListExpression(exprList);
			pending.clear();
		}
		return expr;
	}

}
