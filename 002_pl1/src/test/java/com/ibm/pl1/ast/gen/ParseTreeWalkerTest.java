package com.ibm.pl1.ast.gen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.antlr.v4.runtime.CommonToken;
import org.antlr.v4.runtime.ParserRuleContext;
import org.antlr.v4.runtime.tree.ErrorNode;
import org.antlr.v4.runtime.tree.ParseTreeListener;
import org.antlr.v4.runtime.tree.TerminalNode;
import org.antlr.v4.runtime.tree.TerminalNodeImpl;
import org.junit.jupiter.api.Test;

class ParseTreeWalkerTest {

    /** A rule node that knows its name; entering it with stop set throws StopWalkingException. */
    private static class Node extends ParserRuleContext {
        final String name;
        final boolean stop;

        Node(String name, boolean stop, Object... children) {
            this.name = name;
            this.stop = stop;
            for (Object c : children) {
                if (c instanceof Node) {
                    addChild((Node) c);
                    ((Node) c).setParent(this);
                } else {
                    addChild(new TerminalNodeImpl(new CommonToken(1, (String) c)));
                }
            }
        }

        @Override
        public void enterRule(ParseTreeListener listener) {
            // like the generated enterXxx dispatch: the handler of this node throws
            if (stop) {
                throw new StopWalkingException();
            }
        }
    }

    @Test
    void stopWalkingExceptionOnEnterSkipsThatSubtreeAndItsExit() {
        Node tree = new Node("root", false,
                new Node("proc", true, new Node("header", false, "P"), "X"),
                new Node("stmt", false, "Y"));
        List<String> events = new ArrayList<>();
        new ParseTreeWalker().walk(new ParseTreeListener() {
            @Override
            public void enterEveryRule(ParserRuleContext ctx) {
                events.add("enter " + ((Node) ctx).name);
            }

            @Override
            public void exitEveryRule(ParserRuleContext ctx) {
                events.add("exit " + ((Node) ctx).name);
            }

            @Override
            public void visitTerminal(TerminalNode node) {
                events.add(node.getText());
            }

            @Override
            public void visitErrorNode(ErrorNode node) {
            }
        }, tree);

        assertEquals(Arrays.asList("enter root", "enter proc", "enter stmt", "Y", "exit stmt",
                "exit root"), events);
    }
}
