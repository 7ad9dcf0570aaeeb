/*
 * Builds the Pl1PpDo node for a DO WHILE group. The ExpressionHandler is switched on while the
 * header is walked, and createAstNode later pops the UNTIL and WHILE results by their parse-tree
 * context.
 */
package com.ibm.pl1.pp.ast.gen;

import com.ibm.pl1.parser.errors.Level;
import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.Pl1PpParser;
import com.ibm.pl1.pp.ast.Pl1PpDo;
import com.ibm.pl1.pp.ast.Pl1PpDoType;
import com.ibm.pl1.pp.ast.Pl1PpExpression;
import com.ibm.pl1.pp.ast.Pl1PpNode;
import com.ibm.pl1.pp.ast.Pl1PpStmtContainer;
import com.ibm.pl1.si.SourceInfo;

class DoWhileHandler extends DoBaseHandler {

	/**
	 * The base receives null, so its eh field stays null and this field is used instead.
	 */
	private ExpressionHandler eh;

	public DoWhileHandler(AstGeneratorController ctrl, ExpressionHandler eh) {
		super(ctrl, null);
		Args.argNotNull(eh);
		this.eh = eh;
	}

	@Override
	public void enterDoWhile(Pl1PpParser.DoWhileContext ctx) {
		this.eh.setActive(true);
	}

	@Override
	public void exitDoWhile(Pl1PpParser.DoWhileContext ctx) {
		this.eh.setActive(false);
	}

	@Override
	protected Pl1PpDo createAstNode(Pl1PpParser.DoGroupContext ctx, SourceInfo si, Pl1PpStmtContainer block,
			Pl1PpNode end, Level errorLevel) {
		Pl1PpParser.DoWhileContext dwCtx = ctx.doStmt().doWhile();
		Pl1PpExpression ue = null;
		Pl1PpExpression we = null;
		// When both forms are present, the first-form result is popped later and overwrites the
		// other. An absent clause leaves its value null.
		ue = dwCtx.ue2 != null ? eh.<Pl1PpExpression>popResult(dwCtx.ue2) : ue;
		we = dwCtx.we2 != null ? eh.<Pl1PpExpression>popResult(dwCtx.we2) : we;
		ue = dwCtx.ue1 != null ? eh.<Pl1PpExpression>popResult(dwCtx.ue1) : ue;
		we = dwCtx.we1 != null ? eh.<Pl1PpExpression>popResult(dwCtx.we1) : we;
		return new Pl1PpDo(si, Pl1PpDoType.While, null, we, ue, block, end, errorLevel);
	}

}
