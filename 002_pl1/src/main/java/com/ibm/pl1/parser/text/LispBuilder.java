/*
 * Formats a single node: a rule node becomes "(name child child ...)" and a leaf becomes its name,
 * with ID tokens followed by ":text". A stack of State records tracks each open list:
 * addNodePrefix pushes a record and addNodePostfix pops it. The record tells whether any child
 * went on its own line, which decides where the closing parenthesis goes. The buffer can be taken
 * once through build; afterwards every method throws IllegalStateException.
 */
package com.ibm.pl1.parser.text;

import com.ibm.pl1.parser.validator.Args;
import com.ibm.pl1.util.ParseUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Stack;

import org.antlr.v4.runtime.Parser;
import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.Vocabulary;
import org.antlr.v4.runtime.misc.Utils;
import org.antlr.v4.runtime.tree.ParseTree;
import org.antlr.v4.runtime.tree.TerminalNode;

/**
 * LISP-like formatter.
 */
public final class LispBuilder implements Builder {

    private static String FOUR_SPACES = "    ";

    /**
     * Per open list: newlines counts children placed on their own line, and prevList records
     * whether the last appended child was itself a list.
     */
    public class State {
        int newlines = 0;
        boolean prevList = false;
    }

    private final List<String> ruleNamesList;
    private final Vocabulary v;
    private final boolean indent;

    private StringBuilder buf = new StringBuilder();
    private Stack<State> stack = new Stack<>();
    private int level;

    public LispBuilder(Parser recog, boolean indent, int level) {
        Args.argNotNull(recog);

        this.ruleNamesList = Arrays.asList(recog.getRuleNames());
        this.v = recog.getVocabulary();

        this.level = level;
        this.indent = indent;
    }

    public LispBuilder(Parser recog) {
        Args.argNotNull(recog);

        this.ruleNamesList = Arrays.asList(recog.getRuleNames());
        this.v = recog.getVocabulary();

        this.level = 0;
        this.indent = false;
    }

    public void addNodePrefix(ParseTree node) {
        check();

        // Whitespace in the node text is escaped so that a line break or tab in a token cannot
        // break the layout.
        String s = Utils.escapeWhitespace(ParseUtils.getNodeText(node, ruleNamesList, v), false);

        if (this.indent) {
            for (int i = 0; i < this.level; i++)
                buf.append(FOUR_SPACES);
        }

        if (node.getChildCount() == 0) {
            buf.append(s);

            // For ID leaves the token text is trimmed and appended, so a token " X " gives "ID:X";
            // null or blank text leaves just "ID".
            if (node instanceof TerminalNode && s.equals("ID")) {

                Token symbol = ((TerminalNode) node).getSymbol();
                String value = symbol.getText();
                if (value != null) {
                    value = value.trim();
                    if (value.length() == 0) {
                        value = null;
                    }
                }

                if (value != null) {
                    buf.append(':');
                    buf.append(value);
                }
            }
        } else {
            stack.push(new State());
            buf.append("(");
            buf.append(s);
        }
    }

    public void addNodePostfix(ParseTree node) {
        check();
        if (node.getChildCount() > 0) {
            State s = stack.pop();
            // The closing parenthesis goes on its own indented line only when some child was put
            // on a new line; otherwise it follows the last child directly.
            if (s.newlines > 0 && this.indent) {
                buf.append("\n");

                for (int i = 0; i < this.level; i++) {
                    buf.append(FOUR_SPACES);
                }
            }
            buf.append(")");
        }
    }

    public void addNode(ParseTree node) {
        check();
    }

    @Override
    public void addChildPrefix(ParseTree parent, int index) {
        check();
        this.level++;
    }

    @Override
    public void addChildPostfix(ParseTree parent, int index) {
        check();
        this.level--;
    }

    public void addChild(ParseTree parent, int index, StringBuilder childText) {
        check();

        State s = stack.peek();

        if (childText != null) {

            boolean list = false;
            String trimmed = childText.toString().trim();

            list = trimmed.startsWith("(");

            // A child that is a list, or that follows one, starts a new line (a space when not
            // indenting) and keeps its untrimmed text with its own indentation. Other children are
            // trimmed and joined by one space. For example, "ID:A" then "(expr ...)" then "ID:B"
            // gives a space before ID:A and new lines before the expr list and before ID:B.
            if (list || s.prevList) {
                buf.append(this.indent ? "\n" : " ");
                buf.append(childText);
                s.newlines++;
            } else {
                buf.append(' ');
                buf.append(trimmed);
            }

            // A leaf that is the first or last child also gets its token's line and column, e.g. "
            // (src 3 7)".
            if (!list && (index == 0 || index == parent.getChildCount() - 1)) {
                ParseTree child = parent.getChild(index);
                if (child instanceof TerminalNode) {
                    Token symbol = ((TerminalNode) child).getSymbol();
                    buf.append(String.format(" (src %d %d)", symbol.getLine(), symbol.getCharPositionInLine()));
                }
            }

            s.prevList = list;
        }
    }

    /**
     * Hands over the buffer and nulls it, so each builder yields its text only once.
     */
    public StringBuilder build() {
        check();
        StringBuilder b = buf;
        buf = null;
        return b;
    }

    private void check() {
        if (buf == null)
            throw new IllegalStateException("Already built.");
    }
}
