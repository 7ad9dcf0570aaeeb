/*
 * Builds PL/I AST nodes for compound statements (DO, IF, SELECT, BEGIN blocks, ON, procedures and
 * packages) as the parse-tree walk leaves each rule. Child rules exit first and push their nodes
 * onto the shared results stack, so each exit method pops them in reverse source order and pushes
 * one composite node. Most statement-level exits then flag the StmtContext found by ctrl.findFirst
 * as overridden with a result count of 1, and set the local result count to 1. This leaves a
 * single stack entry per statement, which exitBlockBody relies on when it pops one entry per stmt
 * child.
 */
package com.ibm.pl1.ast.gen.handler;

import com.ibm.pl1.ast.AstNodeTypes;
import com.ibm.pl1.ast.Begin;
import com.ibm.pl1.ast.BeginBlock;
import com.ibm.pl1.ast.DefaultAstNode;
import com.ibm.pl1.ast.Do;
import com.ibm.pl1.ast.DoGroup;
import com.ibm.pl1.ast.DoType1;
import com.ibm.pl1.ast.DoType2;
import com.ibm.pl1.ast.DoType4;
import com.ibm.pl1.ast.End;
import com.ibm.pl1.ast.IfThenElse;
import com.ibm.pl1.ast.OnStmt;
import com.ibm.pl1.ast.OnStmtSystemUnit;
import com.ibm.pl1.ast.OtherwiseClause;
import com.ibm.pl1.ast.PackageGroup;
import com.ibm.pl1.ast.PackageStmt;
import com.ibm.pl1.ast.Pl1AstNode;
import com.ibm.pl1.ast.ProcStmt;
import com.ibm.pl1.ast.Procedure;
import com.ibm.pl1.ast.SelectStmt;
import com.ibm.pl1.ast.StatementBlock;
import com.ibm.pl1.ast.WhenClause;
import com.ibm.pl1.ast.gen.Controller;
import com.ibm.pl1.ast.gen.StopWalkingException;
import com.ibm.pl1.parser.Pl1Parser;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.Functional;

import java.util.LinkedList;

public class MultiStatementHandler extends DoHandler<MultiStatementContext> {

    public MultiStatementHandler(final Controller ctrl, final MultiStatementContext localCtx) {
        super(ctrl, localCtx);
    }

    @Override
    public void onActivateHandler() { }

    @Override
    public void onDeactivateHandler() { }

    @Override
    public void exitDoHeader(Pl1Parser.DoHeaderContext ctx) {
        Pl1AstNode doType = null;

        if (ctx.doType1() != null) {
            doType = nodeCallback.onCreate(new DoType1(ctrl.getTextSourceInfo(ctx)));
        }
        else if (ctx.doWhilePart() != null || ctx.doUntilPart() != null){
            // this Do type produces a result only if WHILE and/or UNTIL parts are present
            Pl1AstNode loopCondition = ctrl.getResultsStack().pop();
            doType = nodeCallback.onCreate(new DoType2(loopCondition, ctrl.getTextSourceInfo(ctx)));
        }
        else if (ctx.doType3() != null) {
            // A doType3 header has already pushed its own node on the stack, so it is taken over
            // as is rather than wrapped.
            doType = ctrl.getResultsStack().pop();
        }
        else if (ctx.FOREVER() != null || ctx.LOOP() != null) {
            doType = nodeCallback.onCreate(new DoType4(ctrl.getTextSourceInfo(ctx)));
        }

        Constraints.checkNotNull(doType);
        ctrl.getResultsStack().push(nodeCallback.onCreate(
                new Do(doType, ctrl.getTextSourceInfo(ctx))));
    }

