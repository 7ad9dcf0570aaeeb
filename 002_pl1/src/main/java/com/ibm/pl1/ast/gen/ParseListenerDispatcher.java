package com.ibm.pl1.ast.gen;

import com.ibm.pl1.ast.gen.handler.BaseHandler;
import com.ibm.pl1.parser.validator.Args;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.antlr.v4.runtime.ParserRuleContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Invocation handler behind the listener proxy. Each call first goes to the current state's
 * handler, then enter/exit calls drive the state machine.
 */
public class ParseListenerDispatcher implements InvocationHandler {

    private static final Logger L = LoggerFactory.getLogger(ParseListenerDispatcher.class);

    private ParseTreeStateMachine machine;

    public ParseListenerDispatcher(ParseTreeStateMachine machine) {
        Args.argNotNull(machine);
        this.machine = machine;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

        // The current state defines the listener to dispatch to
        BaseHandler<?> listener = machine.getCurrentState().listener;
        
        // Conditional: Dispatch to current listener; check we need to redirect to the given listener
        // TODO Check need for this invoke(...) to use invoke or...
        String methodName = method.getName();
        // Parsed from the method name. It is null for methods that are not enter/exit callbacks,
        // and those cause no transition.
        ContextNameUtils.ContextInfo ci = ContextNameUtils.getContext(methodName);

        // TODO Is this too expensive, maybe check trace enabled first?
        L.trace("before invoke of method: {} on listener: {} -> statesSize: {} resultsSetSize: {} workstack: {}",
                methodName, listener.getClass().getCanonicalName(), machine.states.size(),
                machine.ctrl.getResultsStack().size(), machine.ctrl.getWorkStack().size());

        // The handler runs before any transition, so it is the listener of the state that was
        // current when the call arrived.
        invoke(method, listener, args);

        // TODO Is this too expensive, maybe check trace enabled first?
        L.trace("after invoke of method: {} on listener: {} -> statesSize: {} resultsSetSize: {} workstack: {}",
                methodName, listener.getClass().getCanonicalName(), machine.states.size(),
                machine.ctrl.getResultsStack().size(), machine.ctrl.getWorkStack().size());

        if (ci != null) {
            // Note: This assumes that all context-capable listeners have context objects that take one parameter
            // of a ParserRuleContext sub-type as the first argument.
            ParserRuleContext pctx = (ParserRuleContext) args[0];
            // Any name without the enter prefix matched the exit branch of the pattern.
            if (ci.getType().equals(ContextNameUtils.ContextInfo.Type.Enter)) {
                machine.onEnter(pctx, ci.getContext());
            } else {
                machine.onExit(pctx, ci.getContext());
            }
        }

        // Listener methods are void, so every call returns null.
        return null;
    }

    /** 
     * Invoke method on object; when tracing is off, check whether the listener declares the method itself
     * and log it on debug level. This assumes the pattern that the listener only overrides the methods it
     * intends to.
     */
    private final void invoke(Method method, Object obj, Object... args) {
        // When tracing is off, only methods the listener class declares itself are logged at debug
        // level. Inherited ones are not logged.
        boolean implMethod = false;

        String name = method.getName();
        Class<?> clazz = obj.getClass();

        // TODO Is this too expensive, maybe only do this on specific debug parameter
        if (L.isTraceEnabled()) {
            L.trace("Enter: {}#{}", clazz.getSimpleName(), name);
        } else {
            try {
                // The lookup uses the runtime class of the first argument, so it finds only a
                // method declared with exactly that parameter type.
                implMethod = null != clazz.getDeclaredMethod(name, args[0].getClass());
            } catch (NoSuchMethodException | SecurityException e) {
                // Not declared by the listener itself
            }
            if (implMethod) {
                L.debug("Enter: {}#{}", clazz.getSimpleName(), name);
            }
        }

        // Invoke always
        try {
            method.invoke(obj, args);
            
        } catch (InvocationTargetException ex) {
            // Unwrapped so handler runtime exceptions surface unchanged. Checked causes are
            // wrapped, because this method declares none.
            Throwable cause = ex.getTargetException();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            } 
            throw new RuntimeException(cause);
            
        } catch (IllegalAccessException ex) {
            throw new RuntimeException(ex);
        }
    }
}
