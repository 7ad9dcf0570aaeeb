/*
 * Builds a Pl1PpSelect node from a SELECT group during a parse-tree walk. Each group pushes a
 * WhenState, each WHEN clause with expressions appends a Pl1PpWhen to the top one, and an
 * OTHERWISE clause leaves its stub on otherwiseStack, so nested groups keep separate state. At
 * group exit, the select expression, the OTHERWISE child, the generic statement and the when list
 * come off their stacks and combine into one node. That node replaces the generic statement. The
 * shared ExpressionHandler is switched on only around parts that contain expressions.
 */
package com.ibm.pl1.pp.ast.gen;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.Pl1PpParser;
import com.ibm.pl1.pp.Pl1PpParserBaseListener;
import com.ibm.pl1.pp.ast.Pl1PpExpression;
import com.ibm.pl1.pp.ast.Pl1PpGenericStmt;
import com.ibm.pl1.pp.ast.Pl1PpNode;
import com.ibm.pl1.pp.ast.Pl1PpSelect;
import com.ibm.pl1.pp.ast.Pl1PpWhen;

import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

public class SelectHandler extends Pl1PpParserBaseListener {

    /**
     * WHEN nodes of one SELECT group, in the order their clauses exit.
     */
    private static class WhenState {
        List<Pl1PpWhen> whenChildren = new LinkedList<>();
    }

    private final ExpressionHandler exprHandler;
    private final AstGeneratorState state;
    /**
     * Holds OTHERWISE stubs after they leave the statement stack, until exitSelectGroup reads
     * their single child.
     */
    private final Stack<AstStub> otherwiseStack = new Stack<>();
    private final Stack<WhenState> whenState = new Stack<>();

    public SelectHandler(AstGeneratorController ctrl, ExpressionHandler exprListener) {
        Args.argNotNull(ctrl);
        Args.argNotNull(exprListener);
        this.exprHandler = exprListener;
        this.state = ctrl.getState();
    }

    @Override
    public void enterSelectGroup(Pl1PpParser.SelectGroupContext ctx) {
        // push group state.
        whenState.push(new WhenState());
    }
    
    @Override
    public void exitSelectGroup(Pl1PpParser.SelectGroupContext ctx) {
        Pl1PpExpression selectExpr = null;

        Pl1PpNode otherwiseChild = null;

        // A SELECT without an expression leaves selectExpr null and pops no result.
        if (ctx.selectStmt().rootExpr() != null) {
            selectExpr = exprHandler.popResult(ctx.selectStmt().rootExpr());
        }

        // Only a group whose body has an OTHERWISE clause pushed a stub, so only then is one
        // popped.
        if ((ctx.selectBody() != null) && (ctx.selectBody().otherwiseClause() != null)) {
            AstStub eotherwiseStub = otherwiseStack.pop();
            otherwiseChild = eotherwiseStub.getSingletonChild();
        }

        // The WHEN and OTHERWISE stubs have already left the statement stack, so the group's
        // generic statement is now on top.
        Pl1PpNode genericAst = state.popStatement();
        Constraints.check(genericAst instanceof Pl1PpGenericStmt);
        WhenState whenState = this.whenState.pop();
        Pl1PpSelect selectAst = new Pl1PpSelect(
                genericAst.getSourceInfo(),
                null, 
                selectExpr, 
                whenState.whenChildren, 
                otherwiseChild, 
                genericAst.getErrorLevel()
        );

        state.pushStatement(selectAst);
    }
    
    /* (non-Javadoc)
     * @see com.ibm.pl1.pp.Pl1PpParserBaseListener#enterSelectStmt(com.ibm.pl1.pp.Pl1PpParser.SelectStmtContext)
     */
    @Override
    public void enterSelectStmt(Pl1PpParser.SelectStmtContext ctx) {
        // Collection is switched on only when the SELECT has an expression, matching the
        // conditional pop in exitSelectGroup.
        if (ctx.rootExpr() != null) {
            exprHandler.setActive(true);
        }
    }