    @Override
    public void exitDoStmt(final Pl1Parser.DoStmtContext ctx) {
        Pl1AstNode doStmt = null;
        Pl1AstNode block = null;
        Pl1AstNode endStmt = null;

        // Pops in reverse push order: END is on top, the optional body is under it, and the Do
        // header from exitDoHeader is at the bottom. For example, DO; A; B; END; leaves [Do,
        // StatementBlock, End] on the stack.
        endStmt = ctrl.getResultsStack().pop();
        if (ctx.blockBody() != null) {
            block = ctrl.getResultsStack().pop();
        }
        doStmt = ctrl.getResultsStack().pop();

        ctrl.getResultsStack().push(nodeCallback.onCreate(new DoGroup(doStmt, block, endStmt, ctrl.getTextSourceInfo(ctx))));
        // The shown onDeactivateHandler methods skip their own child wrapping when the overridden
        // flag is set; here the flag and a size of 1 record that the DoGroup is the statement's
        // one result.
        Functional.apply(ctrl.findFirst(StmtContext.class), (stmtctx) -> {
            stmtctx.setOverriden();
            stmtctx.setResultsSize(1);
        });
        localCtx.setResultsSize(1);
    }

    @Override
    public void exitIfStmt(final Pl1Parser.IfStmtContext ctx) {
        Pl1AstNode condition;
        Pl1AstNode thenStmt;
        Pl1AstNode elseStmt = null;
        Pl1AstNode top;

        // ELSE's statement was pushed last, so it must be popped before THEN's. Otherwise the two
        // branches would swap.
        if (ctx.ELSE() != null) {
            top = ctrl.getResultsStack().pop();
            // The source span merges the ELSE keyword with its statement, so the node covers both.
            elseStmt = nodeCallback.onCreate(new DefaultAstNode(AstNodeTypes.ELSE, top,
                                                  SourceInfo.merge(ctrl.getTextSourceInfo(ctx.ELSE()), top.getNodeSourceInfo())));
        }

        top = ctrl.getResultsStack().pop();
        thenStmt = nodeCallback.onCreate(new DefaultAstNode(AstNodeTypes.THEN, top,
                                               SourceInfo.merge(ctrl.getTextSourceInfo(ctx.THEN()), top.getNodeSourceInfo())));
        // The condition sits below the THEN statement because it was pushed first.
        condition = ctrl.getResultsStack().pop();
        ctrl.getResultsStack().push(nodeCallback.onCreate(new IfThenElse(condition, thenStmt,
                                                  elseStmt, localCtx.getSourceInfo())));
        Functional.apply(ctrl.findFirst(StmtContext.class), (stmtctx) -> {
            stmtctx.setOverriden();
            stmtctx.setResultsSize(1);
        });
        localCtx.setResultsSize(1);
    }

    @Override
    public void exitSelectStmt(final Pl1Parser.SelectStmtContext ctx) {
        Pl1AstNode selectExpr = null;
        LinkedList<Pl1AstNode> whenClauses = null;
        Pl1AstNode otherwiseClause = null;
        Pl1AstNode end = null;

        // Pops in reverse source order: END, then at most one OTHERWISE clause, then all WHEN
        // clauses, then the optional select expression.
        end = ctrl.getResultsStack().pop();
        if (ctx.otherwiseClause() != null && ctx.otherwiseClause().size() > 0) {
            otherwiseClause = ctrl.getResultsStack().pop();
        }
        if (ctx.whenClause() != null && ctx.whenClause().size() > 0) {
            // need to maintain natural order
            whenClauses = new LinkedList<Pl1AstNode>();
            for (int i = 0; i < ctx.whenClause().size(); ++i ) {
                // Inserting at index 0 undoes the stack reversal. With clauses W1, W2 the pops
                // yield W2 then W1, and the list ends as [W1, W2].
                whenClauses.add(0, ctrl.getResultsStack().pop());
            }
        }
        if (ctx.rootExpr() != null) {
            selectExpr = ctrl.getResultsStack().pop();
        }
        Pl1AstNode selectStmt = null;
        // One of five SelectStmt constructors is chosen by which parts are null. The branches
        // after the first can still pass a null selectExpr when there is no root expression.
        if (selectExpr == null && whenClauses == null && otherwiseClause == null) {
            selectStmt = nodeCallback.onCreate(new SelectStmt(end, localCtx.getSourceInfo()));
        }
        else if (whenClauses == null && otherwiseClause == null) {
            selectStmt = nodeCallback.onCreate(new SelectStmt(selectExpr, end, localCtx.getSourceInfo()));
        }
        else if (whenClauses == null) {
            selectStmt = nodeCallback.onCreate(new SelectStmt(selectExpr, otherwiseClause, end, localCtx.getSourceInfo()));
        }
        else if (otherwiseClause == null) {
            selectStmt = nodeCallback.onCreate(new SelectStmt(selectExpr, whenClauses, end, localCtx.getSourceInfo()));
        }
        else {
            selectStmt = nodeCallback.onCreate(new SelectStmt(selectExpr, whenClauses, otherwiseClause, end, localCtx.getSourceInfo()));
        }

        ctrl.getResultsStack().push(selectStmt);
        Functional.apply(ctrl.findFirst(StmtContext.class), (stmtctx) -> {
            stmtctx.setOverriden();
            stmtctx.setResultsSize(1);
        });
        localCtx.setResultsSize(1);
    }

