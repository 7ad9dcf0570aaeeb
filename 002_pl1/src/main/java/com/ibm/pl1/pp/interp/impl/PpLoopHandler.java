/*
 * Repeats a block with no exit condition of its own. Only a leave exception or the busy-loop limit
 * ends it. It uses the same ten-argument layout as the counted loop, but reads only the two
 * source-info values and the body in slot 9. Outside procedure contexts, each pass sends an empty
 * text event at the block end. Passes after the first are also wrapped in begin-insert and
 * end-insert calls anchored at the start of the following text.
 */
package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.config.Pl1ConfigConstants;
import com.ibm.pl1.ex.BusyLoopException;
import com.ibm.pl1.parser.errors.Level;
import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Evaluator;
import com.ibm.pl1.pp.interp.Expression;
import com.ibm.pl1.pp.interp.SpecialFormHandler;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.si.SourcePoint;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PpLoopHandler implements SpecialFormHandler {

    private static Logger L = LoggerFactory.getLogger(PpLoopHandler.class);

    public PpLoopHandler() {
    }

    @Override
    public Expression process(Expression form, Expression[] args, Evaluator ev, EvaluationContext ctx, DebugInfo debugInfo) {
        Args.argNotNull(form);
        Args.argNotNull(args);
        // Only slots 0, 1 and 9 are read. The clause slots are ignored here.
        Args.argCheck(args.length == 10);
        Args.argCheck(args[0] instanceof Pl1SourceInfoValue);
        Args.argCheck(args[1] instanceof Pl1SourceInfoValue);
        Args.argNotNull(ev);
        Args.argNotNull(ctx);
        Args.argCheck(ctx instanceof PpEvaluationContext);
        Pl1SourceInfoValue blockSiValue = (Pl1SourceInfoValue) args[0];
        Pl1SourceInfoValue blockNextSiValue = (Pl1SourceInfoValue) args[1];
        Expression block = args[9];
        PpEvaluationContext ectx = (PpEvaluationContext) ctx;
        PpEvaluationController ctrl = ectx.getController();
        long busyLoopThreshold = ectx.getBusyLoopThreshold();
        Pl1ConfigConstants.BusyLoopAction onBusyLoop = ectx.getOnBusyLoopAction();
        SourceInfo blockSi = blockSiValue.getSourceInfo();
        SourceInfo nextBlockSi = blockNextSiValue.getSourceInfo();
        try {
            int counter = 0;
            SourceInfo nextBlockStartSi = 
                new SourceInfo(nextBlockSi.getStartLine(), 
                               nextBlockSi.getStartCol(), 
                               nextBlockSi.getStartLine(), 
                               nextBlockSi.getStartCol(), 
                               nextBlockSi.getSourceName());
            // Computed once, before looping, and reused for the end-of-block text event of every
            // pass.
            SourceInfo blockEndSi = makeEndPoint(blockSi);
            while (true) {
                // With a threshold of 1000, passes 0 to 999 run, and the check at counter 1000
                // ends the loop with the error value unless the action is Abort.
                if (counter >= busyLoopThreshold) {
                    if (debugInfo == null) {
                        L.error("Busy loop detected, counter: {}, proc: {}.", counter, ctrl.getCallStack());
                    } else {
                        SourceInfo si = debugInfo.getSourceInfo();
                        L.error("{}:{} busy loop detected, counter: {}, proc: {}.", si.getSourceName(), si.getStartLine(), counter, ctrl.getCallStack());
                    }
                    if (onBusyLoop.equals(Pl1ConfigConstants.BusyLoopAction.Abort)) {
                        throw new BusyLoopException(debugInfo==null ? null : debugInfo.getSourceInfo(), ctrl.getProcName());
                    } else if (onBusyLoop.equals(Pl1ConfigConstants.BusyLoopAction.Log)) {
                        if (debugInfo == null) {
                            ectx.getMessageLogger().log(Level.Error, "", -1, "pl1.busy.loop.error");
                        } else {
                            SourceInfo si = debugInfo.getSourceInfo();
                            ectx.getMessageLogger().log(Level.Error, si.getSourceName(), si.getStartLine(), "pl1.busy.loop.error");
                        }
                    }
                    return Pl1ErrorValue.INSTANCE;
                }
                // Call begin insert text 
                if (!ectx.isProcedureContext() && counter > 0) {
                    // remember the insertion point: end of the current block, start of the next block 
                    ctrl.onBeginInsertText(nextBlockStartSi, blockSi);
                }
                try {
                    // An iterate exception only ends the current pass, and the loop continues with
                    // the next pass.
                    ev.eval(block, ctx);
                } catch (IterateControlException lce) {
                    L.debug("Control flow exception: {}", lce.getClass().getSimpleName());
                } finally {
                    // The empty text event is sent on every pass, including the first. End-insert
                    // is sent only for passes that sent a begin-insert.
                    if (!ectx.isProcedureContext()) {
                        // emit an empty text event at the end of the block
                        ctrl.onText(blockEndSi , "");
                        // Call end insert text 
                        if (counter > 0) {
                            ctrl.onEndInsertText(nextBlockStartSi);
                        }
                    }
                    counter++;
                }
            }
        } catch (LeaveControlException lce) {
            L.debug("Control flow exception: {}", lce.getClass().getSimpleName());
        }
        return Pl1UnitValue.INSTANCE;
    }

    /**
     * Builds a zero-width SourceInfo at the block's end point. Its source name is the fixed string
     * shown, not the block's own source name.
     */
    private SourceInfo makeEndPoint(SourceInfo blockSi) {
        SourcePoint sp = blockSi.makeEnd();
        return new SourceInfo(sp, sp, "dummy");
    }
}
