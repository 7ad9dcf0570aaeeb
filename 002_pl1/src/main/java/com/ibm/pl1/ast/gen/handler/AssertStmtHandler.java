/*
 * Builds assert conditions, assert texts and comparison operators on the controller's shared
 * results stack while an assert statement is walked. Lookup tables map lexer token types to
 * operator and condition kinds. Tokens missing from a table produce no node. The handler's results
 * count starts at zero on activation. Each condition or text node it builds adds one to that
 * count, so the count tracks how many nodes this statement leaves. Comparison operators are pushed
 * without being counted.
 */
package com.ibm.pl1.ast.gen.handler;

import com.ibm.pl1.ast.AssertCondition;
import com.ibm.pl1.ast.AssertConditionType;
import com.ibm.pl1.ast.AssertText;
import com.ibm.pl1.ast.DefaultOperator;
import com.ibm.pl1.ast.OperatorType;
import com.ibm.pl1.ast.Pl1AstNode;
import com.ibm.pl1.ast.gen.Controller;
import com.ibm.pl1.parser.Pl1Lexer;
import com.ibm.pl1.parser.Pl1Parser;
import com.ibm.pl1.util.ParseUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.antlr.v4.runtime.tree.TerminalNode;

public class AssertStmtHandler extends BaseHandler<AssertStmtContext> {

    /**
     * Maps lexer token types for comparison operators to operator kinds. A token absent from this
     * map is ignored by exitCompOp.
     */
    private static Map<Integer, OperatorType> OPS = new HashMap<Integer, OperatorType>() {
        {
            put(Pl1Lexer.LT, OperatorType.LT);
            put(Pl1Lexer.NLT, OperatorType.NLT);
            put(Pl1Lexer.LTEQ, OperatorType.LTEQ);
            put(Pl1Lexer.EQ, OperatorType.EQ);
            put(Pl1Lexer.NEQ, OperatorType.NEQ);
            put(Pl1Lexer.GTEQ, OperatorType.GTEQ);
            put(Pl1Lexer.GT, OperatorType.GT);
            put(Pl1Lexer.NGT, OperatorType.NGT);
        }
    };

    /**
     * Maps the keyword token that opens an assert condition to its condition kind.
     */
    private static Map<Integer, AssertConditionType> ASSERTTYPES = new HashMap<Integer, AssertConditionType>() {
        {
            put(Pl1Lexer.TRUE, AssertConditionType.TRUE);
            put(Pl1Lexer.FALSE, AssertConditionType.FALSE);
            put(Pl1Lexer.COMPARE, AssertConditionType.COMPARE);
            put(Pl1Lexer.UNREACHABLE, AssertConditionType.UNREACHABLE);
        }
    };

    public AssertStmtHandler(Controller ctrl, AssertStmtContext localCtx) {
        super(ctrl, localCtx);
    }

    @Override
    public void onActivateHandler() {
        // Each condition and text node adds one to this count, so it must start at zero for each
        // statement.
        localCtx.setResultsSize(0);
    }

    /*
     * Builds an assert condition from its first token, with the collected
     * results (if any) as arguments.
     */
    @Override
    public void exitAssertCond(Pl1Parser.AssertCondContext ctx) {
        TerminalNode tn = ParseUtils.getFirstTerminalNode(ctx);
        // The condition kind comes only from the first terminal token. A first token not in
        // ASSERTTYPES leaves both the stack and the count unchanged.
        AssertConditionType type = ASSERTTYPES.get(tn.getSymbol().getType());
        if (type != null) {
            List<Pl1AstNode> children = ctrl.popResults(localCtx);
            // A condition without operands, such as one opened by UNREACHABLE with nothing
            // collected, uses the constructor without children.
            if (children == null || children.size() == 0) {
                ctrl.getResultsStack().push(
                    nodeCallback.onCreate(new AssertCondition(type, ctrl.getTextSourceInfo(ctx))));
            } else {
                ctrl.getResultsStack().push(
                    nodeCallback.onCreate(new AssertCondition(type, children, ctrl
                        .getTextSourceInfo(ctx))));
            }
            localCtx.setResultsSize(localCtx.getResultsSize() + 1);
        }
    }

    /*
     * Wraps the topmost result into an assert text node.
     */
    @Override
    public void exitAssertText(Pl1Parser.AssertTextContext ctx) {
        // The expression must already be the topmost result when the text rule exits. That one
        // node is replaced by its AssertText wrapper.
        Pl1AstNode expr = ctrl.getResultsStack().pop();
        ctrl.getResultsStack().push(
            nodeCallback.onCreate(new AssertText(expr, ctrl.getTextSourceInfo(ctx))));
        localCtx.setResultsSize(localCtx.getResultsSize() + 1);

    }

    @Override
    public void exitCompOp(Pl1Parser.CompOpContext ctx) {
        TerminalNode tn = ParseUtils.getFirstTerminalNode(ctx);
        OperatorType type = OPS.get(tn.getSymbol().getType());
        if (type != null) {
            ctrl.getResultsStack()
                .push(
                    nodeCallback.onCreate(new DefaultOperator(type, tn.getText(), null, ctrl
                        .getTextSourceInfo(ctx))));
        }
    }
}
