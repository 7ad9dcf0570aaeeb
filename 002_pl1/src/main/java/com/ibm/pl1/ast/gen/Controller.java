package com.ibm.pl1.ast.gen;

import com.ibm.pl1.ast.Pl1AstNode;
import com.ibm.pl1.ast.gen.handler.LocalContext;
import com.ibm.pl1.parser.Pl1Lexer;
import com.ibm.pl1.parser.validator.Constraints;
import com.ibm.pl1.si.SourceInfo;
import com.ibm.pl1.util.ParseUtils;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Stack;

import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.TerminalNode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** The controller holds the state used by various handlers and the state machine */
public final class Controller {

    private static final Logger L = LoggerFactory.getLogger(Controller.class);

    // Stack used to successively build up results from between contexts
    private Stack<Pl1AstNode> resultsStack = new Stack<>();

    // Stack of the currently active local contexts.
    private Stack<LocalContext> workStack = new Stack<>();

    /**
     * Never null, because the constructor keeps this pass-through default when given null.
     */
    private AstNodeFactoryCallback nodeCallback = new DefaultAstNodeFactoryCallback();

    public Controller() {
        this(null);
    }

    public Controller(AstNodeFactoryCallback nodeCallback) {
        if (nodeCallback != null) {
            this.nodeCallback = nodeCallback;
        }
    }

    public AstNodeFactoryCallback getNodeFactoryCallback() {
        return this.nodeCallback;
    }

    public SourceInfo getTextSourceInfo(ParserRuleContext ctx) {
        return ParseUtils.getSourceInfo(ctx, Pl1Lexer.NL); // -- text
    }

    public SourceInfo getTextSourceInfo(TerminalNode node) {
        return ParseUtils.getSourceInfo(node.getSymbol(), null, Pl1Lexer.NL);
    }

    public SourceInfo getTextSourceInfo(TerminalNode start, TerminalNode end) {
        return ParseUtils.getSourceInfo(start.getSymbol(), end.getSymbol(), 3);
    }

    public Stack<Pl1AstNode> getResultsStack() {
        return resultsStack;
    }

    public Stack<LocalContext> getWorkStack() {
        return workStack;
    }

    /**
     * True only when both stacks are empty, as before a walk and after the root has been popped.
     */
    public boolean isInitialState() {
        return resultsStack.isEmpty() && workStack.isEmpty();
    }

    /**
     * A finished walk leaves exactly one node, the root, and no open contexts.
     */
    public boolean hasResult() {
        return resultsStack.size() == 1 && workStack.isEmpty();
    }

    /**
     * Searches from the top of the work stack down, so the innermost context of exactly this class
     * wins. Subclasses do not match, and null is returned if none is found.
     */
    public LocalContext findFirst(Class<? extends LocalContext> clazz) {
        ListIterator<LocalContext> it = workStack.listIterator(workStack.size());
        while (it.hasPrevious()) {
            LocalContext c = it.previous();
            if (c.getClass().equals(clazz)) {
                return c;
            }
        }
        return null;
    }

    /**
     * Pop all results on the stack pushed on by the local context. If no results were pushed,
     * return an empty list.
     */
    public List<Pl1AstNode> popResults(LocalContext localCtx) {
        List<Pl1AstNode> top = Collections.emptyList();
        int mark = localCtx.getResultsStackBase();
        int size = resultsStack.size();
        if (mark < size) {
            top = new LinkedList<>();
            for (int i = 0; i < size - mark; i++) {
                // Pops from the top and inserts at the front, so the list keeps push order. For
                // example, base 2 and size 5 gives the nodes from indices 2, 3, 4 in that order.
                top.add(0, resultsStack.pop());
            }
        }
        return top;
    }

    /**
     * Get but don't pop results on the stack pushed on by the local context. If no results were pushed,
     * return an empty list.
     */
    public List<Pl1AstNode> peekResults(LocalContext localCtx) {
        List<Pl1AstNode> top = Collections.emptyList();
        int mark = localCtx.getResultsStackBase();
        int size = resultsStack.size();
        if (mark < size) {
            // A view backed by the stack, not a copy. Pushing or popping afterwards invalidates
            // it.
            top = resultsStack.subList(mark, size);
        }
        return top;
    }

    /**
     * The base is recorded before the push, so later pops and peeks for this context see only
     * results pushed after this point.
     */
    void onEnterContext(LocalContext localCtx) {
        localCtx.setResultsStackBase(resultsStack.size());
        workStack.push(localCtx);
    }

    /**
     * Checks the result count, clears the base and pops this context, which must be on top of the
     * work stack. Always returns an empty list, and any results stay on the stack for the caller.
     */
    List<Pl1AstNode> onExitContext(LocalContext localCtx) {
        // Get local results
        List<Pl1AstNode> top = Collections.emptyList();
        int mark = localCtx.getResultsStackBase();
        int resultsSize = resultsStack.size() - mark;
        // Only warns when the context left more results than it declares. Nothing is removed.
        if (resultsSize > localCtx.getResultsSize()) {
            // FIXME Review if we need this?
            L.warn("FIXME: Results leaked on the stack, context: {}", localCtx.getClass());
        } 

        // Clear mark
        localCtx.clearResultsStackBase();

        // The current context is the top element of the workStack
        Constraints.check(workStack.pop() == localCtx);

        return top;
    }
}
