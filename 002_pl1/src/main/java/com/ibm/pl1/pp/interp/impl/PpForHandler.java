/*
 * Runs a preprocessor counted or conditional loop from ten arguments: source info for the loop
 * block and for the text after it, then the variable, initial value, WHILE, UNTIL, TO, BY and
 * REPEAT clauses, and the body. TO and BY are evaluated once, before the first pass. The variable
 * is then declared in, or assigned into, the scope on top of the context. Each pass checks the
 * busy-loop limit, the TO limit and WHILE, then evaluates the body, then applies REPEAT, BY and
 * UNTIL. Passes after the first are bracketed by controller insert-text calls, except in a
 * procedure context.
 */
package com.ibm.pl1.pp.interp.impl;

import com.ibm.pl1.config.Pl1ConfigConstants;
import com.ibm.pl1.ex.BusyLoopException;
import com.ibm.pl1.parser.errors.Level;
import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.pp.ast.DataType;
import com.ibm.pl1.pp.ast.NameDecl;
import com.ibm.pl1.pp.ast.Pl1Name;
import com.ibm.pl1.pp.ast.StorageType;
import com.ibm.pl1.pp.data.CharType;
import com.ibm.pl1.pp.data.IType;
import com.ibm.pl1.pp.data.Pl1Math;
import com.ibm.pl1.pp.interp.DebugInfo;
import com.ibm.pl1.pp.interp.DefaultListExpression;
import com.ibm.pl1.pp.interp.EvaluationContext;
import com.ibm.pl1.pp.interp.Evaluator;
import com.ibm.pl1.pp.interp.Expression;
import com.ibm.pl1.pp.interp.Operator;
import com.ibm.pl1.pp.interp.SpecialFormHandler;
import com.ibm.pl1.si.SourceInfo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PpForHandler implements SpecialFormHandler {

    private static Logger L = LoggerFactory.getLogger(PpForHandler.class);

    public PpForHandler() {
    }

    @Override
    public Expression process(Expression form, Expression[] args, Evaluator ev, EvaluationContext ctx, DebugInfo debugInfo) {
        Args.argNotNull(form);
        Args.argNotNull(args);
        Args.argCheck(args.length == 10);
        Args.argCheck(args[0] instanceof Pl1SourceInfoValue);
        Args.argCheck(args[1] instanceof Pl1SourceInfoValue);
        Args.argNotNull(ev);
        Args.argNotNull(ctx);
        Args.argCheck(ctx instanceof PpEvaluationContext);
        Pl1SourceInfoValue blockSiValue = (Pl1SourceInfoValue) args[0];
        Pl1SourceInfoValue blockNextSiValue = (Pl1SourceInfoValue) args[1];
        // Do not evaluate variable expression, only initial value.
        Expression varExpr = getExpressionArg(args, 2);
        Expression initExpr = getExpressionArg(args, 3);
        Expression whileExpr = getExpressionArg(args, 4);
        Expression untilExpr = getExpressionArg(args, 5);
        Expression toExpr = getExpressionArg(args, 6);
        Expression byExpr = getExpressionArg(args, 7);
        Expression repeatExpr = getExpressionArg(args, 8);
        // The body is taken as given and not passed through getExpressionArg, so it is evaluated
        // even if it is the undefined marker.
        Expression blockExpr = args[9];
        PpEvaluationContext ectx = (PpEvaluationContext) ctx;
        PpEvaluationController ctrl = ectx.getController();
        // Compared with the number of passes already started, so the limit caps how many times the
        // body can run.
        long busyLoopThreshold = ectx.getBusyLoopThreshold();
        Pl1ConfigConstants.BusyLoopAction onBusyLoop = ectx.getOnBusyLoopAction();
        SourceInfo blockSi = blockSiValue.getSourceInfo();
        SourceInfo nextBlockSi = blockNextSiValue.getSourceInfo();
        Pl1Value tov = null;
        Pl1Value byv = null;
        Pl1Name varName = null;
        ValueRef varRef = null;
        if (toExpr != null) {
            tov = evalAsValue(ev, toExpr, ectx);
        }
        if (byExpr != null) {
            byv = evalAsValue(ev, byExpr, ectx);
        }
        if (toExpr != null && byExpr == null) {
            // TO specifies the loop range, BY default is 1.
            byv = new Pl1NativeValue(Pl1Math.makeDec(1.0));
        }
        boolean singleLoop = false;
        // With no TO, BY, REPEAT, WHILE or UNTIL, the body runs exactly once, for example when
        // there is only a variable and its initial value.
        if (toExpr == null && byExpr == null && repeatExpr == null && whileExpr == null && untilExpr == null) {
            singleLoop = true;
        }
        // byPositive is true only when BY is at least 0; it picks GT or LT for the TO test, so BY
        // -1 with TO 1 stops once the variable drops below 1.
        boolean byPositive = true;
        if (byv != null) {
            byPositive = evalAsBoolean(ev, 
                computeValues(ev, Operators.GT_EQ, byv, new Pl1NativeValue(Pl1Math.makeDec(0.0)), ectx),
                ectx);
        }
        // Kept so the finally block can assert that the body left the same scope on top of the
        // stack.
        EvalScope scope = ectx.peekScope();
        if (varExpr != null) {
            varName = ((Pl1NameValue) varExpr).getName();
            // The variable is declared/assigned in the enclosing scope, so the initial value is evaluated here.
            initExpr = ev.eval(initExpr, ctx);
            // If variable does not exist - create it, otherwise - set value
            varRef = scope.findRef(varName);
            if (varRef == null) {
                // A native character value gives a CHARACTER variable and any other native value
                // gives FIXED; a value that is not native stays CHARACTER.
                Value initValue = (Value) initExpr;
                DataType type = DataType.CHARACTER;
                if (initValue instanceof Pl1NativeValue) {
                    Pl1NativeValue nv = (Pl1NativeValue) initValue;
                    IType implType = nv.getImpl().getType();
                    type = getDataType(implType);
                }
                // Declared STATIC in the current scope, so the variable remains visible there
                // after the loop ends.
                NameDecl decl = NameDecl.newBuilder(varName, type).
                    setStorageType(StorageType.STATIC).
                    toNameDecl();
                scope.declare(decl, initValue);
                // Looked up again after declaring, because every later read and update goes
                // through the reference.
                varRef = scope.findRef(varName);
            } else {
                // Simply set variable value if it is already declared.
                varRef.setValue((Value) initExpr);
            }
        }
        try {
            int counter = 0;
            // A zero-width position at the start of the following text, used as the anchor for
            // each begin-insert and end-insert pair.
            SourceInfo nextBlockStartSi = 
                new SourceInfo(nextBlockSi.getStartLine(), 
                               nextBlockSi.getStartCol(), 
                               nextBlockSi.getStartLine(), 
                               nextBlockSi.getStartCol(), 
                               nextBlockSi.getSourceName());
            while (true) {
                // The counter counts passes started. With a threshold of 1000, passes 0 to 999
                // run, and the check at counter 1000 stops the loop.
                if (counter >= busyLoopThreshold) {
                    if (debugInfo == null) {
                        L.error("Busy loop detected, counter: {}, call stack: {}", counter, ctrl.getCallStack());
                    } else {
                        SourceInfo si = debugInfo.getSourceInfo();
                        L.error("{}:{} busy loop detected, counter: {}, call stack: {}.", si.getSourceName(), si.getStartLine(), counter, ctrl.getCallStack());
                    }
                    // Abort throws. Log also reports through the message logger. Any other action
                    // only writes the log line, and every non-Abort action returns the error
                    // value.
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
                // Stop once the variable has passed the TO limit
                if (tov != null) {
                    // For example, with the variable at 1, TO 3 and BY 1, passes run with the
                    // values 1, 2 and 3; at 4, GT 3 is true and the loop ends. With a negative BY,
                    // LT is used instead.
                    Pl1Value exitFlag = computeValues(ev, byPositive ? Operators.GT : Operators.LT, (Pl1Value) varRef.getValue(), tov, ectx);
                    if (evalAsBoolean(ev, exitFlag, ectx)) {
                        break;
                    }
                }
                if (whileExpr != null) {
                    if (!evalAsBoolean(ev, whileExpr, ectx)) {
                        break;
                    }
                }
                // Call begin insert text 
                if (!ectx.isProcedureContext() && counter > 0) {
                    ctrl.onBeginInsertText(nextBlockStartSi, blockSi);
                }
                try {
                    try {
                        // Iterate only cuts the current pass short. REPEAT, BY and UNTIL still run
                        // afterwards, so the loop continues.
                        ev.eval(blockExpr, ctx);
                    } catch (IterateControlException lce) {
                        L.debug("Control flow exception: {}", lce.getClass().getSimpleName());
                    }
                    // Breaking here still runs the finally block, so the counter is incremented
                    // and the end-insert pairing is kept.
                    if (singleLoop) {
                        break;
                    }
                    if (repeatExpr != null) {
                        Value rv = evalAsValue(ev, repeatExpr, ectx);
                        // set new for variable value
                        scope.putValue(varName, rv); 
                    }
                    if (byv != null) {
                        // Adds BY through the evaluator's PLUS operator. For example, a value of 2
                        // with BY 1 becomes 3, and TO is checked against it on the next pass.
                        varRef.setValue(addValues(ev, (Pl1Value) varRef.getValue(), byv, ectx));
                        L.debug("ref={}", varRef.getValue().asString());
                    }
                    // UNTIL is tested after the body and the update, so it cannot stop a pass that
                    // TO and WHILE have allowed to start.
                    if (untilExpr != null) {
                        if (evalAsBoolean(ev, untilExpr, ectx)) {
                            break;
                        }
                    }
                } finally {
                    // Uses the same conditions as the begin-insert call, so each begin is closed.
                    // It runs even when a leave exception or another exception leaves the body.
                    if (!ectx.isProcedureContext()) {
                        // Call end insert text 
                        if (counter > 0) {
                            ctrl.onEndInsertText(nextBlockStartSi);
                        }
                    }
                    counter++;
                }
            }
        } catch (LeaveControlException lce) {
            // A leave exception ends the whole loop normally.
            L.debug("Control flow exception: {}", lce.getClass().getSimpleName());
        } finally {
            // Fails if the body pushed a scope without popping it, or popped the loop's scope.
            EvalScope pscope = ectx.peekScope();
            Constraints.check(pscope != null && pscope == scope);
        }
        return Pl1UnitValue.INSTANCE;
    }

    /**
     * Only character types map to CHARACTER; every other implementation type maps to FIXED.
     */
    private DataType getDataType(IType type) {
        DataType dt = DataType.FIXED;
        if (type instanceof CharType) {
            dt = DataType.CHARACTER;
        }
        return dt;
    }

    /**
     * Evaluates the expression and requires a Pl1Value, whose asBoolean result decides the branch.
     */
    private boolean evalAsBoolean(Evaluator ev, Expression expr, PpEvaluationContext ectx) {
        Expression r = ev.eval(expr, ectx);
        Constraints.check(r instanceof Pl1Value);
        Pl1Value pl1v = (Pl1Value) r;
        return pl1v.asBoolean();
    }

    /**
     * Builds an (operator, left, right) list and lets the evaluator apply it, so comparisons and
     * sums follow the interpreter's own operator rules.
     */
    private Pl1Value computeValues(Evaluator ev, Operator op, Pl1Value v1, Pl1Value v2, PpEvaluationContext ectx) {
        DefaultListExpression args = new DefaultListExpression(op, v1, v2);
        Expression r = ev.eval(args, ectx);
        Constraints.check(r instanceof Value);
        return (Pl1Value) r;
    }

    private Pl1Value evalAsValue(Evaluator ev, Expression expr, PpEvaluationContext ectx) {
        Expression r = ev.eval(expr, ectx);
        Constraints.check(r instanceof Value);
        return (Pl1Value) r;
    }

    private Pl1Value addValues(Evaluator ev, Pl1Value v1, Pl1Value v2, PpEvaluationContext ectx) {
        return computeValues(ev, Operators.PLUS, v1, v2, ectx);
    }

    /**
     * Turns the undefined marker into null, so callers test clause presence with a single null
     * check.
     */
    private Expression getExpressionArg(Expression[] args, int index) {
        Expression expr = args[index];
        if (expr != null) {
            if (expr.equals(Pl1UndefinedValue.INSTANCE)) {
                expr = null;
            }
        }
        return expr;
    }
}
