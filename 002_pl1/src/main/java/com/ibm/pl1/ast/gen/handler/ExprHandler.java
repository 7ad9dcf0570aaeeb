/*
 * Builds expression trees bottom-up on the shared results stack during a parse-tree walk.
 * visitTerminal pushes a childless operator node for each operator token, while ids and literals
 * push symbol nodes. Binary, unary and compound-reference exits pop their operands and operator
 * and push one combined operator node. A call-like reference takes the list popResults returns for
 * this context, using the first entry as the callee and the rest as arguments. Operators are
 * pushed when their token is visited, so they sit on the stack between their operands in source
 * order, which handleBinary relies on.
 */
package com.ibm.pl1.ast.gen.handler;

import com.ibm.pl1.ast.AstNodeTypes;
import com.ibm.pl1.ast.DefaultOperator;
import com.ibm.pl1.ast.DefaultSymbolNode;
import com.ibm.pl1.ast.GenericCallExpr;
import com.ibm.pl1.ast.Operator;
import com.ibm.pl1.ast.OperatorType;
import com.ibm.pl1.ast.Pl1AstNode;
import com.ibm.pl1.ast.gen.Controller;
import com.ibm.pl1.parser.Pl1Lexer;
import com.ibm.pl1.parser.Pl1Parser;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.util.ParseUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.antlr.v4.runtime.tree.TerminalNode;

public class ExprHandler extends BaseHandler<ExprContext> {

	// token types of the parser mapped to operator types
	private static Map<Integer, OperatorType> OPS = new HashMap<Integer, OperatorType>(){{
		// A token type missing from the map makes visitTerminal skip that token without error.
		put(Pl1Lexer.MULT, OperatorType.MULT  );
		put(Pl1Lexer.DIV, OperatorType.DIV   );
		put(Pl1Lexer.EXP, OperatorType.EXP   );
		put(Pl1Lexer.PLUS, OperatorType.PLUS  );
		put(Pl1Lexer.MINUS, OperatorType.MINUS );
		put(Pl1Lexer.CONCAT, OperatorType.CONCAT);
		put(Pl1Lexer.LT, OperatorType.LT    );
		put(Pl1Lexer.NLT, OperatorType.NLT   );
		put(Pl1Lexer.LTEQ, OperatorType.LTEQ  );
		put(Pl1Lexer.EQ, OperatorType.EQ    );
		put(Pl1Lexer.NEQ, OperatorType.NEQ   );
		put(Pl1Lexer.GTEQ, OperatorType.GTEQ  );
		put(Pl1Lexer.GT, OperatorType.GT    );
		put(Pl1Lexer.NGT, OperatorType.NGT   );
		put(Pl1Lexer.AND, OperatorType.AND   );
		put(Pl1Lexer.OR, OperatorType.OR    );
		put(Pl1Lexer.NOT, OperatorType.NOT   );
		put(Pl1Lexer.POINT, OperatorType.POINT );
		put(Pl1Lexer.LTOR, OperatorType.LTOR  );
		put(Pl1Lexer.HLTOR, OperatorType.HLTOR );
	}};

	public ExprHandler(Controller ctrl, ExprContext localCtx) {
		super(ctrl, localCtx);
	}
	
	@Override
	public void onActivateHandler() {
	}
	@Override
	public void onDeactivateHandler() {
		// Records that this context leaves one result on the stack.
		localCtx.setResultsSize(1);
	}

	@Override
	public void exitBinaryExpr(Pl1Parser.BinaryExprContext ctx) {
		handleBinary();
	}
	@Override
	public void exitUnaryExpr(Pl1Parser.UnaryExprContext ctx) {
		handleUnary();
	}

	@Override
	public void exitId(Pl1Parser.IdContext ctx) {
		handleId(ParseUtils.getFirstTerminalNode(ctx));
	}

