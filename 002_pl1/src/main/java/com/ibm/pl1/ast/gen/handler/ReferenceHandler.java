/*
 * An ExprHandler with nothing added; references are handled exactly as expressions are.
 */
package com.ibm.pl1.ast.gen.handler;

import com.ibm.pl1.ast.gen.Controller;

public class ReferenceHandler extends ExprHandler {

    public ReferenceHandler(final Controller ctrl, final ExprContext localCtx) {
        super(ctrl, localCtx);
    }
}
