/*
 * Assembles an IF node from parts collected while its rule is walked. The expression handler is
 * switched on only while the condition is walked, and the THEN and ELSE parts each get an AstStub
 * pushed on the shared statement stack, so their statements are collected under that stub. On
 * exit, the condition is popped from the expression handler, each branch's statements are wrapped
 * in one generic statement, and the generic statement below is replaced by the IF node. The then
 * and else stacks keep nested IFs matched in last-in, first-out order.
 */
package com.ibm.pl1.pp.ast.gen;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.Pl1PpParser;
import com.ibm.pl1.pp.Pl1PpParserBaseListener;
import com.ibm.pl1.pp.ast.Pl1PpExpression;
import com.ibm.pl1.pp.ast.Pl1PpGenericStmt;
import com.ibm.pl1.pp.ast.Pl1PpIfStmt;
import com.ibm.pl1.pp.ast.Pl1PpNode;

import java.util.List;
import java.util.Stack;

class IfHandler extends Pl1PpParserBaseListener {

    private final ExpressionHandler exprHandler;
    private final Stack<AstStub> thenStack = new Stack<>();
    private final Stack<AstStub> elseStack = new Stack<>();
    private final AstGeneratorState state;
    
    public IfHandler(AstGeneratorController ctrl, ExpressionHandler exprListener) {
        Args.argNotNull(ctrl);
        Args.argNotNull(exprListener);
        this.exprHandler = exprListener;
        this.state = ctrl.getState();
    }

    @Override
    public void enterIfStmt(Pl1PpParser.IfStmtContext ctx) {}

    @Override
    public void exitIfStmt(Pl1PpParser.IfStmtContext ctx) {
        AstStub thenStub = thenStack.pop();
        // Pops the condition left by the expression handler, with source info taken from the
        // condition's rootExpr context.
        Pl1PpExpression exprNode = exprHandler.popResult(ctx.ifExpr().rootExpr());

        // Wrapping gives the stub exactly one child even when the branch holds several statements
        // or none, which getSingletonChild requires.
        thenStub = wrapChildrenInGenericStmt(thenStub);

        Pl1PpNode thenAst = thenStub.getSingletonChild();

        Pl1PpNode elseAst = null;
        if(ctx.ifElse() != null) {
            // An else stub is popped only when an ELSE part exists; otherwise elseAst stays null.
            AstStub elseStub = elseStack.pop();
            elseStub = wrapChildrenInGenericStmt(elseStub);
            elseAst = elseStub.getSingletonChild();
        }

        // The branch stubs were already popped at exitIfThen and exitIfElse, so the top is the
        // generic statement for the whole IF.
        Pl1PpNode genericAst = state.popStatement();
        Constraints.check(genericAst instanceof Pl1PpGenericStmt);

        Pl1PpIfStmt ifAst = new Pl1PpIfStmt(genericAst.getSourceInfo(), null, exprNode, thenAst, elseAst, genericAst.getErrorLevel());

        state.pushStatement(ifAst);
    }
    
    private AstStub wrapChildrenInGenericStmt(AstStub astStub) {
        Pl1PpGenericStmt ast = new Pl1PpGenericStmt(null);
        List<Pl1PpNode> children = astStub.getChildren();

        // Clears the stub before re-adding, so afterwards its only child is the new wrapper.
        astStub.removeAllChildren();

        for(Pl1PpNode n : children) {
            ast.addChild(n);
        }

        astStub.addChild(ast);

        return astStub;
    }

    @Override
    public void enterIfExpr(Pl1PpParser.IfExprContext ctx) {
        // Limits expression building to the condition, so expressions inside the branches do not
        // reach the expression handler.
        exprHandler.setActive(true);
    }

    @Override
    public void exitIfExpr(Pl1PpParser.IfExprContext ctx) {
        exprHandler.setActive(false);
    }

    @Override
    public void enterIfThen(Pl1PpParser.IfThenContext ctx) {
        Pl1PpNode parent = state.peekStatement();
        AstStub stub = new AstStub(parent);
        thenStack.push(stub);
        // The stub is both remembered for exitIfStmt and made the current statement; exitIfThen
        // pops it again.
        state.pushStatement(stub);
    }
    
    @Override
    public void exitIfThen(Pl1PpParser.IfThenContext ctx) {
        state.popStatement();
    }

    @Override
    public void enterIfElse(Pl1PpParser.IfElseContext ctx) {
        // Stub for conditional part
        Pl1PpNode parent = state.peekStatement();
        AstStub stub = new AstStub(parent);
        elseStack.push(stub);
        state.pushStatement(stub);
    }

    @Override
    public void exitIfElse(Pl1PpParser.IfElseContext ctx) {
        state.popStatement();
    }
}
