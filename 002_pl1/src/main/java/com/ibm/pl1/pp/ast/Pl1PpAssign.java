/*
 * Preprocessor AST leaf node for an assignment: a target name, optional index expressions and a
 * right-hand expression. The constructor turns the target name into an expression node and
 * registers every expression as a child. A visitor walking the children therefore reaches the
 * target, the value and the indices in that fixed order.
 */
package com.ibm.pl1.pp.ast;

import com.ibm.pl1.parser.errors.Level;
import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.interp.impl.Pl1NameValue;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.Code;

import java.util.Collections;
import java.util.List;

public class Pl1PpAssign extends Pl1PpBaseNode implements Pl1PpTerminalNode {
	private final Pl1PpExpression leftName;
	private final List<Pl1PpExpression> leftExprIndex;
	private final Pl1PpExpression rightExpr;
	
	public Pl1PpAssign(SourceInfo sourceInfo, Pl1PpNode parent, Pl1Name leftName, List<Pl1PpExpression> leftExprIndex, Pl1PpExpression rightExpr,
			Scope scope, Level errorLevel) {
		super(sourceInfo, parent, null, null, errorLevel);
		Args.argNotNull(leftName);
		Args.argNotNull(rightExpr);
		// The bare Pl1Name is wrapped as a variable-typed Pl1NameValue inside an expression node,
		// so the target can be visited like any other expression; its source info is the
		// statement's.
		this.leftName = new Pl1PpExpression(sourceInfo, new Pl1NameValue(leftName, Pl1NameValue.Type.Variable));
		// Children are added as target name, then right expression, then index expressions, so a
		// visitor sees the value before the subscripts.
		addChild(this.leftName);
		this.rightExpr = rightExpr;
		addChild(this.rightExpr);
		// A null index list becomes the shared empty list, so getLeftExprIndex never returns null;
		// a given list is exposed only through an unmodifiable view.
		if (leftExprIndex != null) {
			this.leftExprIndex = Collections.unmodifiableList(leftExprIndex);
			for (Pl1PpExpression node: leftExprIndex) {
				addChild(node);
			}
		} else {
			this.leftExprIndex = Collections.emptyList();
		}
	}
	
	public Pl1PpExpression getLeftName() {
		return leftName;
	}
	
	public List<Pl1PpExpression> getLeftExprIndex() {
		return leftExprIndex;
	}
	
	public Pl1PpExpression getRightExpr() {
		return rightExpr;
	}
	
	@Override
	public void accept(Pl1PpNodeVisitor v) {
		v.beforeVisit(this);
		Code.call(() -> {
			for (Pl1PpNode c: children) {
				c.accept(v);
			}
		}, () -> v.afterVisit(this));
	}
	@Override
	public String toString() {
		return "Pl1PpAssign [leftName=" + leftName + ", leftExprIndex=" + leftExprIndex + ", rightExpr=" + rightExpr + "]";
	}
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = super.hashCode();
		result = prime * result + ((leftExprIndex == null) ? 0 : leftExprIndex.hashCode());
		result = prime * result + ((leftName == null) ? 0 : leftName.hashCode());
		result = prime * result + ((rightExpr == null) ? 0 : rightExpr.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!super.equals(obj))
			return false;
		if (getClass() != obj.getClass())
			return false;
		Pl1PpAssign other = (Pl1PpAssign) obj;
		if (leftExprIndex == null) {
			if (other.leftExprIndex != null)
				return false;
		} else if (!leftExprIndex.equals(other.leftExprIndex))
			return false;
		if (leftName == null) {
			if (other.leftName != null)
				return false;
		} else if (!leftName.equals(other.leftName))
			return false;
		if (rightExpr == null) {
			if (other.rightExpr != null)
				return false;
		} else if (!rightExpr.equals(other.rightExpr))
			return false;
		return true;
	}
}
