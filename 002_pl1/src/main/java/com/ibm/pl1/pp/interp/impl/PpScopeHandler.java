/*
 * Runs a scope special form: it checks the arguments, gets the static storage for the scope id in
 * args[0] and, when a block is given as args[1], evaluates that block inside a new scope. A
 * procedure scope takes the root of the current scope chain as its parent and is wrapped in
 * ProcEvalScope so the controller's call arguments shadow other names. A plain scope takes the
 * current scope as its parent. The new scope is pushed before the block runs and popped
 * afterwards, and the result is the block's value or the unit value when there is no block.
 */
package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.ast.Pl1Name;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Evaluator;
import com.ibm.pl1.pp.interp.Expression;
import com.ibm.pl1.pp.interp.SpecialFormHandler;

import java.util.Collections;
import java.util.LinkedHashMap;

public class PpScopeHandler implements SpecialFormHandler {
    /**
     * Stmts makes two instances: false for SCOPE and true for PROCEDURE_SCOPE.
     */
    private final boolean isProcedure;

    public PpScopeHandler(boolean isProcedure) {
	this.isProcedure = isProcedure;
    }

    @Override
    public Expression process(Expression form, Expression[] args, Evaluator ev, EvaluationContext ctx,
	    DebugInfo debugInfo) {
	Args.argNotNull(form);
	Args.argNotNull(args);
	Args.argCheck(args.length > 0);
	Args.argCheck(args[0] instanceof IdValue);
	Args.argNotNull(ev);
	Args.argNotNull(ctx);
	Args.argCheck(ctx instanceof PpEvaluationContext);

	IdValue scopeId = (IdValue) args[0];
	PpEvaluationContext ectx = (PpEvaluationContext) ctx;

	// The block is optional. Without it, the static storage is still fetched, nothing is evaluated
	// and the unit value is returned.
	Expression block = args.length > 1 ? args[1] : null;

	Expression re = Pl1UnitValue.INSTANCE;

	VariableStorage staticStorage = ectx.getStaticStorage(scopeId.getId(), true);

	if (block != null) {
	    EvalScope currentScope = ectx.peekScope();
	    boolean isCaseInsensitive = ectx.getController().getOptions().isCaseInsensitive();
	    EvalScope scope;

	    if (isProcedure) {
		currentScope = ectx.peekScope();
		// A procedure does not see the scopes of its caller. Its parent is the outermost scope, so
		// names resolve only to its arguments, its own statics and globals.
		EvalScope globalScope = findGlobalScope(currentScope);
		LinkedHashMap<Pl1Name, Value> actualArgs = ectx.getController().getCallArgs();
		// The controller must already hold the call arguments. An empty map is accepted, but null
		// fails here.
		Constraints.checkNotNull(actualArgs);
		scope = new DefaultEvalScope(staticStorage, globalScope, Collections.emptyMap(), isProcedure,
			isCaseInsensitive);
		// With this wrapper, argument names are looked up before the DefaultEvalScope built just
		// above.
		scope = new ProcEvalScope(scope, actualArgs, ectx.getController().getOptions().isCaseInsensitive());
	    } else {
		scope = new DefaultEvalScope(staticStorage, currentScope, Collections.emptyMap(), isProcedure,
			isCaseInsensitive);
	    }

	    ectx.pushScope(scope, isProcedure);
	    // The pop sits in finally so the scope stack is restored even when evaluation throws,
	    // including flow-control exceptions.
	    try {
		re = ev.eval(block, ctx);
	    } finally {
		EvalScope pscope = ectx.popScope();
		// The popped scope must be the very one pushed here, so any push or pop left unbalanced
		// inside the block fails this check.
		Constraints.check(pscope != null && pscope == scope);
	    }
	}
	return re;
    }

    /**
     * Walks getParent links until one is null and returns the last scope reached. A scope with no
     * parent is returned itself, and for a chain A, B, C it returns C.
     */
    private EvalScope findGlobalScope(EvalScope scope) {
	EvalScope global = scope;
	while (true) {
	    EvalScope parent = global.getParent();
	    if (parent == null)
		return global;
	    global = parent;
	}
    }
}
