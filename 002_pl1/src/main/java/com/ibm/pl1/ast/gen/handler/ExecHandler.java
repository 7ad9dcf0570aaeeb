/*
 * On deactivation, pushes one ExecStmt node with null content that spans this context's source. It
 * hands the first StmtContext found by the controller to a lambda, which marks that context as
 * overridden and sets its results size to 1.
 */
package com.ibm.pl1.ast.gen.handler;

import com.ibm.pl1.ast.ExecStmt;
import com.ibm.pl1.ast.gen.Controller;
import com.ibm.pl1.util.Functional;

public class ExecHandler extends BaseHandler<ExecContext> {

	public ExecHandler(Controller ctrl, ExecContext localCtx) {
		super(ctrl, localCtx);
	}

	@Override
	public void onDeactivateHandler() {
		Functional.apply(ctrl.findFirst(StmtContext.class), ctx -> {
			ctx.setOverriden(); 
			ctx.setResultsSize(1);
		});	
		ctrl.getResultsStack().push(nodeCallback.onCreate(new ExecStmt(null, this.localCtx.getSourceInfo())));
		localCtx.setResultsSize(1);
	}

}
