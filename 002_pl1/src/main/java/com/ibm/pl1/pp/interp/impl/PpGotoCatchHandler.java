/*
 * Runs a block under a table of goto labels and turns goto exceptions into jumps. A goto whose
 * label is in the table restarts evaluation at that label's expression. An unknown label is
 * rethrown to an enclosing handler. The goto table is pushed on the controller and a goto scope is
 * entered in the evaluation stats for the whole run, and both are undone in finally blocks in
 * reverse order. A per-label jump counter guards against endless goto loops when busy-loop
 * detection is enabled.
 */
package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.config.Pl1ConfigConstants;
import com.ibm.pl1.ex.BusyLoopException;
import com.ibm.pl1.parser.errors.Level;
import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.ast.Pl1Name;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Evaluator;
import com.ibm.pl1.pp.interp.Expression;
import com.ibm.pl1.pp.interp.SpecialFormHandler;
import com.ibm.pl1.si.SourceInfo;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PpGotoCatchHandler implements SpecialFormHandler {

    private static Logger L = LoggerFactory.getLogger(PpGotoCatchHandler.class);

    public PpGotoCatchHandler() {
    }

    @Override
    public Expression process(Expression form, Expression[] args, Evaluator ev, EvaluationContext ctx, DebugInfo debugInfo) {
        Args.argNotNull(form);
        Args.argNotNull(args);
        Args.argCheck(args.length == 2);
        Args.argNotNull(ev);
        Args.argNotNull(ctx);
        Args.argCheck(ctx instanceof PpEvaluationContext);
        PpEvaluationContext pctx = (PpEvaluationContext) ctx;
        GotoTargetTableValue tv = (GotoTargetTableValue) args[0];
        Expression block = args[1];
        Map<Pl1Name, GotoTarget> gotoTable = tv.getTable();
        Expression toRun = block;
        EvaluationStats stats = pctx.getEvaluationStats();
        long busyLoopThreshold = pctx.getBusyLoopThreshold();
        Pl1ConfigConstants.BusyLoopAction onBusyLoop = pctx.getOnBusyLoopAction();
        PpEvaluationController ctrl = pctx.getController();
        // Pushed before the try blocks, so the pop in the outer finally always matches it.
        ctrl.pushGotoContext(gotoTable);
        try {
            stats.enterGotoScope();
            try {
                while (true) {
                    try {
                        // Normal completion returns at once. The loop repeats only when a goto
                        // exception is caught.
                        return ev.eval(toRun, ctx);
                    } catch (GotoControlException ex) {
                        Pl1Name label = ex.getLabel();
                        GotoTarget target = tv.getTable().get(label);
                        DebugInfo di = ex.getDebugInfo();
                        if (target != null) {
                            // Call goto between lines on the basis of goto label line numbers
                            if (!pctx.isProcedureContext() && di != null && di.getSourceInfo().getStartLine() > target.getSourceInfo().getStartLine() && !ctrl.checkIfFirstLineFirstColumn(target.getSourceInfo().getStartLine())) {
                                ctrl.onGotoDirective(target.getSourceInfo(), di.getSourceInfo());
                            }
                            // Records one more jump to this label and returns its running count.
                            EvaluationStats.LabelInfo li = stats.touchLabel(label);
                            if (pctx.isDetectBusyLoopEnabled()) {
                                long counter = li.getCounter();
                                // Unlike the loop handlers, this check runs only when busy-loop
                                // detection is enabled in the context.
                                if (counter >= busyLoopThreshold) {
                                    if (di == null) {
                                        L.error("Busy goto loop detected, counter: {}.", counter);
                                    } else {
                                        SourceInfo si = di.getSourceInfo();
                                        L.error("{}:{} busy goto loop detected, counter: {}, proc: {}.", si.getSourceName(), si.getStartLine(), counter, di.getCallStack());
                                    }
                                    if (onBusyLoop.equals(Pl1ConfigConstants.BusyLoopAction.Abort)) {
                                        throw new BusyLoopException(di==null ? null : di.getSourceInfo(), ctrl.getProcName());
                                    } else if (onBusyLoop.equals(Pl1ConfigConstants.BusyLoopAction.Log)) {
                                        if (di == null) {
                                            pctx.getMessageLogger().log(Level.Error, "", -1, "pl1.busy.loop.error");
                                        } else {
                                            SourceInfo si = di.getSourceInfo();
                                            pctx.getMessageLogger().log(Level.Error, si.getSourceName(), si.getStartLine(), "pl1.busy.loop.error");
                                        }
                                    }
                                    return Pl1ErrorValue.INSTANCE;
                                }
                            }
                            // The next pass evaluates the label's expression in place of the
                            // original block.
                            toRun = target.getExpr();
                        } else {
                            L.debug("Goto target not found: {}", label);
                            // Lets an enclosing handler whose table has this label take the jump.
                            // The finally blocks still exit the goto scope and pop the context.
                            throw ex;
                        }
                    }
                }
            } finally {
                stats.exitGotoScope();
            }
        } finally {
            pctx.getController().popGotoContext();
        }
    }
}