    @Override
    public void exitSelectStmt(Pl1PpParser.SelectStmtContext ctx) {
        if (ctx.rootExpr() != null) {
            exprHandler.setActive(false);
        }
    }

    /* (non-Javadoc)
     * @see com.ibm.pl1.pp.Pl1PpParserBaseListener#enterSelectBody(com.ibm.pl1.pp.Pl1PpParser.SelectBodyContext)
     */
    @Override
    public void enterSelectBody(Pl1PpParser.SelectBodyContext ctx) {
    }

    /* (non-Javadoc)
     * @see com.ibm.pl1.pp.Pl1PpParserBaseListener#exitSelectBody(com.ibm.pl1.pp.Pl1PpParser.SelectBodyContext)
     */
    @Override
    public void exitSelectBody(Pl1PpParser.SelectBodyContext ctx) {
    }

    /* (non-Javadoc)
     * @see com.ibm.pl1.pp.Pl1PpParserBaseListener#enterWhenClause(com.ibm.pl1.pp.Pl1PpParser.WhenClauseContext)
     */
    @Override
    public void enterWhenClause(Pl1PpParser.WhenClauseContext ctx) {
        if ((ctx.rootExpr() != null) && (ctx.rootExpr().size() >= 1)) {
            exprHandler.setActive(true);
        }

        // push stub to collect top-level statements for body.
        Pl1PpNode parent = state.peekStatement();
        // Every clause gets a stub, with or without expressions, parented to the statement on top
        // at entry.
        AstStub stub = new AstStub(parent);
        state.pushStatement(stub);
    }

    /* (non-Javadoc)
     * @see com.ibm.pl1.pp.Pl1PpParserBaseListener#exitWhenClause(com.ibm.pl1.pp.Pl1PpParser.WhenClauseContext)
     */
    @Override
    public void exitWhenClause(Pl1PpParser.WhenClauseContext ctx) {
        if ((ctx.rootExpr() != null) && (ctx.rootExpr().size() >= 1)) {
            exprHandler.setActive(false);

            List<Pl1PpExpression> whenExpressions = new LinkedList<>();

            for (int i = 0; i < ctx.rootExpr().size(); i++) {
                Pl1PpExpression whenExpr = exprHandler.popResult(ctx.rootExpr().get(i));
                // Each result goes to the front, so the list reverses pop order: pops r0, r1, r2
                // give [r2, r1, r0].
                whenExpressions.add(0, whenExpr);
            }

            AstStub astStub = (AstStub) state.popStatement();
            // The WHEN body is the stub's one child; once the stub is popped, the node it was
            // pushed over is on top again and lends the WHEN its source info and error level.
            Pl1PpNode whenBody = astStub.getSingletonChild();

            Pl1PpWhen when = new Pl1PpWhen(
                    state.peekStatement().getSourceInfo(),
                    null,
                    whenExpressions, 
                    whenBody, 
                    state.peekStatement().getErrorLevel()
            );
            WhenState whenState = this.whenState.peek();
            whenState.whenChildren.add(when);
        }
    }

    /* (non-Javadoc)
     * @see com.ibm.pl1.pp.Pl1PpParserBaseListener#enterOtherwiseClause(com.ibm.pl1.pp.Pl1PpParser.OtherwiseClauseContext)
     */
    @Override
    public void enterOtherwiseClause(Pl1PpParser.OtherwiseClauseContext ctx) {
        Pl1PpNode parent = state.peekStatement();
        AstStub stub = new AstStub(parent);
        // The stub is kept here as well, because exitOtherwiseClause pops it from the statement
        // stack before exitSelectGroup needs its child.
        otherwiseStack.push(stub);
        
        state.pushStatement(stub);
    }

    /* (non-Javadoc)
     * @see com.ibm.pl1.pp.Pl1PpParserBaseListener#exitOtherwiseClause(com.ibm.pl1.pp.Pl1PpParser.OtherwiseClauseContext)
     */
    @Override
    public void exitOtherwiseClause(Pl1PpParser.OtherwiseClauseContext ctx) {
        state.popStatement();
    }

}