    @Override
    public void exitWhenClause(final Pl1Parser.WhenClauseContext ctx) {
        LinkedList<Pl1AstNode> exprs = new LinkedList<>();
        Pl1AstNode stmt;

        // The clause's statement is on top, and the exprCount WHEN expressions lie beneath it.
        stmt = ctrl.getResultsStack().pop();
        int exprCount = ctx.rootExpr().size();

        for(int i = 0; i < exprCount; ++i) {
            // Prepending restores source order; for WHEN(a, b) the pops give b then a, so exprs
            // becomes [a, b].
            exprs.add(0, ctrl.getResultsStack().pop());
        }
        ctrl.getResultsStack().push(nodeCallback.onCreate(new WhenClause(exprs, stmt, ctrl.getTextSourceInfo(ctx))));
    }

    @Override
    public void exitOtherwiseClause(final Pl1Parser.OtherwiseClauseContext ctx) {
        Pl1AstNode stmt;

        stmt = ctrl.getResultsStack().pop();
        ctrl.getResultsStack().push(nodeCallback.onCreate(new OtherwiseClause(stmt, ctrl.getTextSourceInfo(ctx))));
    }

    @Override
    public void exitBlock(final Pl1Parser.BlockContext ctx) {
        Pl1AstNode beginStmt = null;
        Pl1AstNode block = null;
        Pl1AstNode endStmt = null;

        // Same layout as exitDoStmt: END on top, the optional body, then the Begin node pushed by
        // exitBegin.
        endStmt = ctrl.getResultsStack().pop();
        if (ctx.blockBody() != null) {
            block = ctrl.getResultsStack().pop();
        }
        beginStmt = ctrl.getResultsStack().pop();

        ctrl.getResultsStack().push(nodeCallback.onCreate(new BeginBlock(beginStmt, block, endStmt, ctrl.getTextSourceInfo(ctx))));
        Functional.apply(ctrl.findFirst(StmtContext.class), (stmtctx) -> {
            stmtctx.setOverriden();
            stmtctx.setResultsSize(1);
        });
        localCtx.setResultsSize(1);
    }

    @Override
    public void exitBegin(final Pl1Parser.BeginContext ctx) {
        // Pushes a marker node so that exitBlock finds a BEGIN entry beneath the body and END.
        ctrl.getResultsStack().push(nodeCallback.onCreate(new Begin(null, ctrl.getTextSourceInfo(ctx))));
    }

    @Override
    public void exitBlockBody(final Pl1Parser.BlockBodyContext ctx) {
        LinkedList<Pl1AstNode> stmts = new LinkedList<>();
        // Pops exactly one entry per stmt child. This count only matches if each nested statement
        // left a single node, which the setResultsSize(1) calls in this handler ensure.
        if (ctx.stmt() != null) {
            for (int i=0; i < ctx.stmt().size(); ++i) {
                stmts.add(0, ctrl.getResultsStack().pop());
            }
        }

        ctrl.getResultsStack().push(nodeCallback.onCreate(new StatementBlock(stmts, ctrl.getTextSourceInfo(ctx))));
    }

