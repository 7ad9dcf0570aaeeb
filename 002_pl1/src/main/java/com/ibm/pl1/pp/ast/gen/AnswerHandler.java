/*
 * Builds the answer statement node from an answer argument expression and optional skip clauses. A
 * stack of AnswerState records lets answer rules nest. enterAnswer pushes a fresh record, the
 * argument and skip exits fill the record on top, and exitAnswer pops it. exitAnswer then swaps
 * the generic statement on the statement stack for a Pl1PpAnswerStmt.
 */
package com.ibm.pl1.pp.ast.gen;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.Pl1PpParser;
import com.ibm.pl1.pp.Pl1PpParserBaseListener;
import com.ibm.pl1.pp.ast.Pl1PpAnswerStmt;
import com.ibm.pl1.pp.ast.Pl1PpExpression;
import com.ibm.pl1.pp.ast.Pl1PpGenericStmt;
import com.ibm.pl1.pp.ast.Pl1PpNode;

import java.util.LinkedList;
import java.util.Stack;

class AnswerHandler extends Pl1PpParserBaseListener {
	private final ExpressionHandler exprHandler;
	private final AstGeneratorState state;
	private final AstGeneratorController ctrl;
	/**
	 * One record per answer being walked; the top record belongs to the innermost open answer.
	 */
	private final Stack<AnswerState> answerState;
	
	private static class AnswerState {
		Pl1PpExpression expr;
		/**
		 * One entry per skip clause seen; a clause with no expression adds null.
		 */
		LinkedList<Pl1PpExpression> skipArgs = new LinkedList<Pl1PpExpression>();
	}
	
	public AnswerHandler(AstGeneratorController ctrl, ExpressionHandler exprListener) {
		Args.argNotNull(ctrl);
		Args.argNotNull(exprListener);
		this.exprHandler = exprListener;
		this.ctrl = ctrl;
		this.state = ctrl.getState();
		this.answerState = new Stack<AnswerState>();		
	}
	
	@Override
	public void enterAnswer(Pl1PpParser.AnswerContext ctx) {
		answerState.push(new AnswerState());
	}

	@Override
	public void exitAnswer(Pl1PpParser.AnswerContext ctx) {
		AnswerState as = answerState.pop();
		// hasSkip is true for any skip clause, so a bare skip gives hasSkip true with a null
		// skipArg. Only the first clause's expression is used.
		boolean hasSkip = !as.skipArgs.isEmpty();
		Pl1PpExpression skipArg = (!as.skipArgs.isEmpty() ? as.skipArgs.getFirst() : null);
		Pl1PpNode genericAst = state.popStatement();
		Constraints.check(genericAst instanceof Pl1PpGenericStmt);
		Pl1PpAnswerStmt answerAst = new Pl1PpAnswerStmt(genericAst.getSourceInfo(), null, 
				as.expr, hasSkip, skipArg, genericAst.getErrorLevel());
		state.pushStatement(answerAst);
	}

	@Override
	public void enterAnsArg(Pl1PpParser.AnsArgContext ctx) {
		// Expression building is switched on only while the argument is walked, so the expression
		// handler collects its expression for popResult.
		exprHandler.setActive(true);
	}

	@Override
	public void exitAnsArg(Pl1PpParser.AnsArgContext ctx) {
		try {
			AnswerState as = answerState.peek();
			as.expr = exprHandler.popResult(ctx.rootExpr());
		} finally {
			exprHandler.setActive(false);
		}
	}

	@Override
	public void enterAnswOptSkip(Pl1PpParser.AnswOptSkipContext ctx) {
		exprHandler.setActive(true);
	}

	@Override
	public void exitAnswOptSkip(Pl1PpParser.AnswOptSkipContext ctx) {
		try {
			AnswerState as = answerState.peek();
			// A skip clause without an expression still records an entry, which keeps hasSkip
			// true.
			if (ctx.rootExpr() != null)
				as.skipArgs.add(exprHandler.popResult(ctx.rootExpr()));
			else
				as.skipArgs.add(null);				
		} finally {
			exprHandler.setActive(false);
		}
	}
}
