/*
 * Calls a preprocessor procedure from three arguments: the procedure value, the name it was called
 * by, and a list of already evaluated argument values. The controller is told about the call
 * before the body runs. A return exception ends the body early. exitProcCall in the finally block
 * both closes the call and supplies the return value, which must not be null.
 */
package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Evaluator;
import com.ibm.pl1.pp.interp.Expression;
import com.ibm.pl1.pp.interp.ListExpression;
import com.ibm.pl1.pp.interp.SpecialFormHandler;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PpProcCallHandler implements SpecialFormHandler {
    private static Logger L = LoggerFactory.getLogger(PpProcCallHandler.class);

    public PpProcCallHandler() {
    }

    @Override
    public Expression process(Expression decl, Expression[] args, Evaluator ev, EvaluationContext ctx, DebugInfo debugInfo) {
        Args.argNotNull(decl);
        Args.argNotNull(args);
        Args.argCheck(args.length == 3);
        Args.argCheck(args[0] instanceof Pl1ProcValue);
        Args.argCheck(args[1] instanceof Pl1NameValue);
        Args.argCheck(args[2] instanceof ListExpression);
        // Validate evaluator and context
        Args.argNotNull(ev);
        Args.argNotNull(ctx);
        Args.argCheck(ctx instanceof PpEvaluationContext);
        PpEvaluationContext pctx = (PpEvaluationContext) ctx;

        Pl1ProcValue pv = (Pl1ProcValue) args[0];
        Pl1NameValue nv = (Pl1NameValue) args[1];
        ListExpression callArgs = (ListExpression) args[2];
        Pl1Value rv = null;
        // Passes the call name, the argument values in order, an empty map and the procedure's
        // parameter names, before the code is evaluated.
        pctx.getController().enterProcCall(nv.getName(), 
            toValueList(callArgs), 
            Collections.emptyMap(), 
            pv.getParamNames());
        try {
            ev.eval(pv.getCode(), pctx);
        } catch (ReturnControlException rce) {
            L.debug("Control flow exception: {}", rce.getClass().getSimpleName());
        } finally {
            // exit proc call, get return value
            rv = pctx.getController().exitProcCall();
        }
        Constraints.checkNotNull(rv);
        return rv;
    }

    /**
     * Each argument must already be a Pl1Value, because this handler evaluates nothing. Their
     * order is kept.
     */
    private List<Pl1Value> toValueList(ListExpression argsExpr) {
        LinkedList<Pl1Value> r = new LinkedList<>();
        for (Expression expr : argsExpr.getChildren()) {
            Constraints.check(expr instanceof Pl1Value);
            r.add((Pl1Value) expr);
        }
        return r;
    }
}
