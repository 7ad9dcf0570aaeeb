/*
 * Converts a leave statement into a leave node. When the leave rule exits, it swaps the generic
 * placeholder that directive entry pushed for a leave node with the same source position and error
 * level. Directive exit then attaches that node to its parent.
 */
package com.ibm.pl1.pp.ast.gen;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.Pl1PpParser;
import com.ibm.pl1.pp.Pl1PpParserBaseListener;
import com.ibm.pl1.pp.ast.Pl1PpGenericStmt;
import com.ibm.pl1.pp.ast.Pl1PpLeave;
import com.ibm.pl1.pp.ast.Pl1PpNode;

class LeaveHandler extends Pl1PpParserBaseListener 
{
	private final AstGeneratorState state;

	private final AstGeneratorController ctrl;
	
	public LeaveHandler(AstGeneratorController ctrl)
	{
		Args.argNotNull(ctrl);
		this.ctrl = ctrl;
		this.state = ctrl.getState();
	}
	
	@Override
	public void enterLeave(Pl1PpParser.LeaveContext ctx)
	{
	}
	
	@Override
	public void exitLeave(Pl1PpParser.LeaveContext ctx)
	{
		// Directive entry runs before this rule's exit, so the top of the statement stack must be
		// the generic placeholder for this directive; the check fails on anything else.
		Pl1PpNode genericAst = state.popStatement();
		Constraints.check(genericAst instanceof Pl1PpGenericStmt);

		Pl1PpLeave leaveAst = new Pl1PpLeave(genericAst.getSourceInfo(), null, genericAst.getErrorLevel());

		state.pushStatement(leaveAst);
	}
}
