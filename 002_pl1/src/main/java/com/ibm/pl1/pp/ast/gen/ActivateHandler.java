/*
 * Builds the syntax tree node for activate and deactivate statements once the parser walk leaves
 * one. Each exit method pops the generic statement on top of the shared statement stack. It then
 * collects one NameAct per declaration from that declaration's semantic annotation. It pushes a
 * Pl1PpActivate in the generic statement's place, with the same source info and error level.
 */
package com.ibm.pl1.pp.ast.gen;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.Pl1PpAnnotation;
import com.ibm.pl1.pp.Pl1PpParser;
import com.ibm.pl1.pp.Pl1PpParserBaseListener;
import com.ibm.pl1.pp.ast.NameAct;
import com.ibm.pl1.pp.ast.Pl1PpActivate;
import com.ibm.pl1.pp.ast.Pl1PpGenericStmt;
import com.ibm.pl1.pp.ast.Pl1PpNode;

import java.util.LinkedList;

class ActivateHandler extends Pl1PpParserBaseListener {
	private final AstGeneratorController ctrl;
	private final AstGeneratorState state;
	
	public ActivateHandler(AstGeneratorController ctrl) {
		Args.argNotNull(ctrl);
		this.ctrl = ctrl;
		this.state = ctrl.getState();
	}
	
	@Override
	public void exitActivate(Pl1PpParser.ActivateContext ctx) {
		// The top of the statement stack must be a Pl1PpGenericStmt here; any other node fails the
		// check instead of being replaced.
		Pl1PpNode genericAst = state.popStatement();
		Constraints.check(genericAst instanceof Pl1PpGenericStmt);
		
		LinkedList<NameAct> acts = new LinkedList<NameAct>();
		// Acts keep declaration order, so for two declared names the list holds their NameActs in
		// source order.
		for (Pl1PpParser.ActDeclContext adc : ctx.actDecl()) {
			Pl1PpAnnotation ann = ctrl.getSemanticAnnotation(adc); 
			Constraints.checkNotNull(ann);
			// Each declaration must carry an annotation with a NameAct under this key; a missing
			// annotation or attribute fails the check, so no partial node is built.
			NameAct act = ann.getAttribute("pl1.pp.id.activate", NameAct.class);
			Constraints.checkNotNull(act);
			acts.add(act);
		}
		Pl1PpActivate actAst = new Pl1PpActivate(genericAst.getSourceInfo(), null, acts, genericAst.getErrorLevel());
		state.pushStatement(actAst);
	}

	@Override
	public void exitDeactivate(Pl1PpParser.DeactivateContext ctx) {
		Pl1PpNode genericAst = state.popStatement();
		Constraints.check(genericAst instanceof Pl1PpGenericStmt);
		
		LinkedList<NameAct> acts = new LinkedList<NameAct>();
		// Mirrors exitActivate, reading the same attribute key and building the same node type
		// from the deactivate declarations.
		for (Pl1PpParser.DeactDeclContext adc : ctx.deactDecl()) {
			Pl1PpAnnotation ann = ctrl.getSemanticAnnotation(adc); 
			Constraints.checkNotNull(ann);
			NameAct act = ann.getAttribute("pl1.pp.id.activate", NameAct.class);
			Constraints.checkNotNull(act);
			acts.add(act);
		}
		Pl1PpActivate actAst = new Pl1PpActivate(genericAst.getSourceInfo(), null, acts, genericAst.getErrorLevel());
		state.pushStatement(actAst);
	}
}
