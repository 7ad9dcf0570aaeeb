/*
 * Pairs one active state's definition with the handler and local context created for it. The
 * fields are package-visible and read directly; for example, the dispatcher takes the current
 * listener from here. All three must be non-null.
 */
package com.ibm.pl1.ast.gen;

import com.ibm.pl1.ast.gen.handler.BaseHandler;
import com.ibm.pl1.ast.gen.handler.LocalContext;
import com.ibm.pl1.parser.validator.Args;

class ParseTreeState {

    ParseTreeStateDef def;

    BaseHandler<?> listener;

    LocalContext lc;

    public ParseTreeState(ParseTreeStateDef def, BaseHandler<?> listener, LocalContext lc) {
        Args.argNotNull(def);
        Args.argNotNull(listener);
        Args.argNotNull(lc);
        this.def = def;
        this.listener = listener;
        this.lc = lc;
    }
}
