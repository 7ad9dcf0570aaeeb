/*
 * Builds a CallStmt from the results collected for a call statement. While the statement is
 * walked, identifiers are pushed as ID symbol nodes and point tokens as POINT operator nodes with
 * no operands. On deactivation, this handler's results are popped. A lone GENERIC_CALL result is
 * reused as the call expression. Any other results are split into a callee and its arguments. The
 * resulting CallStmt is pushed as the single result, and any KeywordStmtContext is marked
 * overridden with one result.
 */
package com.ibm.pl1.ast.gen.handler;

import com.ibm.pl1.ast.AstNodeTypes;
import com.ibm.pl1.ast.CallStmt;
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
import com.ibm.pl1.util.Functional;
import com.ibm.pl1.util.ParseUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

import org.antlr.v4.runtime.tree.TerminalNode;

public class CallStmtHandler extends BaseHandler<CallStmtContext> {

    public CallStmtHandler(Controller ctrl, CallStmtContext localCtx) {
        super(ctrl, localCtx);
    }

    @Override
    public void onActivateHandler() {
    }

    @Override
    public void onDeactivateHandler() {
        List<Pl1AstNode> allArgs = ctrl.popResults(localCtx);
        // A call statement must leave at least one result, which serves as the callee.
        Constraints.check(allArgs.size() > 0);

        Pl1AstNode innerExpr = null;
        if (allArgs.size() == 1) {
            Pl1AstNode node = allArgs.get(0);
            // A single result that is already a generic call is wrapped as it is, so it is not
            // nested inside a second call.
            if (node.getType().equals(AstNodeTypes.GENERIC_CALL)) {
                innerExpr = node;
            }
        }
        if (innerExpr == null) {
            // The first result is the callee and the rest are its arguments. For example, results
            // [P, X, Y] give callee P with arguments [X, Y], and a lone ID P gives a call with no
            // arguments.
            Pl1AstNode callee = allArgs.get(0);
            List<Pl1AstNode> args = allArgs.subList(1, allArgs.size());
            innerExpr =
                nodeCallback.onCreate(new GenericCallExpr(callee, args, localCtx.getSourceInfo()));
        }

        ctrl.getResultsStack().push(
            nodeCallback.onCreate(new CallStmt(innerExpr, localCtx.getSourceInfo())));
        localCtx.setResultsSize(1);

        // Suppress all nodes from KeywordStmtHandler.

        Functional.apply(ctrl.findFirst(KeywordStmtContext.class), (ctx) -> {
            // Overriding the keyword statement context with one result leaves the CallStmt as the
            // statement's only node.
            ctx.setOverriden();
            ctx.setResultsSize(1);
        });
    }

    @Override
    public void exitId(Pl1Parser.IdContext ctx) {
        handleId(ParseUtils.getFirstTerminalNode(ctx));
    }

    private void handleId(TerminalNode symbol) {
        Stack<Pl1AstNode> resultsStack = ctrl.getResultsStack();
        resultsStack.push(nodeCallback.onCreate(new DefaultSymbolNode(AstNodeTypes.ID, symbol
            .getText(), ctrl.getTextSourceInfo(symbol))));
    }

    @Override
    public void visitTerminal(TerminalNode node) {
        // Only POINT tokens produce a node here. The operator is pushed with an empty operand
        // list.
        if (node.getSymbol().getType() == Pl1Lexer.POINT) {
            Stack<Pl1AstNode> resultsStack = ctrl.getResultsStack();
            resultsStack.push(nodeCallback.onCreate(new DefaultOperator(OperatorType.POINT, node
                .getText(), Collections.emptyList(), ctrl.getTextSourceInfo(node))));
        }
    }

    /**
     * Expects the left operand, the operator and the right operand on the stack in that order from
     * bottom to top, and pops them in reverse. The middle node must be an Operator, or the cast
     * throws. The new node keeps the operator's text, kind and source info.
     */
    private void handleBinary() {
        Stack<Pl1AstNode> resultsStack = ctrl.getResultsStack();
        Pl1AstNode expr2 = resultsStack.pop();
        Operator op = (Operator) resultsStack.pop();
        Pl1AstNode expr1 = resultsStack.pop();
        resultsStack.push(nodeCallback.onCreate(new DefaultOperator(op.getOperatorType(), op
            .getText(), Arrays.asList(new Pl1AstNode[] {expr1, expr2}), op.getNodeSourceInfo())));
    }
}
