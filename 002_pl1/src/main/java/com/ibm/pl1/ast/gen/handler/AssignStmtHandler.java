/*
 * Builds one AssignStmt per assignment statement from state gathered while the statement is
 * walked. Each exited target is popped from the shared results stack into an ordered list. An
 * assignment option, when present, is built and kept aside. Every terminal whose token type is an
 * assignment operator updates the operator kind. On deactivation, the expression is taken from the
 * top of the stack and combined with the targets, the operator, the option and the operator text.
 * Any enclosing StmtContext is then marked overridden with one result.
 */
package com.ibm.pl1.ast.gen.handler;

import com.ibm.pl1.ast.AssignByDimacrossOption;
import com.ibm.pl1.ast.AssignByNameOption;
import com.ibm.pl1.ast.AssignOperatorType;
import com.ibm.pl1.ast.AssignStmt;
import com.ibm.pl1.ast.ErrorStmt;
import com.ibm.pl1.ast.Pl1AstNode;
import com.ibm.pl1.ast.gen.Controller;
import com.ibm.pl1.parser.Pl1Lexer;
import com.ibm.pl1.parser.Pl1Parser;
import com.ibm.pl1.util.Functional;
import com.ibm.pl1.util.ParseUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.antlr.v4.runtime.tree.ParseTree;
import org.antlr.v4.runtime.tree.TerminalNode;

public class AssignStmtHandler extends BaseHandler<AssignStmtContext> {

    /**
     * Maps lexer token types to assignment operator kinds. For example, PLUSEQ becomes ADDEQ.
     */
    private static Map<Integer, AssignOperatorType> OPS = new HashMap<Integer, AssignOperatorType>() {
        {
            put(Pl1Lexer.EQ, AssignOperatorType.EQ);
            put(Pl1Lexer.PLUSEQ, AssignOperatorType.ADDEQ);
            put(Pl1Lexer.MINUSEQ, AssignOperatorType.MINUSEQ);
            put(Pl1Lexer.MULTEQ, AssignOperatorType.MULTEQ);
            put(Pl1Lexer.DIVEQ, AssignOperatorType.DIVEQ);
            put(Pl1Lexer.OREQ, AssignOperatorType.OREQ);
            put(Pl1Lexer.ANDEQ, AssignOperatorType.ANDEQ);
            put(Pl1Lexer.NEQ, AssignOperatorType.NEQ);
            put(Pl1Lexer.EXPEQ, AssignOperatorType.EXPEQ);
            put(Pl1Lexer.CONCATEQ, AssignOperatorType.CONCATEQ);
        }
    };

    public AssignStmtHandler(Controller ctrl, AssignStmtContext localCtx) {
        super(ctrl, localCtx);
    }

    @Override
    public void onActivateHandler() {
        // The state is reset on every activation so that targets and options from a previous
        // assignment are not carried over. The operator defaults to plain EQ.
        localCtx.targets = new LinkedList<Pl1AstNode>();
        localCtx.assignType = AssignOperatorType.EQ;
        localCtx.strAssignOption = null;
    }

    @Override
    public void onDeactivateHandler() {
        // Suppress all nodes from the previously activated statement handler.

        Functional.apply(ctrl.findFirst(StmtContext.class), (ctx) -> {
            // Marking the statement context overridden with a results size of one leaves this
            // handler's single node to stand for the whole statement.
            ctx.setOverriden();
            ctx.setResultsSize(1);
        });

        // Every target was already popped in exitTarget, so the node left on top is the right-hand
        // expression.
        Pl1AstNode expression = ctrl.getResultsStack().pop();
        // Child index 1 of the statement's parse context is taken as the operator position. Its
        // first terminal supplies the operator text.
        ParseTree opChild = localCtx.parseCtx.getChild(1);
        TerminalNode opNode = opChild == null ? null : ParseUtils.getFirstTerminalNode(opChild);

        // Without an operator token, only an ErrorStmt carrying the statement's source info is
        // pushed. The popped expression and the targets are dropped.
        if (opNode == null) {
            ctrl.getResultsStack().push(nodeCallback.onCreate(new ErrorStmt(localCtx.getSourceInfo())));
            // TODO: should we try to process the rest of the text?
        } else {
            // An option node was built by exitAssignOption. The AssignStmt constructor used here
            // also receives it.
            if (localCtx.strAssignOption != null) {
                ctrl.getResultsStack().push(
                    nodeCallback.onCreate(new AssignStmt(localCtx.targets, localCtx.assignType,
                        expression, localCtx.strAssignOption, opNode.getText(), localCtx
                            .getSourceInfo())));
            } else {
                ctrl.getResultsStack().push(
                    nodeCallback.onCreate(new AssignStmt(localCtx.targets, localCtx.assignType,
                        expression, opNode.getText(), localCtx.getSourceInfo())));
            }
        }
        // Each branch above pushes exactly one node, so the handler reports one result.
        localCtx.setResultsSize(1);
    }

    @Override
    public void exitAssignOption(Pl1Parser.AssignOptionContext ctx) {
        if (ctx.DIMACROSS() != null) {
            // Only the DIMACROSS form carries an expression, and that expression must be the
            // topmost result when the option exits. The other form builds AssignByNameOption from
            // the source info alone.
            Pl1AstNode expr = ctrl.getResultsStack().pop();
            localCtx.strAssignOption = nodeCallback.onCreate(new AssignByDimacrossOption(expr,
                ctrl.getTextSourceInfo(ctx)));
        } else {
            localCtx.strAssignOption =
                nodeCallback.onCreate(new AssignByNameOption(ctrl.getTextSourceInfo(ctx)));
        }
    }

    @Override
    public void exitTarget(Pl1Parser.TargetContext ctx) {
        // Each target is appended, so the list keeps the source order of the targets.
        localCtx.targets.addLast(ctrl.getResultsStack().pop());
    }

    @Override
    public void visitTerminal(TerminalNode node) {
        // Every terminal in the statement is checked, so a later matching token replaces the kind
        // set by an earlier one.
        AssignOperatorType type = OPS.get(node.getSymbol().getType());
        if (type != null) {
            localCtx.assignType = type;
        }
    }
}
