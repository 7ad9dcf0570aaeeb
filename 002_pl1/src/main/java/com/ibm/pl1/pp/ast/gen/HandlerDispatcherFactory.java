/*
 * Combines several parser listeners into one dynamic proxy that forwards each listener call to
 * every handler in a fixed list. Exit calls go to the handlers in reverse list order and all other
 * calls in list order, so handlers nest like brackets. Activable handlers are checked on each call
 * and skipped while inactive. Exceptions thrown by a handler reach the parser walk as runtime
 * exceptions, and trace logging shows which handlers act on each event.
 */
package com.ibm.pl1.pp.ast.gen;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.pp.Pl1PpParserListener;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Dispatcher of ANTLR events.
 * 
 * Activable handlers are called only if marked as active.
 */
class HandlerDispatcherFactory {
    private static final Logger LOG = LoggerFactory.getLogger(HandlerDispatcherFactory.class);

    /**
     * Creates a handler dispatcher.
     * 
     * @return Composite handler passing method parameters to all its handlers.
     */
    public static Pl1PpParserListener createHandlerDispatcher(List<Pl1PpParserListener> listeners) {
        Args.argNotNull(listeners);
        
        Pl1PpParserListener disp = (Pl1PpParserListener) java.lang.reflect.Proxy.newProxyInstance(
                Pl1PpParserListener.class.getClassLoader(),
                new Class[]{Pl1PpParserListener.class},
                new InvocationHandlerImpl(listeners));
        return disp;
    }
    
    private static class InvocationHandlerImpl implements java.lang.reflect.InvocationHandler {
        
        private ArrayList<Pl1PpParserListener> listeners;
        
        public InvocationHandlerImpl(List<Pl1PpParserListener> listeners) {
            Args.argNotNull(listeners);
            // The list is copied, so adding or removing handlers in the caller's list later does
            // not change the dispatch.
            this.listeners = new ArrayList<>(listeners);
        }
        
        @Override
        public Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args) throws Throwable {
            String name = method.getName();
            
            // Exit-methods are called in reverse order
            if(name.startsWith("exit")) {
                // With handlers [A, B], enter events reach A then B, and exit events reach B then
                // A.
                for(int i = listeners.size()-1 ; i >= 0; i--) {
                    call(listeners.get(i), method, args);
                }
            }
            else {
                for(int i = 0 ; i < listeners.size() ; i++) {
                    call(listeners.get(i), method, args);
                }
            }
            
            // Every forwarded method is treated as void, so the proxy always returns null.
            return null;
        }
        
        private final void call(Pl1PpParserListener l, java.lang.reflect.Method method, Object[] args) throws IllegalAccessException, IllegalArgumentException, InvocationTargetException {
            boolean trace = false;
            
            if(LOG.isTraceEnabled()) {
                try {
                    // Only a handler whose own class declares the method for the argument's
                    // runtime class is traced, which leaves out inherited no-op callbacks; when
                    // the lookup fails, tracing stays off.
                    trace = null != l.getClass().getDeclaredMethod(method.getName(), args[0].getClass());
                } catch (NoSuchMethodException | SecurityException e) {
                }
            }
            
            if(LOG.isTraceEnabled() && trace) {
                LOG.trace("Enter: {}#{}", l.getClass().getSimpleName(), method.getName());
            }
            
            if(l instanceof Pl1PpParserActivableListener) {
                Pl1PpParserActivableListener al = (Pl1PpParserActivableListener)l;
                // Activity is read on every call, so a handler toggled by another handler during
                // the walk is skipped or included from the next event on.
                if(!al.isActive()) {
                    if(LOG.isTraceEnabled() && trace) {
                        LOG.trace("Deactivated, skip.");
                    }
                    return;
                }
            }
            
            invoke(method, l, args);
        }
        
        private final void invoke(java.lang.reflect.Method method, Object obj, Object ... args) {
        try {
            method.invoke(obj, args);
            } catch (InvocationTargetException ex) {
                // Unwraps the reflective wrapper so that a handler's runtime exception propagates
                // unchanged, while checked ones are wrapped in a RuntimeException.
                Throwable ex2 = ex.getTargetException();
                if(ex2 instanceof RuntimeException) {
                    throw (RuntimeException)ex2;
                } else {
                    throw new RuntimeException(ex2);
                }
            } catch (IllegalAccessException ex) {
                throw new RuntimeException(ex);
            }
        }
    }
}
