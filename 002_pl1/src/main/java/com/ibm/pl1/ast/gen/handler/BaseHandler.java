package com.ibm.pl1.ast.gen.handler;

import com.ibm.pl1.ast.gen.AstNodeFactoryCallback;
import com.ibm.pl1.ast.gen.Controller;
import com.ibm.pl1.parser.Pl1ParserBaseListener;
import com.ibm.pl1.parser.validator.Args;

/**
 * Parse listener bound to one controller and one local context; subclasses override only the parse
 * events they handle.
 */
public class BaseHandler<T extends LocalContext> extends Pl1ParserBaseListener {

    protected Controller ctrl;
    protected T localCtx;
    protected AstNodeFactoryCallback nodeCallback;

    /** Activates this handler, i.e. creates all the necessary structures */
    public void onActivateHandler() {
    }

    /**
     * Deactivates this handler, i.e. creates some nodes (if any) from
     * accumulated results
     */
    public void onDeactivateHandler() {
    }

    public BaseHandler(Controller ctrl, T localCtx) {
        Args.argNotNull(ctrl);
        Args.argNotNull(localCtx);
        this.ctrl = ctrl;
        this.localCtx = localCtx;
        this.nodeCallback = ctrl.getNodeFactoryCallback();
    }

    /**
     * Leaves localCtx null, so code reached through this constructor must not use it.
     */
    public BaseHandler(Controller ctrl) {
        Args.argNotNull(ctrl);
        this.ctrl = ctrl;
        this.nodeCallback = ctrl.getNodeFactoryCallback();
    }
}
