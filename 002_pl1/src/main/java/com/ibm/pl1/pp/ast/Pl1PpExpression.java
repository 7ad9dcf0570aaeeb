/*
 * Wraps one interpreter Expression as a tree leaf so statement nodes such as CALL, PP_DEBUG and
 * PP_LOG can hold it as a child; equality and hashing combine the base node's with the wrapped
 * expression's.
 */
package com.ibm.pl1.pp.ast;

import com.ibm.pl1.parser.errors.Level;
import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.interp.Expression;
import com.ibm.pl1.pp.interp.impl.Pl1UndefinedValue;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.Code;

/**
 * Leaf node carrying one interpreter expression.
 */
public class Pl1PpExpression extends Pl1PpBaseNode implements Pl1PpTerminalNode {

	/**
	 * Stands for an absent clause; its expression is the undefined value.
	 */
	public static final Pl1PpExpression UNDEFINED_EXPR = new Pl1PpExpression(null, Pl1UndefinedValue.INSTANCE);

	private final Expression expr;

	public Pl1PpExpression(SourceInfo sourceInfo, Expression expr) {
		this(sourceInfo, expr, null);
	}

	public Pl1PpExpression(SourceInfo sourceInfo, Expression expr, Level errorLevel) {
		// The parent is null here; the statement nodes shown take the expression in through
		// addChild instead.
		super(sourceInfo, null, null, null, errorLevel);
		Args.argNotNull(expr);
		this.expr = expr;
	}

	public Expression getExpression() {
		return expr;
	}

	@Override
	public void accept(Pl1PpNodeVisitor v) {
		v.beforeVisit(this);
		Code.call(() -> {
			for (Pl1PpNode c : children)
				c.accept(v);
		}, () -> v.afterVisit(this));
	}

	@Override
	public int hashCode() {
		// expr is never null after the constructor's check, so it can be hashed without a null
		// test.
		return 31 * super.hashCode() + expr.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		return expr.equals(((Pl1PpExpression) obj).expr);
	}

	@Override
	public String toString() {
		return "Pl1PpExpression [expr=" + expr + "]";
	}

}
