package com.ibm.pl1.ast.gen;

import com.ibm.pl1.ast.Pl1AstNode;
import com.ibm.pl1.parser.Pl1ParserListener;
import com.ibm.pl1.parser.validator.Args;

import java.lang.reflect.Proxy;

import org.antlr.v4.runtime.tree.ParseTree;

/** Generator that walks a {@link ParseTree} generating a Pl1 AST */
public final class IncompleteAstGenerator {

    private final AstNodeFactoryCallback nodeFactory;

    public IncompleteAstGenerator() {
        this(null);
    }

    /**
     * @param nodeFactory Optional callback of node creation; can be null to indicate the default
     *                    implementation.
     */
    public IncompleteAstGenerator(AstNodeFactoryCallback nodeFactory) {
        this.nodeFactory = nodeFactory;
    }

    public Pl1AstNode toAst(ParseTree tree) {

        // A fresh controller per call keeps stacks from carrying over between walks. A null
        // factory falls back to the pass-through default.
        Controller ctrl = new Controller(nodeFactory);

        ParseTreeWalker walker = new ParseTreeWalker();
        ParseTreeStateMachine stateMachine = new ParseTreeStateMachine(ParseTreeStateGraph.build(), ctrl);
        ParseListenerDispatcher dispatcher = new ParseListenerDispatcher(stateMachine);
        Pl1ParserListener listener = adapt(dispatcher);
        walker.walk(listener, tree);

        // The walk must leave exactly the root on the results stack with no open context. Anything
        // else means enter and exit calls did not balance.
        if (!ctrl.hasResult()) {
            throw new IllegalStateException();
        }
        Pl1AstNode root = ctrl.getResultsStack().pop();
        // Popping the root must leave both stacks empty.
        if (!ctrl.isInitialState()) {
            throw new IllegalStateException();
        }
        return root;
    }

    // TODO Change this to implement an interface instead of ad-hoc enter/exit method?
    private static Pl1ParserListener adapt(final ParseListenerDispatcher dispatcher) {
        Args.argNotNull(dispatcher);
        // The proxy sends every interface method, inherited ones included, to the dispatcher.
        final Pl1ParserListener listener = (Pl1ParserListener) Proxy.newProxyInstance(
                Pl1ParserListener.class.getClassLoader(), new Class[]{Pl1ParserListener.class}, dispatcher);
        return listener;
    }
}
