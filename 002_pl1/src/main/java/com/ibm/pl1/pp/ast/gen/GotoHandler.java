/*
 * Turns the generic statement on top of the shared statement stack into a GOTO node when the goto
 * rule exits. The target label comes from the semantic annotation of the label rule, and the
 * source info and error level are copied from the generic statement, which must already be on the
 * stack.
 */
package com.ibm.pl1.pp.ast.gen;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.Pl1PpAnnotation;
import com.ibm.pl1.pp.Pl1PpParser;
import com.ibm.pl1.pp.Pl1PpParserBaseListener;
import com.ibm.pl1.pp.ast.Pl1Name;
import com.ibm.pl1.pp.ast.Pl1PpGenericStmt;
import com.ibm.pl1.pp.ast.Pl1PpGoto;
import com.ibm.pl1.pp.ast.Pl1PpNode;

class GotoHandler extends Pl1PpParserBaseListener {
    
    private final AstGeneratorController ctrl;
    private final AstGeneratorState state;
    
    public GotoHandler(AstGeneratorController ctrl) {
        Args.argNotNull(ctrl);
        this.ctrl = ctrl;
        this.state = ctrl.getState();
    }

    @Override
    public void exitGotoStmt(Pl1PpParser.GotoStmtContext ctx) {
        Pl1PpNode genericAst = state.popStatement();
        // Fails unless the top statement is a generic statement, so the pop and push always
        // replace that one node.
        Constraints.check(genericAst instanceof Pl1PpGenericStmt);

        Pl1PpAnnotation ann = ctrl.getSemanticAnnotation(ctx.label());

        Constraints.checkNotNull(ann);
        
        Pl1Name label = ann.getAttribute("pl1.pp.id_ref", Pl1Name.class);
        Constraints.checkNotNull(label);
        
        Pl1PpGoto gotoAst = new Pl1PpGoto(genericAst.getSourceInfo(), null, label, genericAst.getErrorLevel());

        state.pushStatement(gotoAst);
    }
}
