/*
 * Builds the Pl1PpDo node for a DO FOR group. While the FOR header is walked, the
 * ExpressionHandler is switched on so that it builds the control expressions. When DoMasterHandler
 * closes the group, createAstNode pops those results by parse-tree context and reads the loop
 * variable's name from the semantic annotation.
 */
package com.ibm.pl1.pp.ast.gen;

import com.ibm.pl1.parser.errors.Level;
import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.Pl1PpAnnotation;
import com.ibm.pl1.pp.Pl1PpParser;
import com.ibm.pl1.pp.ast.Pl1Name;
import com.ibm.pl1.pp.ast.Pl1PpDo;
import com.ibm.pl1.pp.ast.Pl1PpDoType;
import com.ibm.pl1.pp.ast.Pl1PpExpression;
import com.ibm.pl1.pp.ast.Pl1PpNode;
import com.ibm.pl1.pp.ast.Pl1PpStmtContainer;
import com.ibm.pl1.si.SourceInfo;

class DoForHandler extends DoBaseHandler {

	/**
	 * This holds the same instance as the base field eh, and it is null-checked here because the
	 * base constructor does not check it.
	 */
	private ExpressionHandler eh;

	public DoForHandler(AstGeneratorController ctrl, ExpressionHandler eh) {
		super(ctrl, eh);
		Args.argNotNull(eh);
		this.eh = eh;
	}

	@Override
	public void enterDoFor(Pl1PpParser.DoForContext ctx) {
		eh.setActive(true);
	}

	@Override
	public void exitDoFor(Pl1PpParser.DoForContext ctx) {
		eh.setActive(false);
	}

	@Override
	protected Pl1PpDo createAstNode(Pl1PpParser.DoGroupContext ctx, SourceInfo si, Pl1PpStmtContainer block,
			Pl1PpNode end, Level errorLevel) {
		Pl1PpParser.DoForContext dfCtx = ctx.doStmt().doFor();
		Pl1PpParser.DoForCondContext dfcctx = dfCtx.doForCond();
		Pl1PpParser.DoForLimitContext dflctx = dfCtx.doForLimit();
		Pl1PpExpression ie = null;
		Pl1PpExpression ue = null;
		Pl1PpExpression we = null;
		Pl1PpExpression toe = null;
		Pl1PpExpression bye = null;
		Pl1PpExpression ree = null;
		Pl1PpAnnotation ann = ctrl.getSemanticAnnotation(dfCtx.idRef());
		Constraints.checkNotNull(ann);
		Pl1Name varName = ann.getAttribute("pl1.pp.id_ref", Pl1Name.class);
		Constraints.checkNotNull(varName);
		if (dfcctx != null) {
			// If both the second and first UNTIL or WHILE forms are present, the first-form result
			// is popped afterwards and overwrites the second. If neither form is present, the
			// value stays null.
			ue = dfcctx.ue2 != null ? eh.<Pl1PpExpression>popResult(dfcctx.ue2) : ue;
			we = dfcctx.we2 != null ? eh.<Pl1PpExpression>popResult(dfcctx.we2) : we;
			ue = dfcctx.ue1 != null ? eh.<Pl1PpExpression>popResult(dfcctx.ue1) : ue;
			we = dfcctx.we1 != null ? eh.<Pl1PpExpression>popResult(dfcctx.we1) : we;
		}
		if (dflctx != null) {
			// TO and BY follow the same overwrite rule. REPEAT, TO and BY stay null when their
			// clause is absent.
			ree = dflctx.r != null ? eh.<Pl1PpExpression>popResult(dflctx.r) : ree;
			toe = dflctx.to2 != null ? eh.<Pl1PpExpression>popResult(dflctx.to2) : toe;
			bye = dflctx.by2 != null ? eh.<Pl1PpExpression>popResult(dflctx.by2) : bye;
			toe = dflctx.to1 != null ? eh.<Pl1PpExpression>popResult(dflctx.to1) : toe;
			bye = dflctx.by1 != null ? eh.<Pl1PpExpression>popResult(dflctx.by1) : bye;
		}
		ie = eh.<Pl1PpExpression>popResult(dfCtx.ie);
		// The variable reference's expression is popped and discarded; the node uses varName from
		// the annotation instead.
		eh.<Pl1PpExpression>popResult(dfCtx.i);
		return new Pl1PpDo(si, Pl1PpDoType.For, null, varName, ie, toe, bye, ree, we, ue,
				block, end, errorLevel);
	}

}
