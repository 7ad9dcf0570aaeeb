/*
 * Coordinates preprocessor execution with output generation: text and source-map directives are
 * forwarded to the TextGeneratorController, while a stack of call frames tracks procedure calls,
 * their bound arguments, return values and nested goto label tables. Callers bracket each
 * procedure invocation with enterProcCall and exitProcCall. A bottom __MAIN__ frame is pushed at
 * construction, and exitProcCall refuses to pop it. Goto, return, leave and iterate are signalled
 * by throwing control exceptions for the evaluator to catch. An expansion mode, reference-counted
 * across nested calls, collects procedure results and concatenates them into one value.
 */
package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.opts.Pl1Options;
import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.ast.DataType;
import com.ibm.pl1.pp.ast.Pl1Name;
import com.ibm.pl1.pp.backend.impl.TextGeneratorController;
import com.ibm.pl1.pp.data.IType;
import com.ibm.pl1.pp.data.IValue;
import com.ibm.pl1.pp.data.Pl1Math;
import com.ibm.pl1.pp.data.Pl1Operations;
import com.ibm.pl1.pp.data.Pl1Types;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.si.EndExpand;
import com.ibm.pl1.si.EndRegion;
import com.ibm.pl1.si.ExpandMacro;
import com.ibm.pl1.si.IncludeRegion;
import com.ibm.pl1.si.MapDirective;
import com.ibm.pl1.si.SourceInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Stack;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PpEvaluationController {
    private static Logger L = LoggerFactory
            .getLogger(PpEvaluationController.class);

    /**
     * Target types used by castValue for CHARACTER and FIXED respectively.
     */
    public static IType NATIVE_CHAR = Pl1Types.charType(-1);
    public static IType NATIVE_INTEGRAL = Pl1Types.fixedDecType(5, 0);

    private final Pl1Options opts;
    private final TextGeneratorController outCtrl;
    /**
     * After construction the stack always holds at least the __MAIN__ frame.
     */
    private final Stack<CallInfo> callStack = new Stack<CallInfo>();
    /**
     * Non-null only while expansion is enabled; its counter records how many enables are still
     * outstanding.
     */
    private ExpandInfo expandInfo = null;
    private Pl1Operations operations;

    public PpEvaluationController(final Pl1Options opts,
                           final TextGeneratorController outCtrl,
                           Pl1Operations operations) {
        Args.argNotNull(opts);
        Args.argNotNull(outCtrl);
        Args.argNotNull(operations);

        this.opts = opts;
        this.outCtrl = outCtrl;
        this.operations = operations;

        // Push initial call info
        callStack.push(new CallInfo(new Pl1Name("__MAIN__"),
                new LinkedHashMap<Pl1Name, Value>()));
    }

    public Pl1Options getOptions() {
        return opts;
    }

    public void onText(final SourceInfo si, final String text) {
        outCtrl.onText(si, text);
    }

    /**
     * Emits an IncludeRegion start marker; it must be paired with onEndInsertText, which emits the
     * matching EndRegion.
     */
    public void onBeginInsertText(final SourceInfo insertPosition,
            final SourceInfo sourcePosition) {
        outCtrl.onMapDirective(new IncludeRegion(insertPosition.makeStart(),
                sourcePosition.makeStart(), insertPosition.getSourceName()));
    }

    public void onEndInsertText(final SourceInfo endPosition) {
        outCtrl.onMapDirective(new EndRegion(endPosition.makeStart(),
                endPosition.makeStart()));
    }

    public void onExpandText(final SourceInfo macroCallSi,
            final SourceInfo insertPosition, final String text,
            final String macroName) {
        // Source info for the expanded text, in the macro call's source
        final SourceInfo textSi = SourceInfo.makeFor(text,
                macroCallSi.getSourceName());
        // The order matters: ExpandMacro at the insert position, then the expanded text with
        // source info made from the text and the macro call's source name, then EndExpand tying
        // the end of that text to the end of the call. This way the two directives bracket the
        // text in the output.
        onMapDirective(new ExpandMacro(insertPosition.makeStart(), macroCallSi,
                macroName));
        onText(textSi, text);
        onMapDirective(new EndExpand(textSi.makeEnd(), macroCallSi.makeEnd()));
    }

    public void onMapDirective(final MapDirective d) {
        outCtrl.onMapDirective(d);
    }

    public void onGotoDirective(final SourceInfo labelSI,
            final SourceInfo gotoSI) {
        outCtrl.onGotoDirective(labelSI, gotoSI);
    }

    public boolean checkIfFirstLineFirstColumn(int srcStartLine) {
        return outCtrl.checkIfFirstLineFirstColumn(srcStartLine);
    }

    public void enterProcCall(final Pl1Name procName,
            final List<Pl1Value> actualPosParams,
            final Map<Pl1Name, Pl1Value> actualKwParams,
            final List<Pl1Name> params) {
        enterProcCall(procName, actualPosParams, actualKwParams, params, false);
    }

    /**
     * Binds the arguments to parameter names and pushes a new frame. With enableExpansion true it
     * also increments the expansion counter, which the matching exitProcCall(true) decrements.
     */
    public void enterProcCall(final Pl1Name procName,
            final List<Pl1Value> actualPosParams,
            final Map<Pl1Name, Pl1Value> actualKwParams,
            final List<Pl1Name> params, boolean enableExpansion) {
        Args.argNotNull(procName);
        Args.argNotNull(actualPosParams);
        Args.argNotNull(actualKwParams);
        Args.argNotNull(params);

        // Example: params (A, B, C), positional (1, 2), keyword {C: 3} gives A=1, B=2, C=3;
        // without the keyword, C would be bound to the undefined value.
        final LinkedHashMap<Pl1Name, Value> actualParams = getParamsMap(
                actualPosParams, actualKwParams, params);
        if (L.isTraceEnabled()) {
            L.trace("Calling {}, params: {}", procName, actualParams);
        }
        callStack.push(new CallInfo(procName, actualParams));
        if (enableExpansion) {
            enableExpansion();
        }
    }

    public Pl1Value exitProcCall() {
        return exitProcCall(false);
    }

    public Pl1Value exitProcCall(boolean expansionEnabled) {
        // Keeps the __MAIN__ frame from being popped.
        Constraints.check(callStack.size() > 1);
        CallInfo frame = callStack.pop();
        if (L.isTraceEnabled()) {
            L.trace("Exiting {}", frame.procName);
        }
        // A frame whose return value was never set yields an empty character value.
        Pl1Value cv = (Pl1Value) frame.toValue();

        // In expansion mode, this frame's result is appended to the collected values and their
        // concatenation is returned. Then the counter is decremented, and the collection is
        // discarded once it reaches zero.
        if (expansionEnabled) {
            addForExpansion(cv);
            cv = getExpandedValue();
            disableExpansion();
        }
        return cv;
    }

    /**
     * Applies to the top frame only; setting a value a second time replaces the first and logs a
     * warning.
     */
    public void setProcReturnValue(final Pl1Value value) {
        CallInfo frame = callStack.peek();
        frame.setValue(value);
    }

    public Pl1Name getProcName() {
        CallInfo ci = callStack.isEmpty() ? null : callStack.peek();
        return ci == null ? null : ci.procName;
    }

    public LinkedHashMap<Pl1Name, Value> getCallArgs() {
        CallInfo frame = callStack.isEmpty() ? null : callStack.peek();
        return frame == null ? null : frame.getArgs();
    }

    /**
     * Searches only the current frame's goto tables, innermost first. On a match it throws
     * GotoControlException carrying the source info and a snapshot of the call stack. If no table
     * holds the label, the method returns normally and does nothing.
     */
    public void gotoLabel(final Pl1Name label, DebugInfo debugInfo) {
        CallInfo frame = callStack.peek();
        Stack<Map<Pl1Name, GotoTarget>> gotoTableStack = frame.gotoTableStack;
        boolean found = false;
        // Go through gotoTableStack and find a label in a gotoTable
        ListIterator<Map<Pl1Name, GotoTarget>> it = gotoTableStack
                .listIterator(gotoTableStack.size());
        while (it.hasPrevious()) {
            Map<Pl1Name, GotoTarget> tbl = it.previous();
            if (tbl.containsKey(label)) {
                found = true;
                break;
            }
        }
        if (found) {
            throw new GotoControlException(label, new DebugInfo(
                    debugInfo.getSourceInfo(), getCallStack()));
        }
    }

    /**
     * These three methods never return normally; each throws its control exception for the
     * enclosing evaluator construct to catch.
     */
    public void returnProcedure() {
        throw new ReturnControlException();
    }

    public void breakLoop() {
        throw new LeaveControlException();
    }

    public void continueLoop() {
        throw new IterateControlException();
    }

    public boolean isExpansionEnabled() {
        return expandInfo != null;
    }

    /**
     * Reference-counted: the first enable creates the collection, and every call increments the
     * counter, so nested expanding calls share one collection.
     */
    public void enableExpansion() {
        if (expandInfo == null) {
            expandInfo = new ExpandInfo(operations);
        }
        expandInfo.counter++;
    }

    /**
     * Must pair with an earlier enableExpansion; when the count drops to zero, the collection and
     * any values still in it are dropped.
     */
    public void disableExpansion() {
        Constraints.check(expandInfo != null);
        expandInfo.counter--;
        if (expandInfo.counter == 0) {
            expandInfo = null;
        }
    }

    /**
     * Both of these require expansion to be enabled and fail the constraint check otherwise.
     */
    public void addForExpansion(Pl1Value value) {
        Constraints.check(expandInfo != null);
        expandInfo.addValue(value);
    }

    public Pl1Value getExpandedValue() {
        Constraints.check(expandInfo != null);
        return expandInfo.toValue();
    }

    /**
     * Goto tables belong to a frame, so labels in a caller's tables are not visible from a called
     * procedure; pushes and pops must stay balanced within one frame.
     */
    public void pushGotoContext(Map<Pl1Name, GotoTarget> gotoTable) {
        CallInfo frame = callStack.peek();
        frame.gotoTableStack.push(gotoTable);
    }

    public void popGotoContext() {
        CallInfo frame = callStack.peek();
        frame.gotoTableStack.pop();
    }

    /**
     * Returns null for PROCEDURE, and for any type other than CHARACTER or FIXED after logging an
     * error, since only those two have native target types.
     */
    public Pl1NativeValue castValue(Pl1NativeValue value, DataType type) {
        Constraints.checkNotNull(value);
        Constraints.checkNotNull(type);

        IType lType = null;

        Pl1NativeValue r = null;
        if (!type.equals(DataType.PROCEDURE)) {
            lType = getNativeType(type);
            if (lType == null) {
                L.error("Can't cast {} to: {}.", value, type);
            } else {
                Pl1NativeValue nativeValue = (Pl1NativeValue) value;
                IValue impl = nativeValue.getImpl();
                impl = Pl1Math.cast(lType, impl);
                r = new Pl1NativeValue(impl);
            }
        }
        return r;
    }

    private IType getNativeType(DataType type) {
        IType ntype = null;
        if (type.equals(DataType.CHARACTER)) {
            ntype = NATIVE_CHAR;
        } else if (type.equals(DataType.FIXED)) {
            ntype = NATIVE_INTEGRAL;
        }
        return ntype;
    }

    private LinkedHashMap<Pl1Name, Value> getParamsMap(
            List<Pl1Value> argsExpr, Map<Pl1Name, Pl1Value> actualKwParams,
            List<Pl1Name> paramNames) {
        // Parameters are walked in declaration order, and positional arguments are consumed one
        // per parameter.
        Iterator<Pl1Name> pnit = paramNames.iterator();
        Iterator<Pl1Value> argsit = argsExpr.iterator();
        LinkedHashMap<Pl1Name, Value> argsMap = new LinkedHashMap<Pl1Name, Value>();

        // Extra parameters are silently ignored
        if (argsExpr.size() > paramNames.size() && L.isTraceEnabled()) {
            L.trace("Extra arguments, ignored.");
        }
        // Missing parameters are set to the undefined value
        while (pnit.hasNext()) {
            Pl1Name name = pnit.next();
            Pl1Value v = null;
            if (argsit.hasNext()) {
                v = argsit.next();
            } else {
                v = Pl1UndefinedValue.INSTANCE;
            }
            // The LinkedHashMap keeps parameter order; keyword entries added afterwards replace
            // values for names already present and append names not in the parameter list.
            argsMap.put(name, v);
        }

        /* Map/override positional parameters with keyword parameters */
        argsMap.putAll(actualKwParams);
        return argsMap;
    }

    /**
     * Lists names from the bottom frame (__MAIN__) to the innermost call, because Stack iteration
     * starts at index 0.
     */
    public List<Pl1Name> getCallStack() {
        ArrayList<Pl1Name> stack = new ArrayList<Pl1Name>();
        for (CallInfo ci : callStack) {
            stack.add(ci.procName);
        }
        return stack;
    }

    private class CallInfo {
        private final LinkedHashMap<Pl1Name, Value> args;
        private final Pl1Name procName;
        /**
         * Holds the goto tables pushed by pushGotoContext during this call.
         */
        private final Stack<Map<Pl1Name, GotoTarget>> gotoTableStack = new Stack<Map<Pl1Name, GotoTarget>>();
        private Value returnValue = null;

        CallInfo(final Pl1Name procName,
                final LinkedHashMap<Pl1Name, Value> args) {
            this.procName = procName;
            // A shallow copy, so later changes to the caller's map do not alter the frame's
            // arguments.
            this.args = (LinkedHashMap<Pl1Name, Value>) args.clone();
        }

        public LinkedHashMap<Pl1Name, Value> getArgs() {
            return args;
        }

        public void setValue(final Value returnValue) {
            if (this.returnValue != null) {
                L.warn("Return value already set.");
            }
            this.returnValue = returnValue;
        }

        public Value toValue() {
            if (returnValue == null) {
                return new Pl1NativeValue(Pl1Math.makeChar(""));
            }
            return returnValue;
        }
    }

    private static class ExpandInfo {
        int counter;
        LinkedList<Pl1Value> returnValues = new LinkedList<Pl1Value>();
        private Pl1Operations operations;

        public ExpandInfo(Pl1Operations operations) {
            this.operations = operations;
        }

        public void addValue(Pl1Value value) {
            returnValues.add(value);
        }

        /**
         * Drains the list while concatenating. For example, "AB", "CD", "EF" give "ABCDEF". If
         * either operand is not native, the result is the error value and any remaining values
         * stay in the list. An empty list gives an empty character value.
         */
        public Pl1Value toValue() {
            Pl1Value value = null;
            if (!returnValues.isEmpty()) {
                // Concatenate all return values; a non-native value yields an error
                Pl1Value cv = returnValues.removeFirst();
                while (!returnValues.isEmpty()) {
                    if (!returnValues.isEmpty()) {
                        Pl1Value v = returnValues.removeFirst();
                        if (v instanceof Pl1NativeValue
                                && cv instanceof Pl1NativeValue) {
                            Pl1NativeValue nv = (Pl1NativeValue) v;
                            Pl1NativeValue cnv = (Pl1NativeValue) cv;
                            cv = new Pl1NativeValue(operations.concat(
                                    cnv.getImpl(), nv.getImpl()));
                        } else {
                            cv = Pl1ErrorValue.INSTANCE;
                            break;
                        }
                    }
                }
                value = cv;
            } else {
                value = new Pl1NativeValue(Pl1Math.makeChar(""));
            }
            return value;
        }
    }

}
