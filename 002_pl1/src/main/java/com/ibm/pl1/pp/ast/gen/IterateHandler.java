/*
 * Replaces the generic statement on top of the shared statement stack with an ITERATE node when
 * the iterate rule exits, keeping the generic statement's source info and error level.
 */
package com.ibm.pl1.pp.ast.gen;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.Pl1PpParser;
import com.ibm.pl1.pp.Pl1PpParserBaseListener;
import com.ibm.pl1.pp.ast.Pl1PpGenericStmt;
import com.ibm.pl1.pp.ast.Pl1PpIterate;
import com.ibm.pl1.pp.ast.Pl1PpNode;

class IterateHandler extends Pl1PpParserBaseListener {

    private final AstGeneratorState state;
    private final AstGeneratorController ctrl;

    public IterateHandler(AstGeneratorController ctrl) {
        Args.argNotNull(ctrl);
        this.ctrl = ctrl;
        this.state = ctrl.getState();
    }

    @Override
    public void enterIterate(Pl1PpParser.IterateContext ctx) {
    }

    @Override
    public void exitIterate(Pl1PpParser.IterateContext ctx) {
        Pl1PpNode genericAst = state.popStatement();
        // Fails unless the popped node is a generic statement, so no other statement is silently
        // replaced.
        Constraints.check(genericAst instanceof Pl1PpGenericStmt);

        Pl1PpIterate iterateAst = new Pl1PpIterate(genericAst.getSourceInfo(), null, genericAst.getErrorLevel());

        state.pushStatement(iterateAst);
    }
}
