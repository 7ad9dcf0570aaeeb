/*
 * Drives handler activation while a parse tree is walked, using a stack with one runtime state per
 * entered graph node and the state made from the initial definition at the bottom. onEnter pushes
 * a state when the top definition has a transition for the entered name, or the name repeats the
 * top's own. onExit pops when the parent under the top would accept the exited name. Rules with no
 * matching edge are ignored.
 */
package com.ibm.pl1.ast.gen;

import com.ibm.pl1.parser.validator.Args;

import java.util.Stack;

import org.antlr.v4.runtime.ParserRuleContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The state machine which transitions on enter and exit events as the parse tree
 * is walked.
 */
class ParseTreeStateMachine {

    private static final Logger L = LoggerFactory.getLogger(ParseTreeStateMachine.class);
    public Stack<ParseTreeState> states = new Stack<>();
    public Controller ctrl;

    public ParseTreeStateMachine(ParseTreeStateDef initialState, Controller ctrl) {
        Args.argNotNull(initialState);
        Args.argNotNull(ctrl);
        this.ctrl = ctrl;
        // The bottom state skips createState, so it gets no parse context or source info; onExit
        // never pops it because it requires more than one entry.
        states.push(initialState.createState(ctrl));
    }

    public ParseTreeState getCurrentState() {
        return states.peek();
    }

    public boolean onEnter(ParserRuleContext pctx, String contextName) {
        L.trace("Entered onEnter with contextName: {}", contextName);

        boolean switched = false;
        ParseTreeState state = states.peek();
        ParseTreeStateDef nextStateDef = null;

        nextStateDef = state.def.getTransition(contextName);

        // This fallback lets a rule nested inside a rule of the same name push a new state from
        // the same definition even without a self-edge.
        if (nextStateDef == null && state.def.getContextName().equals(contextName)) {
            nextStateDef = state.def;
        }

        if (nextStateDef != null) {
            ParseTreeState nextState = createState(ctrl, nextStateDef, pctx);
            states.push(nextState);
            // On entry the Controller is notified before the handler is activated; onExit uses the
            // reverse order.
            ctrl.onEnterContext(nextState.lc);

            L.trace("onEnter - old state. OLD context: {}. Listener: {}", state.def.getContextName(), state.listener.getClass().getCanonicalName());
            L.trace("onEnter - new state. NEW context: {}. Listener: {}", nextStateDef.getContextName(), nextState.listener.getClass().getCanonicalName());

            nextState.listener.onActivateHandler();
            switched = true;
            if (L.isDebugEnabled()) {
                L.debug("Move state {}=>{}", state.def.getContextName(), nextStateDef.getContextName());
            }
        }
        L.trace("Return onEnter with contextName: {}", contextName);

        return switched;
    }

    public boolean onExit(ParserRuleContext pctx, String contextName) {
        L.trace("Entered onExit with contextName: {}", contextName);

        boolean switched = false;

        if (states.size() > 1) {

            ParseTreeState parent = states.get(states.size() - 2);
            // Whether to pop depends on the parent's transitions, not on the top state's name; the
            // fallback below mirrors the one in onEnter.
            ParseTreeStateDef stateDef = parent.def.getTransition(contextName);

            if (stateDef == null && parent.def.getContextName().equals(contextName)) {
                stateDef = states.peek().def;
            }

            if (stateDef != null) {
                ParseTreeState state = states.pop();

                L.trace("onExit - pop state.   Initial context: {}. Listener: {} ", state.def.getContextName(), state.listener.getClass().getCanonicalName());
                L.trace("onExit - parent state. Parent context: {}. Listener: {}", parent.def.getContextName(), parent.listener.getClass().getCanonicalName());

                state.listener.onDeactivateHandler();
                ctrl.onExitContext(state.lc);
                switched = true;
                if (L.isDebugEnabled()) {
                    L.debug("Clear state {}=>{}", state.def.getContextName(), parent.def.getContextName());
                }

            }
        }
        L.trace("Return onExit with contextName: {}", contextName);

        return switched;
    }

    public ParseTreeState createState(final Controller ctrl, final ParseTreeStateDef def, final ParserRuleContext pctx) {
        ParseTreeState state = def.createState(ctrl);
        // Parse context and source info are set before the push, so the Controller and the handler
        // already see them when notified.
        state.lc.setParseCtx(pctx);
        state.lc.setSourceInfo(this.ctrl.getTextSourceInfo(pctx));
        return state;
    }

}
