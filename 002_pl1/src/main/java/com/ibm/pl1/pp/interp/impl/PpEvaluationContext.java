/*
 * Holds the per-run state a preprocessor evaluator reads and changes: a stack of evaluation scopes
 * rooted at a global scope, static variable storage keyed by scope id, the builtins and operations
 * objects, and busy-loop detection settings read from the configuration. Callers push and pop
 * scopes in matching order. A counter of open procedure scopes lets isProcedureContext answer
 * without walking the stack. Options and the data context's proc context come from the shared
 * PpEvaluationController, while cancellation, configuration and the message logger come from the
 * preprocessor context.
 */
package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.config.Pl1ConfigConstants;
import com.ibm.pl1.parser.errors.MessageLogger;
import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.Pl1PreprocessorContext;
import com.ibm.pl1.pp.data.Pl1Operations;
import com.ibm.pl1.pp.data.Pl1PpBuiltins;
import com.ibm.pl1.pp.data.Pl1PpDataContext;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Evaluator;
import com.ibm.pl1.pp.interp.Expression;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

import org.apache.commons.configuration.Configuration;

public class PpEvaluationContext implements EvaluationContext {

    private final PpEvaluationController ctrl;
    /**
     * The bottom entry is the global scope pushed by the constructor; popScope refuses to remove
     * it whenever globalScope is non-null.
     */
    private final Stack<ScopeInfo> scopes = new Stack<ScopeInfo>();
    /**
     * Keyed by a caller-supplied scope id and kept for the life of this context, so static
     * variables survive leaving and re-entering the same scope.
     */
    private final HashMap<Object, VariableStorage> staticStorage = new HashMap<Object, VariableStorage>();
    private final EvalScope globalScope;
    private final Pl1PpBuiltins builtins;
    private final Pl1Operations operations;
    private final Evaluator ev;
    private final EvaluationStats stats = new EvaluationStats();
    /**
     * Keyed by System.identityHashCode of an Expression rather than by its equals/hashCode.
     */
    private final Map<Integer, DebugInfo> debugInfo;
    private final boolean detectBusyLoop;
    private final long busyLoopThreshold;
    private final Pl1ConfigConstants.BusyLoopAction onBusyLoopAction;
    private final MessageLogger logger;
    private final Pl1PreprocessorContext ctx;

    private class ScopeInfo {
        EvalScope scope;
        boolean isProcedure;

        public ScopeInfo(EvalScope scope, boolean isProcedure) {
            super();
            this.scope = scope;
            this.isProcedure = isProcedure;
        }
    }

    /**
     * Counts open scopes pushed with isProcedure true; pushScope increments it and popScope
     * decrements it, so it stays equal to the number of procedure entries on the stack.
     */
    private int procedureCounter;

    public PpEvaluationContext(PpEvaluationController ctrl, Evaluator ev,
            Pl1PreprocessorContext ctx, Pl1Operations operations,
            Map<Integer, DebugInfo> debugInfo) {
        // Builds a fresh global scope whose variable storage follows the options'
        // case-insensitivity, and passes a null data context so the main constructor builds the
        // default one.
        this(ctrl, null, new DefaultEvalScope(new VariableStorage(ctrl
                .getOptions().isCaseInsensitive()), null, Collections
                .emptyMap(), true, ctrl.getOptions()
                .isCaseInsensitive()), ev, ctx, operations, debugInfo);
    }

