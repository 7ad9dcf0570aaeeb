/*
 * Turns an assignment into a Pl1PpAssign node. The left target and optional index list are
 * gathered while the left side is walked, and the right expression while the right side is walked.
 * Both are kept in fields until exitAssignment reads them. Plain "=" keeps the right expression as
 * is. Compound operators rewrite it into an operator applied to the current target value and the
 * right expression. The fields are cleared afterwards so the next assignment starts empty.
 */
package com.ibm.pl1.pp.ast.gen;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.Pl1PpLexer;
import com.ibm.pl1.pp.Pl1PpParser;
import com.ibm.pl1.pp.Pl1PpParserBaseListener;
import com.ibm.pl1.pp.ast.Pl1PpAssign;
import com.ibm.pl1.pp.ast.Pl1PpExpression;
import com.ibm.pl1.pp.ast.Pl1PpGenericStmt;
import com.ibm.pl1.pp.ast.Pl1PpNode;
import com.ibm.pl1.pp.data.DivOperator;
import com.ibm.pl1.pp.data.MinusOperator;
import com.ibm.pl1.pp.data.MultOperator;
import com.ibm.pl1.pp.data.PlusOperator;
import com.ibm.pl1.pp.interp.DefaultListExpression;
import com.ibm.pl1.pp.interp.Expression;
import com.ibm.pl1.pp.interp.ListExpression;
import com.ibm.pl1.pp.interp.impl.Operators;
import com.ibm.pl1.pp.interp.impl.Pl1NameValue;
import com.ibm.pl1.pp.interp.impl.Pl1NativeOperator;

import java.util.LinkedList;
import java.util.List;

import org.antlr.v4.runtime.tree.TerminalNodeImpl;

class AssignHandler extends Pl1PpParserBaseListener {
	private final ExpressionHandler exprHandler;
	private final AstGeneratorState state;
	private Pl1PpExpression rightExpr;
	private Pl1PpExpression leftExpr;
	/**
	 * Null when the target has no argument list; created by exitCallArgsList and filled by
	 * exitLeftAssignmentExpr.
	 */
	private List<Pl1PpExpression> leftExprIndex;	
	
	public AssignHandler(AstGeneratorController ctrl, ExpressionHandler exprListener) {
		Args.argNotNull(ctrl);
		Args.argNotNull(exprListener);
		this.exprHandler = exprListener;
		this.state = ctrl.getState();
	}
	
	@Override
	public void enterAssignment(Pl1PpParser.AssignmentContext ctx) {		
	}

	@Override
	public void exitAssignment(Pl1PpParser.AssignmentContext ctx) {
		Pl1PpExpression rightExpr = this.rightExpr;
		
		// The left expression must wrap a Pl1NameValue, since only its name goes into the node;
		// any other expression type fails the cast.
		Pl1NameValue leftExpr = (Pl1NameValue) this.leftExpr.getExpression();
		Pl1PpNode genericAst = state.popStatement();
		Constraints.check(genericAst instanceof Pl1PpGenericStmt);
		
		// Type stays 0 if no operator child is found, which takes the compound branch and fails
		// the op != null check.
		int type = 0;
		for (int i = 0; i < ctx.getChildCount(); i++) {
			if (ctx.getChild(i) instanceof Pl1PpParser.AssignOperatorContext) {
				// The operator token is the first child of the operator rule and is read as a
				// terminal; its token type picks the form.
				type = ((TerminalNodeImpl)ctx.getChild(i).getChild(0)).getSymbol().getType();
				break;
			}
		}
		
		Pl1PpAssign assignAst = null;
		// plain assignment; the other operator types are the compound forms
		if (type == Pl1PpLexer.EQ) {
			assignAst = new Pl1PpAssign(genericAst.getSourceInfo(), null, 
				leftExpr.getName(), leftExprIndex, rightExpr, null, genericAst.getErrorLevel());
		}
		else {
			Pl1NativeOperator op = null;
			switch (type) {
			case Pl1PpLexer.PLUS_EQ: op = new Pl1NativeOperator(new PlusOperator()); break;
			case Pl1PpLexer.MINUS_EQ: op = new Pl1NativeOperator(new MinusOperator()); break;
			case Pl1PpLexer.MULT_EQ: op = new Pl1NativeOperator(new MultOperator()); break;
			case Pl1PpLexer.DIV_EQ: op = new Pl1NativeOperator(new DivOperator()); break; 
			}
			Constraints.check(op != null);
			// For "A += B" the result is PLUS(NAME_LOOKUP A, B), so the target's current value is
			// the left operand.
			Expression expr1 = new DefaultListExpression(Operators.NAME_LOOKUP, leftExpr);
			// An indexed target reads its element instead, so "A(2) += 1" becomes A(2) = A(2) + 1.
			if (leftExprIndex != null) {
				List<Expression> index = new LinkedList<Expression>();
				for (Pl1PpExpression e : leftExprIndex)
					index.add(e.getExpression());
				expr1 = new DefaultListExpression(Operators.ARRAY_VALUE, leftExpr, new DefaultListExpression(Operators.IDENT, index));
			}
			Expression expr2 = rightExpr.getExpression();
			Expression expr = new DefaultListExpression(op, expr1, expr2);
			// The rewritten expression keeps the original right side's source info and error
			// level.
			rightExpr = new Pl1PpExpression(rightExpr.getSourceInfo(), expr, rightExpr.getErrorLevel()); 
			assignAst = new Pl1PpAssign(genericAst.getSourceInfo(), null, 
				leftExpr.getName(), leftExprIndex, rightExpr, null, genericAst.getErrorLevel());
		}			
		Constraints.check(assignAst != null);
		state.pushStatement(assignAst);

		this.leftExpr = null;
		// Resetting the index matters because exitCallArgsList creates a list only when none
		// exists. A stale list would otherwise carry old indexes into the next assignment.
		leftExprIndex = null;
		this.rightExpr = null;
	}

	@Override
	public void enterCallArgsList(Pl1PpParser.CallArgsListContext ctx) {
	}

	@Override
	public void exitCallArgsList(Pl1PpParser.CallArgsListContext ctx) {
		// The list must exist before exitLeftAssignmentExpr adds to it. This exit runs while the
		// left side is still being walked, before that method.
		if (leftExprIndex == null)
			leftExprIndex = new LinkedList<Pl1PpExpression>();
	}

	@Override
	public void enterLeftAssignmentExpr(Pl1PpParser.LeftAssignmentExprContext ctx) {
		exprHandler.setActive(true);
	}

	@Override
	public void exitLeftAssignmentExpr(Pl1PpParser.LeftAssignmentExprContext ctx) {
		exprHandler.setActive(false);
		// The argument list's result sits on top of the expression handler, so it is popped before
		// the idRef result.
		if (ctx.callArgsList() != null) {
			ListExpression el = (ListExpression) exprHandler.popResult();
			for (Expression e : el.getChildren()) {
				// Index expressions get no source info.
				leftExprIndex.add(new Pl1PpExpression(null, e));
			}
		}
		leftExpr = exprHandler.popResult(ctx.idRef());
	}

	@Override
	public void enterRightAssignmentExpr(Pl1PpParser.RightAssignmentExprContext ctx) {
		exprHandler.setActive(true);
	}

	@Override
	public void exitRightAssignmentExpr(Pl1PpParser.RightAssignmentExprContext ctx) {
		exprHandler.setActive(false);
		rightExpr = exprHandler.popResult(ctx.rootExpr());
	}
}
