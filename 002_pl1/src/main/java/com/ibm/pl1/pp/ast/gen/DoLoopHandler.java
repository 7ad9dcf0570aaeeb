/*
 * Builds the Pl1PpDo node for a DO group with a loop header. The node carries no control
 * expressions, so no ExpressionHandler is needed and the base receives null.
 */
package com.ibm.pl1.pp.ast.gen;

import com.ibm.pl1.parser.errors.Level;
import com.ibm.pl1.pp.Pl1PpParser;
import com.ibm.pl1.pp.ast.Pl1PpDo;
import com.ibm.pl1.pp.ast.Pl1PpDoType;
import com.ibm.pl1.pp.ast.Pl1PpNode;
import com.ibm.pl1.pp.ast.Pl1PpStmtContainer;
import com.ibm.pl1.si.SourceInfo;

// this handles/creates DO LOOP Pl1PpDoType AST node
class DoLoopHandler extends DoBaseHandler {

	public DoLoopHandler(AstGeneratorController ctrl) {
		super(ctrl, null);
	}
	
	@Override
	protected Pl1PpDo createAstNode(Pl1PpParser.DoGroupContext ctx, SourceInfo si, Pl1PpStmtContainer block,
			Pl1PpNode end, Level errorLevel) {
		return new Pl1PpDo(si, Pl1PpDoType.Loop, null, block, end, errorLevel);
	}

}
