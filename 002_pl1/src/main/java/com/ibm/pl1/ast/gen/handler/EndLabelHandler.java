/*
 * Runs ExprHandler's expression building unchanged, under its own type, with an ExprContext.
 */
package com.ibm.pl1.ast.gen.handler;

import com.ibm.pl1.ast.gen.Controller;

public class EndLabelHandler extends ExprHandler {

	public EndLabelHandler(Controller ctrl, ExprContext localCtx) {
		super(ctrl, localCtx);
	}

}
