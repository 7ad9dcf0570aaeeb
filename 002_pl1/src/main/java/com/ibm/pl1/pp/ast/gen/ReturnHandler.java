/*
 * Turns a RETURN statement into a Pl1PpReturn node. Entering the statement switches the shared
 * ExpressionHandler on so its expression is collected. Exiting switches it off, takes the result,
 * and replaces the generic statement on top of the statement stack with the new node.
 */
package com.ibm.pl1.pp.ast.gen;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.Pl1PpParser;
import com.ibm.pl1.pp.Pl1PpParserBaseListener;
import com.ibm.pl1.pp.ast.Pl1PpExpression;
import com.ibm.pl1.pp.ast.Pl1PpGenericStmt;
import com.ibm.pl1.pp.ast.Pl1PpNode;
import com.ibm.pl1.pp.ast.Pl1PpReturn;

class ReturnHandler extends Pl1PpParserBaseListener {

    private final ExpressionHandler exprHandler;
    private final AstGeneratorState state;
    private final AstGeneratorController ctrl;

    public ReturnHandler(AstGeneratorController ctrl, ExpressionHandler exprListener) {
        Args.argNotNull(ctrl);
        Args.argNotNull(exprListener);
        this.exprHandler = exprListener;
        this.ctrl = ctrl;
        this.state = ctrl.getState();
    }

    /* (non-Javadoc)
     * @see com.ibm.pl1.pp.Pl1PpParserBaseListener#enterReturnStmt(com.ibm.pl1.pp.Pl1PpParser.ReturnStmtContext)
     */
    @Override
    public void enterReturnStmt(Pl1PpParser.ReturnStmtContext ctx) {
        exprHandler.setActive(true);
    }

    /* (non-Javadoc)
     * @see com.ibm.pl1.pp.Pl1PpParserBaseListener#exitReturnStmt(com.ibm.pl1.pp.Pl1PpParser.ReturnStmtContext)
     */
    @Override
    public void exitReturnStmt(Pl1PpParser.ReturnStmtContext ctx) {
        exprHandler.setActive(false);
        Pl1PpParser.RootExprContext ectx = ctx.rootExpr();
        // A RETURN with no expression yields a null expression and pops no result.
        Pl1PpExpression expr = ectx != null ? exprHandler.popResult(ctx.rootExpr()) : null;
        // The generic statement for this RETURN must be on top; its source info and error level
        // carry over to the replacement.
        Pl1PpNode genericAst = state.popStatement();
        Constraints.check(genericAst instanceof Pl1PpGenericStmt);
        Pl1PpReturn assignAst = new Pl1PpReturn(
                genericAst.getSourceInfo(),
                null,
                expr, 
                genericAst.getErrorLevel()
        );
        state.pushStatement(assignAst);
    }

}
