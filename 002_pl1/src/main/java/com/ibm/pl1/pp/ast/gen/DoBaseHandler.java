/*
 * Common base for the handlers that each build one kind of DO node. DoMasterHandler switches them
 * on and off as DO groups nest, and calls createAstNode when a group ends, passing the body
 * container, the END statement node and the error level.
 */
package com.ibm.pl1.pp.ast.gen;

import com.ibm.pl1.parser.errors.Level;
import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.Pl1PpParser;
import com.ibm.pl1.pp.Pl1PpParserBaseListener;
import com.ibm.pl1.pp.ast.Pl1PpDo;
import com.ibm.pl1.pp.ast.Pl1PpNode;
import com.ibm.pl1.pp.ast.Pl1PpStmtContainer;
import com.ibm.pl1.si.SourceInfo;

abstract class DoBaseHandler extends Pl1PpParserBaseListener implements Pl1PpParserActivableListener {

	protected final ExpressionHandler eh;
	protected final AstGeneratorController ctrl;
	/**
	 * Activation is counted, so a handler stays active until each setActive(true) is matched by a
	 * setActive(false). For example, two activations followed by one deactivation leave the count
	 * at 1, and isActive still returns true.
	 */
	protected int active = 0;

	public DoBaseHandler(AstGeneratorController ctrl, ExpressionHandler eh) {
		Args.argNotNull(ctrl);
		this.ctrl = ctrl;
		this.eh = eh;
	}

	@Override
	public void enterDoStmt(Pl1PpParser.DoStmtContext ctx) {

	}

	@Override
	public void exitDoStmt(Pl1PpParser.DoStmtContext ctx) {

	}

	protected abstract Pl1PpDo createAstNode(Pl1PpParser.DoGroupContext ctx, SourceInfo si, Pl1PpStmtContainer block,
			Pl1PpNode end, Level errorLevel);

	@Override
	public void setActive(boolean active) {
		if (active) {
			this.active++;
		} else {
			Constraints.check(this.active > 0);
			this.active--;
		}
	}

	@Override
	public boolean isActive() {
		return this.active > 0;
	}

}