    @Override
    public void exitEnd(final Pl1Parser.EndContext ctx) {
        Pl1AstNode label = null;

        // A label node is on the stack only when an END label was parsed; otherwise popping here
        // would take a sibling's node.
        if (ctx.endLabel() != null) {
            label = ctrl.getResultsStack().pop();
        }
        ctrl.getResultsStack().push(nodeCallback.onCreate(new End(label, ctrl.getTextSourceInfo(ctx))));
    }

    @Override
    public void exitOnStmt(final Pl1Parser.OnStmtContext ctx) {
        LinkedList<Pl1AstNode> conditions = new LinkedList<>();
        boolean snap = false;
        Pl1AstNode unit = null;
        // SYSTEM builds its unit from the token itself. Any other unit was pushed last, after the
        // conditions, so it is popped before them.
        if (ctx.SYSTEM() != null) {
            unit = nodeCallback.onCreate(new OnStmtSystemUnit(ctrl.getTextSourceInfo(ctx.SYSTEM())));
        }
        else {
            unit = ctrl.getResultsStack().pop();
        }
        snap = (ctx.SNAP() != null);
        if (ctx.condList().condition() != null) {
            for (Pl1Parser.ConditionContext cond: ctx.condList().condition()) {
                // Pops once per condition child and prepends each one, so the conditions keep
                // their source order.
                conditions.add(0, ctrl.getResultsStack().pop());
            }
        }
        ctrl.getResultsStack().push(nodeCallback.onCreate(new OnStmt(conditions, snap, unit, ctrl.getTextSourceInfo(ctx))));
        Functional.apply(ctrl.findFirst(StmtContext.class), (stmtctx) -> {
            stmtctx.setOverriden();
            stmtctx.setResultsSize(1);
        });
        localCtx.setResultsSize(1);
    }

    @Override
    public void exitProc(final Pl1Parser.ProcContext ctx) {
        Pl1AstNode procStmt = null;
        Pl1AstNode block = null;
        Pl1AstNode end = null;

        end = ctrl.getResultsStack().pop();

        if (ctx.blockBody() != null) {
            block = ctrl.getResultsStack().pop();
        }

        // The procedure header is built from the PROCEDURE..SEMI token span rather than popped,
        // because enterProcHeader stops the walk under the header and so it pushes no results.
        procStmt = nodeCallback.onCreate(new ProcStmt(ctrl.getTextSourceInfo(ctx.PROCEDURE(), ctx.SEMI())));

        ctrl.getResultsStack().push(nodeCallback.onCreate(new Procedure(procStmt, block, end, ctrl.getTextSourceInfo(ctx))));
        Functional.apply(ctrl.findFirst(StmtContext.class), (stmtctx) -> {
            stmtctx.setOverriden();
            stmtctx.setResultsSize(1);
        });
        localCtx.setResultsSize(1);
    }

    @Override
    public void enterProcHeader(final Pl1Parser.ProcHeaderContext ctx) {
        // Because the header's children are never visited, exitProc must not expect any header
        // nodes on the stack.
        throw new StopWalkingException(); // no need to visit children of this node
    }

    @Override
    public void exitPkg(final Pl1Parser.PkgContext ctx) {
        Pl1AstNode packageStmt = null;
        Pl1AstNode block = null;
        Pl1AstNode end = null;

        // The stack holds only END and the optional body; the package statement node is made from
        // the PACKAGE..SEMI tokens below.
        end = ctrl.getResultsStack().pop();

        if (ctx.blockBody() != null) {
            block = ctrl.getResultsStack().pop();
        }

        packageStmt = nodeCallback.onCreate(new PackageStmt(ctrl.getTextSourceInfo(ctx.PACKAGE(), ctx.SEMI())));

        ctrl.getResultsStack().push(nodeCallback.onCreate(new PackageGroup(packageStmt, block, end, ctrl.getTextSourceInfo(ctx))));
        Functional.apply(ctrl.findFirst(StmtContext.class), (stmtctx) -> {
            stmtctx.setOverriden();
            stmtctx.setResultsSize(1);
        });
        localCtx.setResultsSize(1);
    }
}
