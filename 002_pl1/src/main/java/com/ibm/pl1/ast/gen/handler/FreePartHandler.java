/*
 * On deactivation, replaces the one or two results popped for this context with a single
 * FreeVariable node. One result uses the single-argument constructor, and two results are passed
 * in the order popResults gives. Constraints.check rejects any other count before the switch runs,
 * and the results size is then set to 1.
 */
package com.ibm.pl1.ast.gen.handler;

import com.ibm.pl1.ast.FreeVariable;
import com.ibm.pl1.ast.Pl1AstNode;
import com.ibm.pl1.ast.gen.Controller;
import com.ibm.pl1.parser.validator.Constraints;

import java.util.List;

public class FreePartHandler extends BaseHandler<FreePartContext>{

	public FreePartHandler(Controller ctrl, FreePartContext ctx) {
		super(ctrl, ctx);
	}

	@Override
	public void onDeactivateHandler() {
		List<Pl1AstNode> children = ctrl.popResults(localCtx);
		Constraints.check(children.size() == 1 || children.size() == 2);
		switch(children.size()){
		case 1:
			ctrl.getResultsStack().push(nodeCallback.onCreate(new FreeVariable(children.get(0), localCtx.getSourceInfo())));
			break;
		case 2:
			ctrl.getResultsStack().push(nodeCallback.onCreate(new FreeVariable(children.get(0), children.get(1), localCtx.getSourceInfo())));
			break;
		}
		localCtx.setResultsSize(1);
	}

	
	
}