	@Override
	public void exitSimpleExpr(Pl1Parser.SimpleExprContext ctx) {
		// The simple expression's first child must be a token; otherwise the cast throws
		// ClassCastException.
		handleSimpleExpr((TerminalNode) ctx.getChild(0));
	}
	
	@Override
	public void exitCallLikeReferenceExpr(Pl1Parser.CallLikeReferenceExprContext ctx) {
		handleCallLikeReferenceExpr();
	}
	
	@Override
	public void exitCompoundReferenceExpr(Pl1Parser.CompoundReferenceExprContext ctx) {
		// A compound reference is folded like a binary expression, so an operator token from OPS
		// must have been pushed between its two parts.
		handleBinary();
	}
	
	@Override
	public void visitTerminal(TerminalNode node) {
		Stack<Pl1AstNode> resultsStack = ctrl.getResultsStack();
		int type = node.getSymbol().getType();
		OperatorType opt = OPS.get(type);
		// Tokens not in OPS, such as ids or literals, push nothing here; the exit methods create
		// their nodes instead.
		if(opt != null){
			resultsStack.push(nodeCallback.onCreate(new DefaultOperator(opt, node.getText(), Collections.emptyList(), ctrl.getTextSourceInfo(node))));
		}
	}
	
	/**
	 * For "a + b" the stack holds [a, +, b]; b, the operator and a are popped, and PLUS(a, b) is
	 * pushed with the operator's source info. If the middle entry is not an Operator, the cast
	 * fails.
	 */
	private void handleBinary(){
		Stack<Pl1AstNode> resultsStack = ctrl.getResultsStack();
		Pl1AstNode expr2 = resultsStack.pop();
		Operator op = (Operator) resultsStack.pop();
		Pl1AstNode expr1 = resultsStack.pop();
		resultsStack.push(nodeCallback.onCreate(new DefaultOperator(op.getOperatorType(), op.getText(), Arrays.asList(expr1, expr2), op.getNodeSourceInfo())));
	}
	
	/**
	 * A prefix operator is pushed before its operand, so for "-x" the stack [-, x] yields
	 * MINUS(x).
	 */
	private void handleUnary(){
		Stack<Pl1AstNode> resultsStack = ctrl.getResultsStack();
		Pl1AstNode expr = resultsStack.pop();
		Operator op = (Operator) resultsStack.pop();
		resultsStack.push(nodeCallback.onCreate(new DefaultOperator(op.getOperatorType(), op.getText(), Collections.singletonList(expr), op.getNodeSourceInfo())));
	}
	
	private void handleId(TerminalNode symbol){
		Stack<Pl1AstNode> resultsStack = ctrl.getResultsStack();
		resultsStack.push(nodeCallback.onCreate(new DefaultSymbolNode(AstNodeTypes.ID, symbol.getText(), ctrl.getTextSourceInfo(symbol))));
	}
	
	private void handleSimpleExpr(TerminalNode symbol){
		Stack<Pl1AstNode> resultsStack = ctrl.getResultsStack();
		resultsStack.push(nodeCallback.onCreate(new DefaultSymbolNode(AstNodeTypes.GENERIC_LITERAL, symbol.getText(), ctrl.getTextSourceInfo(symbol))));	
	}
	
	/**
	 * For "f(x, y)" the list [f, x, y] gives callee f and args [x, y]; Constraints.check rejects
	 * an empty list. args is a subList view of allArgs, not a copy.
	 */
	private void handleCallLikeReferenceExpr() {
		List<Pl1AstNode> allArgs = ctrl.popResults(localCtx);
		Constraints.check(allArgs.size() > 0);
		Pl1AstNode callee = allArgs.get(0);
		List<Pl1AstNode> args = allArgs.subList(1, allArgs.size()); 
		
		ctrl.getResultsStack().push(nodeCallback.onCreate(new GenericCallExpr(
				callee, 
				args, 
				localCtx.getSourceInfo())));
	}
	

}
