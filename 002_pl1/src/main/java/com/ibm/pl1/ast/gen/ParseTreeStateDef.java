/*
 * Defines one node of the parse-tree state graph: a context name, factories for its handler and
 * local context, and child definitions keyed by context name. A definition is a reusable template.
 * createState builds a fresh runtime ParseTreeState each time it is called, and getTransition
 * looks up the child definition that a given context name leads to.
 */
package com.ibm.pl1.ast.gen;

import com.ibm.pl1.ast.gen.handler.BaseHandler;
import com.ibm.pl1.ast.gen.handler.LocalContext;
import com.ibm.pl1.parser.validator.Args;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

class ParseTreeStateDef {

    interface ListenerFactory {
        BaseHandler<?> createListener(Controller ctrl, LocalContext lc);
    }

    interface HandlerContextFactory {
        LocalContext createContext();
    }

    private final String contextName;

    private final ListenerFactory listenerFactory;

    private final HandlerContextFactory contextFactory;

    /**
     * Keys are the children's context names, so from here each context name leads to at most one
     * child state.
     */
    private final HashMap<String, ParseTreeStateDef> childDefs = new HashMap<>();

    public ParseTreeStateDef(String contextName, ListenerFactory listenerFactory, HandlerContextFactory contextFactory) {
        Args.argNotEmpty(contextName);
        Args.argNotNull(listenerFactory);
        Args.argNotNull(contextFactory);
        this.contextName = contextName;
        this.listenerFactory = listenerFactory;
        this.contextFactory = contextFactory;
    }

    /**
     * A second child with the same context name raises IllegalArgumentException instead of
     * replacing the first.
     */
    public void addChildState(ParseTreeStateDef state) {
        String contextName = state.contextName;
        if (childDefs.containsKey(contextName)) {
            throw new IllegalArgumentException("Child state already defined: " + contextName);
        }
        childDefs.put(contextName, state);
    }

    /**
     * Creates the local context first because the listener factory takes it, so the handler and
     * the returned state share the same context object.
     */
    public ParseTreeState createState(Controller ctrl) {
        LocalContext lc = contextFactory.createContext();
        BaseHandler<?> listener = listenerFactory.createListener(ctrl, lc);
        return new ParseTreeState(this, listener, lc);
    }

    public void clearState(Controller ctrl, ParseTreeState state) {
        // TODO Work in progress: Controller: After exit of local context, a final-exit per
        // LocalComtext type handling can remove the local results ... still??
        // Anyway, we may initiate here some validation iff contraint checks are enabled.
    }

    /**
     * Read-only view of the live map, so children added later still show through it.
     */
    public Map<String, ParseTreeStateDef> getAllTransitions() {
        return Collections.unmodifiableMap(childDefs);
    }

    /**
     * Returns null when no child is registered for the name.
     */
    public ParseTreeStateDef getTransition(String contextName) {
        return childDefs.get(contextName);
    }

    public String getContextName() {
        return contextName;
    }
}
