/*
 * Collects expressions or nested builders at either end, then build produces one expression.
 */
package com.ibm.pl1.pp.interp;

public interface ExpressionBuilder
{
	ExpressionBuilder append(ExpressionBuilder b);
	ExpressionBuilder insert(ExpressionBuilder b);
	ExpressionBuilder append(Expression e);
	ExpressionBuilder insert(Expression e);
	Expression build();
}
