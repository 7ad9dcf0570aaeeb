/*
 * Adds no behavior of its own; it reuses AllocationHandler with an AttributeContext.
 */
package com.ibm.pl1.ast.gen.handler;

import com.ibm.pl1.ast.gen.Controller;

public class LocateOptionHandler extends AllocationHandler {
	public LocateOptionHandler(Controller ctrl, AttributeContext localCtx) {
		super(ctrl, localCtx);
	}
}