    public PpEvaluationContext(PpEvaluationController ctrl,
            Pl1PpDataContext dataCtx, EvalScope globalScope, Evaluator ev,
            Pl1PreprocessorContext ctx, Pl1Operations operations,
            Map<Integer, DebugInfo> debugInfo) {
        super();

        Args.argNotNull(ctrl);
        Args.argNotNull(ev);
        Args.argNotNull(ctx);
        Args.argNotNull(operations);
        Args.argNotNull(debugInfo);

        this.ctrl = ctrl;
        this.globalScope = globalScope;
        // Pushed as a non-procedure entry, so it never affects procedureCounter.
        scopes.push(new ScopeInfo(globalScope, false));
        this.ctx = ctx;
        this.operations = operations;

        // With no data context supplied, one is built whose proc context is backed by the
        // controller.
        if (dataCtx == null) {
            dataCtx = Pl1PpDataContext.builder()
                    .setProcContext(new Pl1PpEvalProcContext(ctrl)).build();
        }
        builtins = new Pl1PpBuiltins(dataCtx, this.operations);

        this.ev = ev;

        Configuration config = ctx.getConfig();

        // Detection is off unless configured; the threshold defaults to 1024.
        this.detectBusyLoop = config.getBoolean(
                "pl1.pp.flags.busy.loop.detect", false);
        this.busyLoopThreshold = config.getLong(
                "pl1.pp.flags.busy.loop.threshold", 1024);

        // The raw property object is cast, so the configuration must hold a BusyLoopAction
        // instance; when the property is absent, Log is used.
        Pl1ConfigConstants.BusyLoopAction onBusyLoopAction = (Pl1ConfigConstants.BusyLoopAction) config
                .getProperty("pl1.pp.flags.on.busy.loop");
        this.onBusyLoopAction = (onBusyLoopAction == null) ? Pl1ConfigConstants.BusyLoopAction.Log
                : onBusyLoopAction;

        this.logger = this.ctx.getMessageLogger();
        this.debugInfo = debugInfo;
    }

    public MessageLogger getMessageLogger() {
        return logger;
    }

    public boolean isDetectBusyLoopEnabled() {
        return detectBusyLoop;
    }

    public long getBusyLoopThreshold() {
        return busyLoopThreshold;
    }

    public EvaluationStats getEvaluationStats() {
        return stats;
    }

    @Override
    public DebugInfo getDebugInfo(Expression expr) {
        // Only the same Expression instance that was used to fill the map finds its entry;
        // otherwise null is returned.
        return debugInfo.get(System.identityHashCode(expr));
    }

    public Pl1ConfigConstants.BusyLoopAction getOnBusyLoopAction() {
        return onBusyLoopAction;
    }

    @Override
    public Evaluator getEvaluator() {
        return ev;
    }

    public PpEvaluationController getController() {
        return ctrl;
    }

    @Override
    public boolean isCanceled() {
        return ctx.isCanceled();
    }

    /**
     * Pushes a non-procedure scope, leaving procedureCounter unchanged.
     */
    public void pushScope(final EvalScope scope) {
        scopes.push(new ScopeInfo(scope, false));
    }

    public void pushScope(final EvalScope scope, boolean isProcedure) {
        scopes.push(new ScopeInfo(scope, isProcedure));
        if (isProcedure) {
            procedureCounter++;
        }
    }

    public EvalScope peekScope() {
        // Returns null instead of throwing when the stack is empty.
        ScopeInfo si = scopes.isEmpty() ? null : scopes.peek();
        return si == null ? null : si.scope;
    }

    public EvalScope popScope() {
        // The second check protects the global scope: with globalScope set, at least two entries
        // must exist, so the bottom entry is never popped.
        Constraints.check(scopes.size() > 0);
        Constraints.check(globalScope == null || scopes.size() > 1);
        ScopeInfo si = scopes.pop();
        if (si.isProcedure) {
            Constraints.check(procedureCounter > 0);
            procedureCounter--;
        }
        return si.scope;
    }

    public boolean isProcedureContext() {
        return procedureCounter > 0;
    }

    /**
     * Returns null when no storage exists and createIfNotExists is false; otherwise storage is
     * created lazily with the options' case setting, and later calls with the same id get that
     * same instance.
     */
    public VariableStorage getStaticStorage(final Object scopeId,
            final boolean createIfNotExists) {
        VariableStorage storage = staticStorage.get(scopeId);
        if (storage == null && createIfNotExists) {
            storage = new VariableStorage(ctrl.getOptions().isCaseInsensitive());
            staticStorage.put(scopeId, storage);
        }
        return storage;
    }

    public Pl1PpBuiltins getBuiltins() {
        return builtins;
    }

    public Pl1Operations getOperations() {
        return operations;
    }

    public Configuration getConfig() {
        return ctx.getConfig();
    }
}
