/*
 * Adds no overrides to BaseHandler, so it reacts to the walk only as BaseHandler does.
 */
package com.ibm.pl1.ast.gen.handler;

import com.ibm.pl1.ast.gen.Controller;

public class DummyHandler extends BaseHandler<LocalContext>{

	public DummyHandler(Controller ctrl, LocalContext localCtx) {
		super(ctrl, localCtx);
	}

}
