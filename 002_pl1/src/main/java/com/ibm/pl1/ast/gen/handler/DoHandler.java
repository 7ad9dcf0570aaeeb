/*
 * Assembles the parts of a DO loop header on the shared results stack as the parse walk exits each
 * grammar rule. Each exit method pops the nodes its children left, in the reverse of the order
 * they were pushed. It then passes one combined node through nodeCallback.onCreate and pushes what
 * the callback returns. Condition nodes (while/until, to/by, repeat, upthru, downthru) are later
 * folded into DoSpecification nodes, and a type-3 form joins a reference with all of its
 * specifications. The class is abstract, so a subclass fixes the local context type.
 */
package com.ibm.pl1.ast.gen.handler;

import com.ibm.pl1.ast.ByToCondition;
import com.ibm.pl1.ast.DoSpecification;
import com.ibm.pl1.ast.DoType3;
import com.ibm.pl1.ast.DownThruCondition;
import com.ibm.pl1.ast.LoopCondition;
import com.ibm.pl1.ast.Pl1AstNode;
import com.ibm.pl1.ast.RepeatCondition;
import com.ibm.pl1.ast.UpThruCondition;
import com.ibm.pl1.ast.gen.Controller;
import com.ibm.pl1.parser.Pl1Parser;

import java.util.LinkedList;

public abstract class DoHandler<T extends LocalContext> extends BaseHandler<T>{
	public DoHandler(Controller ctrl, T localCtx) {
		super(ctrl, localCtx);
	}
	@Override
	public void exitDoWhilePart(Pl1Parser.DoWhilePartContext ctx) {
		Pl1AstNode untilExpr = null;
		Pl1AstNode whileExpr = null;
		// When UNTIL is present its expression was pushed last and so is popped first; for
		// example, the stack [w, u] gives whileExpr w and untilExpr u. The while expression is
		// popped unconditionally.
		if(ctx.UNTIL() != null) untilExpr = ctrl.getResultsStack().pop();
		whileExpr = ctrl.getResultsStack().pop();
		ctrl.getResultsStack().push(nodeCallback.onCreate(new LoopCondition(whileExpr, untilExpr, ctrl.getTextSourceInfo(ctx))));
	}
	@Override
	public void exitDoSpec(Pl1Parser.DoSpecContext ctx) {
		Pl1AstNode expression = null;
		Pl1AstNode repetitionCondition = null;
		Pl1AstNode loopCondition = null;
		
		// Pops run in reverse of push order: the loop condition first, then the value part, then
		// the expression, which is popped in every case.
		if(ctx.doUntilPart() != null || ctx.doWhilePart() != null) loopCondition = ctrl.getResultsStack().pop();
		if(ctx.doValue() != null) repetitionCondition = ctrl.getResultsStack().pop();
		expression = ctrl.getResultsStack().pop();
		ctrl.getResultsStack().push(nodeCallback.onCreate(new DoSpecification(expression, repetitionCondition, loopCondition, ctrl.getTextSourceInfo(ctx)))); 
	}
	@Override
	public void exitDoDownThru(Pl1Parser.DoDownThruContext ctx) {
		Pl1AstNode expr = ctrl.getResultsStack().pop();
		ctrl.getResultsStack().push(nodeCallback.onCreate(new DownThruCondition(expr, ctrl.getTextSourceInfo(ctx))));
	}
	@Override
	public void exitDoUpThru(Pl1Parser.DoUpThruContext ctx) {
		Pl1AstNode expr = ctrl.getResultsStack().pop();
		ctrl.getResultsStack().push(nodeCallback.onCreate(new UpThruCondition(expr, ctrl.getTextSourceInfo(ctx))));
	}
	@Override
	public void exitDoRepeat(Pl1Parser.DoRepeatContext ctx) {
		Pl1AstNode expr = ctrl.getResultsStack().pop();
		ctrl.getResultsStack().push(nodeCallback.onCreate(new RepeatCondition(expr, ctrl.getTextSourceInfo(ctx))));
	}

	@Override
	public void exitDoTo(Pl1Parser.DoToContext ctx) {
		Pl1AstNode byExpr = null;
		Pl1AstNode toExpr = null;
		// exitDoTo and exitDoBy build the same ByToCondition(by, to); they differ only in which
		// keyword comes second and so sits on top of the stack.
		if(ctx.BY() != null) byExpr = ctrl.getResultsStack().pop();
		toExpr = ctrl.getResultsStack().pop();
		ctrl.getResultsStack().push(nodeCallback.onCreate(new ByToCondition(byExpr, toExpr, ctrl.getTextSourceInfo(ctx))));
	}
	@Override
	public void exitDoBy(Pl1Parser.DoByContext ctx) {
		Pl1AstNode toExpr = null;
		Pl1AstNode byExpr = null;
		if(ctx.TO() != null) toExpr = ctrl.getResultsStack().pop();
		byExpr = ctrl.getResultsStack().pop();
		ctrl.getResultsStack().push(nodeCallback.onCreate(new ByToCondition(byExpr, toExpr, ctrl.getTextSourceInfo(ctx))));
	}

	@Override
	public void exitDoUntilPart(Pl1Parser.DoUntilPartContext ctx) {
		Pl1AstNode whileExpr = null;
		Pl1AstNode untilExpr = null;
		// Mirrors exitDoWhilePart with the keywords swapped: a WHILE expression, if present, is on
		// top and is popped before the until expression.
		if(ctx.WHILE() != null) whileExpr = ctrl.getResultsStack().pop();
		untilExpr = ctrl.getResultsStack().pop();
		ctrl.getResultsStack().push(nodeCallback.onCreate(new LoopCondition(whileExpr, untilExpr, ctrl.getTextSourceInfo(ctx))));
	}

	@Override
	public void exitDoType3Form(Pl1Parser.DoType3FormContext ctx) {
		Pl1AstNode reference = null;
		LinkedList<Pl1AstNode> specs = new LinkedList<Pl1AstNode>();
		if(ctx.doSpec() != null){
			// addFirst undoes the stack's reversal so specs keep source order; for example, the
			// stack [r, s1, s2] yields s2, then s1, giving [s1, s2], and r is popped last as the
			// reference.
			for(int i = 0; i < ctx.doSpec().size(); i++) specs.addFirst(ctrl.getResultsStack().pop());
		}
		reference = ctrl.getResultsStack().pop();
		ctrl.getResultsStack().push(nodeCallback.onCreate(new DoType3(reference, specs, ctrl.getTextSourceInfo(ctx))));
	}
}
